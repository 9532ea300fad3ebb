/*
 * Shows an about screen as a list that pairs three fixed labels with three values: the installed
 * version name and two text resources. It also reports when the screen starts and stops to the
 * analytics library.
 */
package com.renvoria.mesajati.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.adapter.AboutAdapter;

import java.util.ArrayList;

public class AboutActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initToolbar();
        initNavigation();
        applyToolbarTitleRes(R.string.title_activity_about);
        trackScreen("Masejati :: AboutActivity");


        ArrayList<String> infoList = new ArrayList<>();
        // The labels line up by index with the infoList entries: version name, then the comment
        // prompt, then the apps prompt. The adapter gets both collections together.
        String[] strings = {getResources().getString(R.string.version), getResources().getString(R.string.send_comments), getResources().getString(R.string.item_our_apps)};

        try {
            // Flag 0 asks for no extra package details, because versionName is the only field
            // read, and the lookup is for this app's own package name.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            infoList.add(info.versionName);
            infoList.add(getString(R.string.tell_us));
            infoList.add(getString(R.string.our_good_apps));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ListView list = (ListView) findViewById(R.id.list_about);
        AboutAdapter adapter = new AboutAdapter(this, android.R.layout.simple_list_item_1, R.id.header_info, strings, infoList);
        list.setAdapter(adapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop report the visible span of this screen to analytics as a matched
        // pair.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
