// Stand-in for an AppLovin ad: it has no content.
package com.applovin.sdk;

public class AppLovinAd {
}
