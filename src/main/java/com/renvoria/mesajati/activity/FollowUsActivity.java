/*
 * Offers feedback and follow actions: three mood images, each animated on tap, open dialogs, and a
 * list shows two follow entries. The happy image opens a custom dialog with a +1 button and two
 * rows, one opening the app's store page and one sharing a store link. The confused and unhappy
 * images open a yes/no dialog whose positive button starts a feedback email with a subject for
 * that mood. The +1 button is kept in a field once the happy dialog is built, so onResume can
 * initialise it again; before that the field is null and onResume skips it.
 */
package com.renvoria.mesajati.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.plus.PlusOneButton;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.adapter.FollowUsAdapter;
import com.renvoria.mesajati.utils.ClickAnimUtils;
import com.renvoria.mesajati.utils.EmptyChecker;
import com.renvoria.mesajati.utils.MessageUtils;

public class FollowUsActivity extends ToolbarActivity implements View.OnClickListener {
    private LinearLayout containerLayout;
    /**
     * Null until showHappyDialog finds the button in its custom view, and it stays null if that
     * view has no btnPlusOne.
     */
    private PlusOneButton plusOneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_us);
        initToolbar();
        initNavigation();
        applyToolbarTitleRes(R.string.title_activity_follow_us);
        containerLayout = (LinearLayout) findViewById(R.id.activity_follow_us_container);
        ImageView ivHappy = (ImageView) findViewById(R.id.img_happy);
        ImageView ivConfused = (ImageView) findViewById(R.id.img_confused);
        ImageView ivUnhappy = (ImageView) findViewById(R.id.img_unhappy);

        ivHappy.setOnClickListener(this);
        ivConfused.setOnClickListener(this);
        ivUnhappy.setOnClickListener(this);
        trackScreen("Masejati :: FollowUsActivity");


        String[] strings = {getResources().getString(R.string.follow_google), getResources().getString(R.string.follow_facebook)};
        ListView list = (ListView) findViewById(R.id.list_follow_us);
        FollowUsAdapter adapter = new FollowUsAdapter(this, android.R.layout.simple_list_item_1, R.id.header_info, strings);
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Each face is animated before its dialog opens; any other id falls to default and does
        // nothing.
        switch (view.getId()) {

            case R.id.img_happy:
                ClickAnimUtils.animate(view, self);
                showHappyDialog();
                break;
            case R.id.img_confused:
                ClickAnimUtils.animate(view, self);
                // Confused and unhappy share one dialog and differ only in title, body, positive
                // label and the email subject id passed through.
                showConfirmDialog(R.string.confused_title, R.string.confused_content, R.string.yes, R.string.no, R.string.confused_email_subject);
                break;
            case R.id.img_unhappy:
                ClickAnimUtils.animate(view, self);
                showConfirmDialog(R.string.unhappy_title, R.string.unhappy_content, R.string.unhappy_positive_button, R.string.no, R.string.unhappy_email_subject);
                break;
            default:
                break;
        }

    }

    /**
     * emailSubjectId is final so the anonymous button callback can read it when the positive
     * button is pressed; both buttons dismiss the dialog.
     */
    private void showConfirmDialog(final int title, int content, int positive, int negative, final int emailSubjectId) {
        new MaterialDialog.Builder(self)
                .title(title)
                .content(content)
                .positiveText(positive)
                .negativeText(negative)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        sendFeedbackEmail(emailSubjectId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    private void showHappyDialog() {
        // The dialog is built rather than shown so its custom view can be wired first; show runs
        // only at the end, after the listeners are attached.
        MaterialDialog dialog = new MaterialDialog.Builder(self)
                .title(R.string.happy_title)
                .customView(R.layout.dialog_happy, true)
                .build();
        dialog.onSaveInstanceState();
        View view = dialog.getCustomView();

        // Each lookup is guarded, so if the layout lacks one of these views the dialog still opens
        // with the rest wired.
        if (!EmptyChecker.isEmpty(view)) {
            plusOneButton = (PlusOneButton) view.findViewById(R.id.btnPlusOne);
            if (!EmptyChecker.isEmpty(plusOneButton)) {
                // The second argument is the activity request code, here 0.
                plusOneButton.initialize("https://play.google.com/store/apps/details?id=com.renvoria.mesajati", 0);
            }

            LinearLayout rateLayout = (LinearLayout) view.findViewById(R.id.llItemRate);
            if (!EmptyChecker.isEmpty(rateLayout)) {
                rateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The market URI needs an installed store app to handle it; when none
                            // can, ActivityNotFoundException is caught and a message is shown on
                            // the container instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                            MessageUtils.showMessage(containerLayout, R.string.play_store_not_found);
                        }
                    }
                });
            }


            LinearLayout recommendLayout = (LinearLayout) view.findViewById(R.id.llItemRecommend);
            if (!EmptyChecker.isEmpty(recommendLayout)) {
                recommendLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares plain text made of the share_app_text resource followed by a
                        // store link built from this app's package name.
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_TEXT,
                                getResources().getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
                        i.setType("text/plain");
                        startActivity(i);
                    }
                });
            }

        }

        dialog.show();
    }

    /**
     * Builds the feedback email: recipient from the email resource, subject as the mood subject
     * plus a space plus the app name, for example "<confused subject> <app name>", and body from
     * EmptyChecker.buildEmailBody. The message/rfc822 type aims the chooser at mail apps.
     */
    private void sendFeedbackEmail(int emailSubjectId) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(emailSubjectId) + " " + getString(R.string.masejati_app_name));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, EmptyChecker.buildEmailBody(self));
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.send_via)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the state of the +1 button each time the activity receives focus.
        if (!EmptyChecker.isEmpty(plusOneButton)) {
            plusOneButton.initialize("https://play.google.com/store/apps/details?id=com.renvoria.mesajati", 0);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics start and stop calls are paired with the activity's visible lifetime.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
