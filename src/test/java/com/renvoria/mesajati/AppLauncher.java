/*
 * Resolves the package's launch intent, builds that activity through its full start lifecycle,
 * lets a second of queued main-thread work run, then prints the toolbar title, the tab labels and
 * the text of each laid-out row in the current pager page's list.
 */
package com.renvoria.mesajati;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvoria.mesajati.activity.ToolbarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: launches the manifest's launcher activity as Android does and prints what
 * the first screen shows. Not part of the test run (its name is no test's name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The class name comes from the launch intent's component; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and makes the activity visible.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Runs main-looper tasks due within the next second, e.g. delayed posts made during
        // startup.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        System.out.println("Title: " + toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        System.out.println("Tabs: " + titles);
        // Assumes the launcher activity is a ToolbarActivity, whose pagerAdapter gives the
        // fragment of the current page.
        ToolbarActivity host = (ToolbarActivity) activity;
        ViewPager pager = activity.findViewById(R.id.main_vp);
        ListView list = host.pagerAdapter.getFragment(pager.getCurrentItem()).getListView();
        // getChildCount counts only rows laid out on screen, not every item of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Row: " + rowText(list.getChildAt(i)).trim());
        }
    }

    /**
     * Concatenates the text of each TextView depth first, each followed by a space, e.g. a row
     * with "A" and "B" gives "A B " and, after trim, "A B"; views that are neither text nor groups
     * add nothing.
     */
    private static String rowText(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (row instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(rowText(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
