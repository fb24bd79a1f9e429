// Stand-in for AppLovin's SDK, which no registry here serves: no ad network is reached.
package com.applovin.sdk;

import android.content.Context;

/**
 * One instance for the app. Its ad service holds the ad that is ready to show.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinAdService adService = new AppLovinAdService();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
