/*
 * Supplies the main screen's pager with one fragment per MainActivity.MainTab value, building each
 * page lazily and caching it in an array by position. On construction it reads the support
 * FragmentManager's private active-fragment list by reflection, so messages and favorites
 * fragments the manager already holds are reused rather than rebuilt. getCurrentFragment returns
 * the cached page for the position last given to setCurrentPosition.
 */
package com.renvoria.mesajati.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvoria.mesajati.R;
import com.renvoria.mesajati.activity.MainActivity;
import com.renvoria.mesajati.fragments.BaseFragment;
import com.renvoria.mesajati.fragments.CategoryFragment;
import com.renvoria.mesajati.fragments.FavoritesFragment;
import com.renvoria.mesajati.fragments.MessagesFragment;
import com.renvoria.mesajati.fragments.MiscFragment;
import com.renvoria.mesajati.messages.ApologyMessages;
import com.renvoria.mesajati.messages.ArabicQuotes;
import com.renvoria.mesajati.messages.EidGreetings;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Resolved once for the class; it stays null if the field cannot be found, and then
     * loadFragments ends in its catch block with no fragments reused.
     */
    private static final Field activeFragmentsField;

    static {
        Field f = null;
        try {
            // Reads the private mActive field of the support library's FragmentManagerImpl, so
            // this depends on that class's internal field name.
            f = Class.forName("android.support.v4.app.FragmentManagerImpl").getDeclaredField("mActive");
            f.setAccessible(true);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        activeFragmentsField = f;
    }

    private Context context;
    private BaseFragment[] fragments;
    private MainActivity.MainTab[] tabs = MainActivity.MainTab.values();
    private int currentPosition;
    private FragmentManager fragmentManager;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        loadFragments();
    }

    private void loadFragments() {
        this.fragments = new BaseFragment[tabs.length];
        try {
            final ArrayList activeFragments = (ArrayList) activeFragmentsField.get(fragmentManager);

            if (activeFragments != null) {
                for (int i = 0; i < activeFragments.size(); ++i) {
                    // The active list's index i is taken as the tab position, and only
                    // MessagesFragment and FavoritesFragment entries are kept; an entry that is
                    // not a BaseFragment makes the cast throw, ending the loop in the catch.
                    final BaseFragment fragment = (BaseFragment) activeFragments.get(i);

                    if (fragment instanceof MessagesFragment || fragment instanceof FavoritesFragment) {
                        fragments[i] = fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // pages are always recreated
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // no page state is kept
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position].getTitle(context);
    }

    public BaseFragment getCurrentFragment() {
        // The constructor fills the array with tabs.length slots, so this reload only runs when
        // there are no tabs.
        if (fragments == null || fragments.length == 0)
            this.loadFragments();

        // Returns null if the page at currentPosition has not yet been built through getFragment.
        return fragments[currentPosition];
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment;
        if (fragments[position] != null) {
            fragment = fragments[position];
        } else {
            // Same order as tabs, so position 0 maps to the first MainTab constant.
            MainActivity.MainTab tab = MainActivity.MainTab.values()[position];

            switch (tab) {
                case MESSAGES:
                    fragment = MessagesFragment.newInstance(R.array.rasa2el, ApologyMessages.getAllPoems(), R.drawable.rasa2el);
                    break;
                case TAHNE2AT:
                    fragment = CategoryFragment.newInstance(R.array.tahne2at, EidGreetings.getAllMessages(), R.drawable.tahne2at);
                    break;
                case MONAWA3AT:
                    fragment = MiscFragment.newInstance(R.array.monawa3at, ArabicQuotes.getAllQuotes(), R.drawable.monawa3at);
                    break;
                case FAVORITES:
                    fragment = FavoritesFragment.newInstance();
                    break;
                default:
                    // An unmatched tab returns null without caching, so it is checked again on
                    // every call.
                    return null;
            }

            fragments[position] = fragment;
        }

        return fragment;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
