// Stand-in for AppLovin's ad service: it makes ads here instead of fetching them.
package com.applovin.sdk;

public class AppLovinAdService {
    private AppLovinAd readyAd;

    /**
     * Makes a new ad, keeps it as the ready one and hands it to the listener.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        readyAd = new AppLovinAd();
        // The listener is called before loadNextAd returns; AppLovin calls back later, once the ad
        // is fetched.
        listener.adReceived(readyAd);
    }

    public boolean hasReadyAd() {
        return readyAd != null;
    }

    /**
     * Gives the ready ad, or null, and holds none after it.
     */
    public AppLovinAd takeReadyAd() {
        AppLovinAd ad = readyAd;
        readyAd = null;
        return ad;
    }
}
