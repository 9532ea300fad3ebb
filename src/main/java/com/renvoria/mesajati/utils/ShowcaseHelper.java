package com.renvoria.mesajati.utils;

import android.content.DialogInterface;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.activity.ToolbarActivity;

public class ShowcaseHelper {

    public interface ShowcaseListener {
        void onDismissed();
    }

    /**
     * A dialog with the content text stands in for a spotlight on the target, which may be null
     * when the item sits in the overflow. Storing the learned flag under key is left to the caller.
     */
    public static void showShowcase(ToolbarActivity activity, View target, int contentRes, String id,
                                    String key, final ShowcaseListener listener) {
        new MaterialDialog.Builder(activity)
                .content(contentRes)
                .positiveText(R.string.showcase_got_it)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onDismissed();
                    }
                })
                .show();
    }
}
