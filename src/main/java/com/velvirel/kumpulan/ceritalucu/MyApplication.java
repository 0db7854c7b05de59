/*
 * Starts the image loader that the list adapters use and hands out one analytics tracker per
 * TrackerName.
 */
package com.velvirel.kumpulan.ceritalucu;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

public class MyApplication extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any ImageLoader display call; Application.onCreate comes before every
        // activity's onCreate, so the screens find the loader already initialised.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Synchronized so two callers cannot both miss the lookup and each create a tracker for one
     * name. A tracker is made only on the first request for a name and is then reused. Every name
     * is given the same ga_trackingId string. A null name is cached like any other key, because
     * HashMap accepts null keys.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this)
                    .newTracker(getString(R.string.ga_trackingId)));
        }
        return mTrackers.get(trackerId);
    }
}
