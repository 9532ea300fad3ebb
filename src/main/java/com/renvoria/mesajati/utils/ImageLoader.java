package com.renvoria.mesajati.utils;

import android.widget.ImageView;

public class ImageLoader {

    // Accepts drawable:// and http URIs, as Universal Image Loader does.
    public static void displayImage(ImageView view, String uri) {
        // A screen opened without MainActivity before it still gets a configured loader.
        AppInitializer.init(view.getContext());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, view);
    }
}
