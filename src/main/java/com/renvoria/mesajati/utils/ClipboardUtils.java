/*
 * Puts the text on the system clipboard as a plain-text clip labeled "message", replacing the
 * current clip, then shows a short confirmation anchored on the given view.
 */
package com.renvoria.mesajati.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.renvoria.mesajati.R;

public class ClipboardUtils {

    public static void copyToClipboard(Context context, String text, View anchor) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        MessageUtils.showMessage(anchor, R.string.copied_to_clipboard);
    }
}
