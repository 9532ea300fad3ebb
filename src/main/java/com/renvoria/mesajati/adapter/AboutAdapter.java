/*
 * Fills an about-screen list where each row shows a header string with its matching detail text,
 * taking both by position from parallel sources. The header array backs the platform ArrayAdapter
 * and sets the row count, while the details list supplies the second line of each row. Rows 1 and
 * 2 turn their headers into links: one starts MailActivity, the other opens a store search through
 * a market URI.
 */
package com.renvoria.mesajati.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvoria.mesajati.R;
import com.renvoria.mesajati.activity.MailActivity;
import com.renvoria.mesajati.utils.MessageUtils;

import java.util.ArrayList;

public class AboutAdapter extends ArrayAdapter<String> {

    private Context context;
    /**
     * Read by the same index as headers, so it needs at least as many entries as headers or
     * getView throws for the later rows.
     */
    private ArrayList<String> details;
    private String[] headers;
    private LayoutInflater inflater;

    /**
     * The headers array is handed to the superclass, which makes its length the number of rows
     * shown.
     */
    public AboutAdapter(Context context, int resource, int textViewResourceId, String[] headers, ArrayList<String> details) {
        super(context, resource, textViewResourceId, headers);
        this.context = context;
        this.headers = headers;
        this.details = details;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = inflater.inflate(R.layout.adapter_about_row, parent, false);

        final TextView detailsTextView = (TextView) view.findViewById(R.id.inner_info);
        final TextView headerTextView = (TextView) view.findViewById(R.id.header_info);

        headerTextView.setText(headers[position]);
        detailsTextView.setText(details.get(position));

        // Rows are recycled: rows 1 and 2 set underline, blue colour and a click listener, and
        // the other rows take them off again.
        switch (position) {
            case 1:
                // Replaces every paint flag with underline alone, unlike the default branch, which
                // only masks the underline bit off and keeps the rest.
                headerTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                headerTextView.setTextColor(Color.rgb(0, 119, 213));
                headerTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MailActivity.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                headerTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                headerTextView.setTextColor(Color.rgb(0, 119, 213));
                headerTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A device with nothing to handle the market URI throws
                            // ActivityNotFoundException, which is caught to show a message on the
                            // list instead of ending the app.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleDeveloper")));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            MessageUtils.showMessage(parent, R.string.play_store_not_found);
                        }
                    }
                });
                break;
            default:
                headerTextView.setPaintFlags(headerTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                // The colour the layout gives the header
                headerTextView.setTextColor(Color.rgb(33, 33, 33));
                headerTextView.setOnClickListener(null);
                break;
        }
        return view;
    }
}
