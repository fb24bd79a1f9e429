// Stand-in for AppLovin's interstitial dialog: an ad shows nothing and closes at once.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private final AppLovinSdk sdk;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public boolean isAdReadyToDisplay() {
        return sdk.getAdService().hasReadyAd();
    }

    /**
     * Takes the ready ad off, then on the main looper tells the listener, set by then, that the ad
     * was displayed and hidden.
     */
    public void showAndRender(final AppLovinAd ad) {
        sdk.getAdService().takeReadyAd();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (displayListener != null) {
                    displayListener.adDisplayed(ad);
                    // Hidden follows displayed at once here, while in AppLovin adHidden comes only
                    // when the ad is closed.
                    displayListener.adHidden(ad);
                }
            }
        });
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }
}
