package com.renvoria.mesajati.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class MessageUtils {

    // Snackbar walks up from the anchor to a suitable parent itself.
    public static void showMessage(View anchor, int resId) {
        Snackbar.make(anchor, resId, Snackbar.LENGTH_SHORT).show();
    }
}
