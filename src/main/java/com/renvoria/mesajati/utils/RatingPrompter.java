/*
 * Asks the user to rate the app in the store. check loads the stored rated flag; show then opens a
 * dialog unless the user already rated or the activity is finishing; the positive button records
 * the flag and opens the store page. check must run before show, or rated is still false from
 * construction and the dialog appears regardless.
 */
package com.renvoria.mesajati.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.activity.ToolbarActivity;

public class RatingPrompter {
    private static final String KEY_RATED = "key_app_rated";

    private final ToolbarActivity activity;
    private final FavoritesStore store;
    /**
     * In-memory copy of the stored flag, refreshed only by check and by the positive button.
     */
    private boolean rated;

    public RatingPrompter(ToolbarActivity activity) {
        this.activity = activity;
        this.store = FavoritesStore.getInstance(activity);
    }

    public void check() {
        rated = store.getBoolean(KEY_RATED, false);
    }

    public void show() {
        // Called after a delay, so the screen may be gone by then.
        if (rated || activity.isFinishing()) {
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.rate_dialog_title)
                .content(R.string.rate_dialog_content)
                .positiveText(R.string.rate_dialog_positive)
                .negativeText(R.string.rate_dialog_negative)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Set before launching the store, so the user is not asked again even when
                        // no store app is present.
                        rated = true;
                        store.putBoolean(KEY_RATED, true);
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // Thrown when no installed app handles the market scheme; the notice
                            // is anchored on the content root. The negative button has no
                            // callback, so the flag stays false and the dialog comes back at the
                            // next check and show.
                            MessageUtils.showMessage(activity.findViewById(android.R.id.content),
                                    R.string.play_store_not_found);
                        }
                    }
                })
                .show();
    }
}
