package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for the analytics tracker: it keeps the screen name in memory and sends nothing.
 */
public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
    }
}
