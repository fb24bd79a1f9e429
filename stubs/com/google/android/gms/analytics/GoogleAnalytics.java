// Stand-in for Google Analytics, which no registry here serves: hits go to the log only.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /**
     * The real library ends the activity's session here; nothing is kept, so there is nothing to end.
     */
    public void reportActivityStop(Activity activity) {
    }
}
