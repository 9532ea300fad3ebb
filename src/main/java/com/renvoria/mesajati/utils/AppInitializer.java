/*
 * Configures the shared Universal Image Loader with memory and disk caching as the default display
 * options, only on the first call.
 */
package com.renvoria.mesajati.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AppInitializer {

    public static void init(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // Later calls return here, so it is harmless to call from every screen or before each
        // image load.
        if (loader.isInited()) {
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The application context is passed so the long-lived loader does not hold on to a
        // short-lived activity.
        loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .build());
    }
}
