/*
 * Lists follow-us rows, each showing a label from the given array, with the first two rows also
 * getting an icon and a tap action that opens a link through an ACTION_VIEW intent. Opening goes
 * through openLink, which turns a missing handler app into an on-screen message.
 */
package com.renvoria.mesajati.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvoria.mesajati.R;
import com.renvoria.mesajati.utils.MessageUtils;

public class FollowUsAdapter extends ArrayAdapter<String> {

    private Context context;
    private String[] labels;
    private LayoutInflater inflater;

    public FollowUsAdapter(Context context, int resource, int textViewResourceId, String[] labels) {
        // The labels array backs the superclass, so its length sets the row count.
        super(context, resource, textViewResourceId, labels);
        this.context = context;
        this.labels = labels;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * parent serves only as the view that anchors the message shown when no app can open the URI.
     */
    private void openLink(String url, final ViewGroup parent) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            MessageUtils.showMessage(parent, R.string.no_app_found);
        }
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = inflater.inflate(R.layout.adapter_follow_us_row, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.follow_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.follow_image);
        textView.setText(labels[position]);

        // The listener goes on the row container, so a tap anywhere in the row opens the link.
        final LinearLayout container = (LinearLayout) view.findViewById(R.id.container_follow_us_row);

        // Only positions 0 and 1 get an icon and a click action; other positions only have their
        // text set.
        switch (position) {
            case 0:
                imageView.setImageResource(R.drawable.google);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLink("", parent);
                    }
                });
                break;
            case 1:
                imageView.setImageResource(R.drawable.facebook);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLink("https://www.facebook.com/samplepage", parent);
                    }
                });
                break;
        }
        return view;
    }
}
