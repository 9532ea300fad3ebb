/*
 * Application object that hands out analytics trackers, making one per TrackerName the first time
 * it is asked for and returning that same Tracker on every later call.
 */
package com.renvoria.mesajati.app;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AppController extends Application {
    // Placeholder id; the analytics stand-in sends nothing.
    private static final String TRACKING_ID = "UA-00000000-0";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    /**
     * Synchronized because the HashMap is not thread-safe, and so two threads asking for the same
     * name at once cannot both create a tracker.
     */
    public synchronized Tracker getTracker(TrackerName name) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            // Every TrackerName gets a tracker on the same tracking id.
            tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
            trackers.put(name, tracker);
        }
        return tracker;
    }
}
