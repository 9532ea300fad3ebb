/*
 * Robolectric tests of the main screen, plus static helpers reused by the other test classes.
 * startMain resolves the launcher intent, drives MainActivity through its full lifecycle and idles
 * the main looper. idle advances the paused looper's clock so posted and delayed tasks run,
 * selectTab switches tabs and returns that page's list, and text reads a TextView inside a row.
 * The tests cover the toolbar, the four tabs and their pages, category rows against the message
 * data, pages keeping their own data, and chaining of the uncaught-exception handler.
 */
package com.renvoria.mesajati;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvoria.mesajati.activity.MainActivity;
import com.renvoria.mesajati.activity.MessagesActivity;
import com.renvoria.mesajati.fragments.BaseFragment;
import com.renvoria.mesajati.fragments.CategoryFragment;
import com.renvoria.mesajati.fragments.FavoritesFragment;
import com.renvoria.mesajati.fragments.MessagesFragment;
import com.renvoria.mesajati.fragments.MiscFragment;
import com.renvoria.mesajati.messages.ApologyMessages;
import com.renvoria.mesajati.messages.ArabicQuotes;
import com.renvoria.mesajati.messages.EidGreetings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the main screen and its three category tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static MainActivity startMain() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent comes from the package manager, so the test starts whatever the
        // manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and makes the activity visible, so the views are
        // attached before the looper is idled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(200);
        return activity;
    }

    static void idle(long millis) {
        // The main looper is paused under Robolectric, so nothing runs by itself; idleFor moves
        // its clock forward and runs every task due by then, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ListView selectTab(MainActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        idle(100);
        // Confirms the tab selection reached the pager before returning the list of the page at
        // that index.
        assertEquals(tab, ((ViewPager) activity.findViewById(R.id.main_vp)).getCurrentItem());
        return activity.pagerAdapter.getFragment(tab).getListView();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTitleLogoAndFourTabsWithTheirPages() {
        MainActivity activity = startMain();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.main_toolbar);
        assertEquals("Mesajati", toolbar.getTitle().toString());
        // The navigation icon is matched by the resource id it was created from, not by pixels.
        assertEquals(R.mipmap.logo, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Messages", "Greetings", "Misc", "Favourites"), titles);
        assertEquals(0, tabs.getSelectedTabPosition());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_vp);
        // Exactly four pages are expected, one per tab title.
        assertEquals(4, pager.getAdapter().getCount());
        Class<?>[] pages = {MessagesFragment.class, CategoryFragment.class, MiscFragment.class, FavoritesFragment.class};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], activity.pagerAdapter.getFragment(i).getClass());
            // A non-null view for each of the four pages shows that the pages exist and have views
            // after startup, not just the selected first one.
            assertNotNull(activity.pagerAdapter.getFragment(i).getView());
        }
    }

    @Test
    public void categoryTabsListTheirCategoriesAndATapOpensItsMessages() {
        MainActivity activity = startMain();
        // Tab order pairs each category-name array with its message data: tab 0 apologies, tab 1
        // eid greetings, tab 2 quotes.
        int[] names = {R.array.rasa2el, R.array.tahne2at, R.array.monawa3at};
        List<List<String[]>> data = Arrays.asList(ApologyMessages.getAllPoems(), EidGreetings.getAllMessages(),
                ArabicQuotes.getAllQuotes());
        for (int tab = 0; tab < 3; tab++) {
            ListView list = selectTab(activity, tab);
            String[] expected = activity.getResources().getStringArray(names[tab]);
            // One row per category name, so every category fits on screen as a laid-out child.
            assertEquals(expected.length, list.getChildCount());
            for (int i = 0; i < expected.length; i++) {
                View row = list.getChildAt(i);
                assertEquals(expected[i], text(row, R.id.tv_adapter_category_row_name));
                // The count label is "+" followed by the number of messages in that category; a
                // category of 12 messages reads "+12".
                assertEquals("+" + data.get(tab).get(i).length, text(row, R.id.tv_adapter_category_row_count));
                ImageView picture = row.findViewById(R.id.img_adapter_category_row_category);
                // Pictures load asynchronously, so the loop idles in 50 ms steps, at most 100
                // times (5 s), until the image is set.
                for (int wait = 0; wait < 100 && picture.getDrawable() == null; wait++) {
                    idle(50);
                }
                assertNotNull("picture of " + expected[i], picture.getDrawable());
            }
        }

        ListView list = selectTab(activity, 0);
        // Tapping the third apology category must start the messages screen.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), intent.getComponent().getClassName());

        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
        idle(200);
        Toolbar toolbar = (Toolbar) messages.findViewById(R.id.main_toolbar);
        // The opened screen is titled with the tapped category's name.
        assertEquals(activity.getResources().getStringArray(R.array.rasa2el)[2], toolbar.getTitle().toString());
        // Both sides are sorted, so the check holds whatever order the screen lists the messages
        // in.
        assertEquals(MessagesScreenTest.sorted(ApologyMessages.family), MessagesScreenTest.shown(messages));
    }

    @Test
    public void eachCategoryPageOpensItsOwnCategoriesWhenAnotherIsMadeAfterIt() {
        MainActivity activity = startMain();
        List<String[]> greetings = EidGreetings.getAllMessages();
        List<String[]> quotes = ArabicQuotes.getAllQuotes();
        // Three pages are built with greetings data, then the same three classes again with
        // quotes. If a page took its data from state shared with a later instance, tapping it
        // would send a quote category instead.
        BaseFragment[] pages = {MessagesFragment.newInstance(R.array.tahne2at, greetings, R.drawable.tahne2at),
                CategoryFragment.newInstance(R.array.tahne2at, greetings, R.drawable.tahne2at),
                MiscFragment.newInstance(R.array.tahne2at, greetings, R.drawable.tahne2at)};
        MessagesFragment.newInstance(R.array.monawa3at, quotes, R.drawable.monawa3at);
        CategoryFragment.newInstance(R.array.monawa3at, quotes, R.drawable.monawa3at);
        MiscFragment.newInstance(R.array.monawa3at, quotes, R.drawable.monawa3at);
        for (BaseFragment page : pages) {
            // Each page is attached straight to the activity's content so its list is created and
            // laid out.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            idle(100);
            ListView list = page.getListView();
            list.performItemClick(list.getChildAt(1), 1, 1);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Row 1 must carry greetings category 1 in the extra of the intent it starts.
            assertArrayEquals(greetings.get(1), intent.getStringArrayExtra("extra_category_list"));
        }
    }

    @Test
    public void uncaughtExceptionsGoOnOnceToTheHandlerBefore() {
        // The current handler is saved and restored in finally, so the recording handler does not
        // leak into other tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handed.add(e));
        try {
            // The main screen is started twice, so if it installs a handler on each start the
            // second wraps the first. The crash must still reach the earlier handler once, not
            // twice.
            startMain();
            startMain();
            RuntimeException crash = new RuntimeException("uncaught");
            // Whatever handler is installed by now is called directly, as the runtime would for an
            // uncaught exception.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Collections.singletonList(crash), handed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
