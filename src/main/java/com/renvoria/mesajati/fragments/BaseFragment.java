/*
 * Shared base for the list pages hosted by a ToolbarActivity. When attached, it captures the host,
 * its context and the FavoritesStore, and once the activity exists it looks up the host's main
 * container. It also serves the common options menu. Subclasses set listView and adapter
 * themselves and override refresh, which does nothing here. Menu actions either open other screens
 * or send view intents to a store app, showing a message on mainContainer when no app can take
 * them. Each start and stop is reported to Google Analytics against the host activity.
 */
package com.renvoria.mesajati.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.adapter.SearchAdapter;
import com.renvoria.mesajati.activity.AboutActivity;
import com.renvoria.mesajati.activity.AwesomeAppsActivity;
import com.renvoria.mesajati.activity.FollowUsActivity;
import com.renvoria.mesajati.activity.ToolbarActivity;
import com.renvoria.mesajati.utils.FavoritesStore;
import com.renvoria.mesajati.utils.ShowcaseHelper;
import com.renvoria.mesajati.utils.MessageUtils;

/**
 * BaseFragment will extend by rest of the fragments
 */
public class BaseFragment extends ListFragment {
    protected Context context;
    protected ToolbarActivity activity;
    protected FavoritesStore prefs;
    protected SearchAdapter adapter;
    /**
     * Anchor view for MessageUtils messages. It lives in the host's layout, so it is set only once
     * onActivityCreated has run.
     */
    protected LinearLayout mainContainer;
    protected ListView listView;
    /**
     * Re-read from prefs on each awesome-apps tap, so a value kept from an earlier tap is never
     * relied on.
     */
    private boolean awesomeAppsLearned;

    /**
     * Hook for subclasses to reload or redraw their list. The base version does nothing.
     */
    public void refresh() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Looked up in the host activity's views, not this fragment's, since the container belongs
        // to the activity layout.
        mainContainer = (LinearLayout) getActivity().findViewById(R.id.activity_main_container);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getActivity();
        // Throws ClassCastException if the host is not a ToolbarActivity. The menu code reads its
        // pagerAdapter and subclasses call its trackScreen through this field.
        this.activity = (ToolbarActivity) activity;
        prefs = FavoritesStore.getInstance(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, the framework never calls onCreateOptionsMenu or onOptionsItemSelected on
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);

        // Checks the page the host's pagerAdapter reports as current, not this fragment. Visibility
        // therefore follows whichever page is showing when the menu is built.
        if (activity.pagerAdapter.getCurrentFragment() instanceof FavoritesFragment) {
            menu.findItem(R.id.item_awesome_apps).setVisible(false);
        } else {
            menu.findItem(R.id.item_awesome_apps).setVisible(true);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.item_awesome_apps:
                // The first tap shows a one-time showcase over the toolbar item. Only after it is
                // dismissed is the flag stored and the screen opened, so later taps open
                // AwesomeAppsActivity directly.
                awesomeAppsLearned = prefs.getBoolean("key_showcase_awesome_apps_learned", false);
                if (awesomeAppsLearned) {
                    Intent i = new Intent(context, AwesomeAppsActivity.class);
                    startActivity(i);
                } else {
                    View toolbarItemView = getActivity().findViewById(R.id.item_awesome_apps);
                    ShowcaseHelper.showShowcase(activity, toolbarItemView,
                            R.string.showcase_awesome_apps_content, "0", "key_showcase_awesome_apps_learned", new ShowcaseHelper.ShowcaseListener() {
                                @Override
                                public void onDismissed() {
                                    awesomeAppsLearned = true;
                                    prefs.putBoolean("key_showcase_awesome_apps_learned", awesomeAppsLearned);
                                    Intent i = new Intent(context, AwesomeAppsActivity.class);
                                    startActivity(i);
                                }
                            });
                }
                handled = true;
                break;
            case R.id.item_share:
                // Shares plain text made of the share string followed by the store web link built
                // from this app's package name.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text)
                        + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                handled = true;
                break;
            case R.id.item_rate:
                // The market: scheme needs a store app. When none is installed, startActivity
                // throws ActivityNotFoundException and a message appears on mainContainer instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    MessageUtils.showMessage(mainContainer, R.string.play_store_not_found);
                }
                handled = true;
                break;
            case R.id.item_our_apps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SamplePublisher")));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    MessageUtils.showMessage(mainContainer, R.string.no_app_found);
                }
                handled = true;
                break;
            case R.id.item_follow_us:
                startActivity(new Intent(context, FollowUsActivity.class));
                handled = true;
                break;
            case R.id.item_about:
                startActivity(new Intent(context, AboutActivity.class));
                handled = true;
                break;
            case R.id.item_exit:
                getActivity().finish();
                handled = true;
                break;
        }
        // Returning false for an unlisted item leaves it to other menu handlers.
        return handled;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported against the host activity, so every page fragment of the same host sends its
        // own start and stop for that activity.
        GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(getActivity()).reportActivityStop(getActivity());
    }

}
