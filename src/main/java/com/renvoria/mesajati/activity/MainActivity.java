/*
 * Hosts the main screen: a tabbed pager of fragments under a toolbar, plus ads. onCreate runs app
 * initialisation, then sets up the toolbar, then the pager and tabs, and finally loads the ad
 * manager, which is released in onDestroy. Selecting a tab gives the adapter its position, moves
 * the pager and refreshes the current fragment. Removing a favourite refreshes the favourites
 * page, and Back returns to the first tab before it leaves the activity.
 */
package com.renvoria.mesajati.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.renvoria.mesajati.R;
import com.renvoria.mesajati.adapter.FavoritesAdapter.OnItemRemovedListener;
import com.renvoria.mesajati.adapter.MainPagerAdapter;
import com.renvoria.mesajati.customView.CustomTabLayout;
import com.renvoria.mesajati.fragments.BaseFragment;
import com.renvoria.mesajati.pager.CustomViewPager;
import com.renvoria.mesajati.utils.AdManager;
import com.renvoria.mesajati.utils.AppInitializer;

public class MainActivity extends ToolbarActivity implements TabLayout.OnTabSelectedListener, OnItemRemovedListener {

    private CustomViewPager viewPager;

    private CustomTabLayout tabLayout;

    private AdManager adManager;


    /**
     * Each tab holds only a string resource id; getTitle resolves it against the given context, so
     * titles follow that context's resources.
     */
    public enum MainTab {
        MESSAGES(R.string.main_tab_messages),
        TAHNE2AT(R.string.main_tab_tahne2at),
        MONAWA3AT(R.string.main_tab_monawa3at),
        FAVORITES(R.string.main_tab_favorites);

        int titleRes;

        MainTab(int titleRes) {
            this.titleRes = titleRes;
        }

        public String getTitle(Context context) {
            return context.getString(titleRes);
        }
    }

    private void setupViewPager() {
        viewPager = (CustomViewPager) findViewById(R.id.main_vp);
        tabLayout = (CustomTabLayout) findViewById(R.id.tab_layout);
        pagerAdapter = new MainPagerAdapter(self, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit of 3 keeps up to three pages on each side of the current one loaded,
        // which with four tabs covers every page.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(this);

        // Posting the reset to the tab layout with a 100 ms delay runs it after onCreate has
        // returned, moving both the pager and the tab strip to the first page.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(0);
                tabLayout.getTabAt(0).select();
            }
        }, 100);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is stored in the adapter first, and getCurrentFragment is read after that;
        // a null fragment is skipped.
        if (pagerAdapter != null) {
            pagerAdapter.setCurrentPosition(tab.getPosition());

            viewPager.setCurrentItem(tab.getPosition());

            BaseFragment fragment = pagerAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemRemoved() {
        // Refreshes the favourites page, the last of the four tabs.
        BaseFragment fragment = pagerAdapter.getFragment(3);
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to the first tab; only on tab 0 does the default
        // handling close the activity.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            tabLayout.getTabAt(0).select();
        } else {
            super.onBackPressed();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppInitializer.init(this);

        initToolbar();
        showLogoNavigation();
        applyToolbarTitleRes(R.string.masejati_app_name);

        setupViewPager();

        // The ad manager is loaded and resumed once here, then destroyed in onDestroy after
        // super.onDestroy.
        adManager = new AdManager(self);
        adManager.load();
        adManager.resume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        adManager.destroy();
    }
}
