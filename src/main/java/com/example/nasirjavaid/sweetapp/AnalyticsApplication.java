/*
 * Keeps one analytics Tracker per process, owned by the Application object, so every screen that
 * reports through it shares the same instance; AdsAndAnalyticsTest checks this with assertSame.
 */
package com.example.nasirjavaid.sweetapp;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds the one analytics tracker that every screen reports to.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * Made on the first call, from the tracking id in the resources.
     */
    public synchronized Tracker getDefaultTracker() {
        // The method is synchronized around this null check, so two threads calling at once still
        // create only one tracker.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
        }
        return mTracker;
    }
}
