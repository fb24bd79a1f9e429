// Stand-in for a Google Analytics tracker: send writes the hit to the log and nothing leaves the
// machine.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private static final String TAG = "Analytics";
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "tid=" + trackingId + " cd=" + screenName + " t=" + hit.get("&t"));
    }
}
