/*
 * Opens the system share chooser with a plain-text message; configure must be called first, since
 * title and text stay null until set.
 */
package com.renvoria.mesajati.utils;

import android.content.Context;
import android.content.Intent;

public class ShareDialog {
    private final Context context;
    private String title;
    private String text;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public void configure(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public void show() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The title only heads the chooser; only text goes out with the message.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
