/*
 * Shows a card list of apps, each with an icon, title and description taken from an AppInfo list,
 * plus download and share actions. The list is kept by reference and read by position in getCount,
 * getItem and getView, so changes to it show once the list is refreshed. Download turns the app's
 * web store link into a market URI and opens it, and share sends the title and link as plain text.
 * Both buttons play the same click animation, loaded once in the constructor.
 */
package com.renvoria.mesajati.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.nhaarman.listviewanimations.ArrayAdapter;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.model.AppInfo;
import com.renvoria.mesajati.utils.FontableTextView;
import com.renvoria.mesajati.utils.ImageLoader;
import com.renvoria.mesajati.utils.MessageUtils;

import java.util.List;

public class AwesomeAppsAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<AppInfo> apps;
    /**
     * One Animation instance is shared by every button of every row.
     */
    private Animation clickAnimation;

    public AwesomeAppsAdapter(Context context, List<AppInfo> apps) {
        this.apps = apps;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        clickAnimation = AnimationUtils.loadAnimation(this.context, R.anim.image_click);
    }

    public AppInfo getApp(int position) {
        // An empty list yields a fresh AppInfo instead of an index error; a non-empty list still
        // throws for a position out of range.
        return (this.apps.size() != 0) ? apps.get(position) : new AppInfo();
    }

    @Override
    public int getCount() {
        return (this.apps != null) ? this.apps.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.getApp(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = inflater.inflate(R.layout.adapter_awesome_apps_row, parent, false);

        // A new holder is built on each call rather than stored on the view, so every bind repeats
        // the findViewById lookups.
        AwesomeAppHolder appHolder = new AwesomeAppHolder(view);
        ImageLoader.displayImage(appHolder.icon, apps.get(position).getIconUrl());
        appHolder.title.setText(apps.get(position).getTitle());
        appHolder.description.setText(apps.get(position).getDescription());

        appHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(clickAnimation);
                try {
                    String appName = apps.get(position).getLink().replace("https://play.google.com/store/apps/details?id=", "");
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    MessageUtils.showMessage(parent, R.string.play_store_not_found);
                }
            }
        });

        appHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(clickAnimation);
                // The extra text is share_app_text_custom_1, a space, the title, a space,
                // share_app_text_custom_2 and then the link with no separator of its own.
                context.startActivity(new Intent()
                        .setAction(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_app_text_custom_1)
                                + " " + apps.get(position).getTitle() + " " +
                                context.getResources().getString(R.string.share_app_text_custom_2) + apps.get(position).getLink())
                        .setType("text/plain"));
            }
        });
        return view;
    }

    private static class AwesomeAppHolder {
        private FontableTextView title;
        private FontableTextView description;
        private FontableTextView shareButton;
        private FontableTextView downloadButton;
        private ImageView icon;

        public AwesomeAppHolder(View view) {
            this.title = (FontableTextView) view.findViewById(R.id.card_awesome_apps_title);
            this.description = (FontableTextView) view.findViewById(R.id.card_awesome_apps_desc);
            this.icon = (ImageView) view.findViewById(R.id.card_awesome_apps_image);
            this.shareButton = (FontableTextView) view.findViewById(R.id.card_awesome_apps_action_share);
            this.downloadButton = (FontableTextView) view.findViewById(R.id.card_awesome_apps_action_download);
        }
    }
}
