package com.renvoria.mesajati.utils;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.activity.ToolbarActivity;

// Drives the banner the screen's layout holds; the ad classes are stand-ins that send nothing.
public class AdManager {
    private final AdView adView;

    public AdManager(ToolbarActivity activity) {
        adView = (AdView) activity.findViewById(R.id.adView);
    }

    public void load() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        adView.setVisibility(View.VISIBLE);
    }

    public void resume() {
        adView.resume();
    }

    public void destroy() {
        adView.destroy();
    }
}
