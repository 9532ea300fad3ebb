/*
 * Robolectric tests of the toolbar menus, the screens they open, the rating prompt and back
 * navigation. Helpers open an activity through its full lifecycle, pop the next started intent,
 * and read snackbar text. Outgoing intents are checked by action, data, type and extras rather
 * than followed. noStoreApp switches on Robolectric's intent resolution check, so market links
 * fail as they would with no store app, and the tests expect a snackbar message in place of a
 * crash.
 */
package com.renvoria.mesajati;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvoria.mesajati.activity.AboutActivity;
import com.renvoria.mesajati.activity.AwesomeAppsActivity;
import com.renvoria.mesajati.activity.DecorationActivity;
import com.renvoria.mesajati.activity.FollowUsActivity;
import com.renvoria.mesajati.activity.MailActivity;
import com.renvoria.mesajati.activity.MainActivity;
import com.renvoria.mesajati.activity.MessagesActivity;
import com.renvoria.mesajati.activity.ToolbarActivity;
import com.renvoria.mesajati.utils.FavoritesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.renvoria.mesajati.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11, 12, 14 to 17, 19 and 20: the menus, the menu screens, the rating prompt, navigation. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private static final String PKG = "com.renvoria.mesajati";
    /**
     * The share text is expected to end with this store page link.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=" + PKG;
    /**
     * The rate actions must open this market URI with a view intent.
     */
    private static final String MARKET = "market://details?id=" + PKG;

    /**
     * Opens any activity with the given intent through create to visible, then idles 200 ms for
     * posted work.
     */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(200);
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    /**
     * Opens a fresh main screen and selects the given tab, idling so the menu can update for it.
     */
    private static MainActivity main(int tab) {
        MainActivity main = open(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        idle(200);
        return main;
    }

    static Intent next(Activity activity) {
        // Each call removes one intent from the shadow's queue, so checks must follow the order
        // the intents were started; null means none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String snack(Activity activity) {
        // Waits 500 ms for the snackbar to appear, then looks for its text view in the decor view;
        // returns null when no snackbar is showing.
        idle(500);
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Unresolvable intents (market:// with no store app) now throw, as on a device without one. */
    static void noStoreApp() {
        // With the check on, startActivity throws for intents that no activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertOpens(Intent intent, String action, String data) {
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    private static void assertShares(Intent intent, String link) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Only the end of the share text is fixed: any lead text may precede a space and the link.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + link));
    }

    /** The e-mail wrapped by a chooser. */
    private static Intent email(Intent chooser, String to, String subject) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The recipient array is compared as a list, so both content and length must match.
        assertEquals(Arrays.asList(to), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail;
    }

    private static View row(ListView list, int position) {
        // A ListView only creates child views during layout, so it is measured and laid out at 480
        // by 800 to build the rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Subtracting the first visible position turns an adapter position into a child index.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the first category of the messages tab and opens the messages screen it starts. */
    private static MessagesActivity openCategory(MainActivity main) {
        ListView list = main.pagerAdapter.getFragment(0).getListView();
        list.performItemClick(row(list, 0), 0, 0);
        Intent intent = next(main);
        assertEquals(MessagesActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent, MessagesActivity.class);
    }

    @Test
    public void mainMenuItemsOnCategoryAndFavouritesTabs() {
        // Tabs 0 and 3 are both checked because the menu changes on the favourites tab, yet these
        // items must work on both.
        for (int tab : new int[]{0, 3}) {
            MainActivity main = main(tab);
            // clickMenuItem returns true only when the activity handled the item.
            assertTrue(shadowOf(main).clickMenuItem(R.id.item_share));
            assertShares(next(main), STORE_LINK);
            shadowOf(main).clickMenuItem(R.id.item_rate);
            assertOpens(next(main), Intent.ACTION_VIEW, MARKET);
            shadowOf(main).clickMenuItem(R.id.item_our_apps);
            assertTrue(next(main).getDataString().startsWith("market://search?q=pub:"));
            shadowOf(main).clickMenuItem(R.id.item_follow_us);
            assertEquals(FollowUsActivity.class.getName(), next(main).getComponent().getClassName());
            shadowOf(main).clickMenuItem(R.id.item_about);
            assertEquals(AboutActivity.class.getName(), next(main).getComponent().getClassName());
            assertFalse(main.isFinishing());
            shadowOf(main).clickMenuItem(R.id.item_exit);
            // The exit item finishes the main screen.
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void withoutStoreAppMenuShowsMessages() {
        for (int tab : new int[]{0, 3}) {
            MainActivity main = main(tab);
            // Set after the main screen opens, so only the menu's own intent is checked against
            // installed apps.
            noStoreApp();
            shadowOf(main).clickMenuItem(R.id.item_rate);
            assertEquals(main.getString(R.string.play_store_not_found), snack(main));
            main = main(tab);
            noStoreApp();
            shadowOf(main).clickMenuItem(R.id.item_our_apps);
            assertEquals(main.getString(R.string.no_app_found), snack(main));
            // No intent is queued, because starting it failed and the failure was shown as a
            // snackbar instead.
            assertNull(next(main));
        }
    }

    @Test
    public void awesomeAppsItemShowsShowcaseOnceThenOpensScreen() {
        MainActivity main = main(0);
        shadowOf(main).clickMenuItem(R.id.item_awesome_apps);
        // The first time, the item shows a showcase dialog instead of starting the screen.
        assertNull(next(main));
        MaterialDialog showcase = dialog();
        assertEquals(main.getString(R.string.showcase_awesome_apps_content), showcase.getContentView().getText().toString());
        showcase.getActionButton(DialogAction.POSITIVE).performClick();
        idle(100);
        assertEquals(AwesomeAppsActivity.class.getName(), next(main).getComponent().getClassName());
        // Confirming the showcase stores the learned flag in the store's preferences.
        assertTrue(FavoritesStore.getInstance(main).getBoolean("key_showcase_awesome_apps_learned", false));

        shadowOf(main).clickMenuItem(R.id.item_awesome_apps);
        assertEquals(AwesomeAppsActivity.class.getName(), next(main).getComponent().getClassName());
        // Once learned, the item goes straight to the screen and opens no new dialog, so the
        // latest dialog is still the old one.
        assertSame(showcase, dialog());
    }

    @Test
    public void awesomeAppsItemHiddenOnFavouritesTabOnly() {
        MainActivity main = main(0);
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.main_toolbar);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        // Switching back and forth checks that visibility is recomputed on each tab change, not
        // only once.
        for (int tab : new int[]{0, 3, 1, 3, 2}) {
            tabs.getTabAt(tab).select();
            idle(200);
            // The item shows on every tab except 3.
            assertEquals("tab " + tab, tab != 3, toolbar.getMenu().findItem(R.id.item_awesome_apps).isVisible());
        }
    }

    @Test
    public void followUsHappyDialogOffersPlusOneRateAndRecommend() {
        FollowUsActivity follow = open(FollowUsActivity.class);
        View happy = follow.findViewById(R.id.img_happy);
        happy.performClick();
        // Tapping a mood icon also starts an animation on it.
        assertNotNull(happy.getAnimation());
        MaterialDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals(follow.getString(R.string.happy_title), dialog.getTitleView().getText().toString());
        View content = dialog.getCustomView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.btnPlusOne).getVisibility());
        content.findViewById(R.id.llItemRate).performClick();
        assertOpens(next(follow), Intent.ACTION_VIEW, MARKET);
        content.findViewById(R.id.llItemRecommend).performClick();
        assertShares(next(follow), STORE_LINK);

        // With resolution checks on, the same rate row must now show the store-not-found snackbar.
        noStoreApp();
        content.findViewById(R.id.llItemRate).performClick();
        assertEquals(follow.getString(R.string.play_store_not_found), snack(follow));
    }

    @Test
    public void followUsConfusedAndUnhappyYesSendsFeedbackEmail() {
        FollowUsActivity follow = open(FollowUsActivity.class);
        // Each row holds the mood icon, the dialog title it must open and the mail subject it must
        // send.
        int[][] moods = {{R.id.img_confused, R.string.confused_title, R.string.confused_email_subject},
                {R.id.img_unhappy, R.string.unhappy_title, R.string.unhappy_email_subject}};
        for (int[] mood : moods) {
            View icon = follow.findViewById(mood[0]);
            icon.performClick();
            assertNotNull(icon.getAnimation());
            assertEquals(follow.getString(mood[1]), dialog().getTitleView().getText().toString());
            // The negative button closes the dialog and sends nothing.
            dialog().getActionButton(DialogAction.NEGATIVE).performClick();
            assertFalse(dialog().isShowing());
            assertNull(next(follow));

            icon.performClick();
            dialog().getActionButton(DialogAction.POSITIVE).performClick();
            assertFalse(dialog().isShowing());
            // The subject is the mood's subject string followed by a space and the app name.
            Intent mail = email(next(follow), "feedback@example.com", follow.getString(mood[2]) + " Mesajati");
            String body = mail.getStringExtra(Intent.EXTRA_TEXT);
            // The body must carry the app version and the device model.
            assertTrue(body, body.contains("App version: 1.0") && body.contains("Device: " + Build.MODEL));
        }
    }

    @Test
    public void followUsRowsOpenLinks() {
        FollowUsActivity follow = open(FollowUsActivity.class);
        ListView list = (ListView) follow.findViewById(R.id.list_follow_us);
        assertEquals(follow.getString(R.string.follow_google), ((TextView) row(list, 0).findViewById(R.id.follow_text)).getText().toString());
        View row = row(list, 1);
        assertEquals(follow.getString(R.string.follow_facebook), ((TextView) row.findViewById(R.id.follow_text)).getText().toString());
        // Tapping a row's container opens that row's page with a view intent.
        row.findViewById(R.id.container_follow_us_row).performClick();
        Intent link = next(follow);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://www.facebook.com/"));
    }

    @Test
    public void aboutShowsVersionAndOpensMailAndOurApps() {
        AboutActivity about = open(AboutActivity.class);
        ListView list = (ListView) about.findViewById(R.id.list_about);
        View version = row(list, 0);
        // Row 0 shows the version label with "1.0" under it.
        assertEquals(about.getString(R.string.version), ((TextView) version.findViewById(R.id.header_info)).getText().toString());
        assertEquals("1.0", ((TextView) version.findViewById(R.id.inner_info)).getText().toString());
        // Row 1 opens the mail screen and row 2 the publisher search in the store.
        row(list, 1).findViewById(R.id.header_info).performClick();
        assertEquals(MailActivity.class.getName(), next(about).getComponent().getClassName());
        row(list, 2).findViewById(R.id.header_info).performClick();
        assertTrue(next(about).getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void mailSendsTypedTextToAppAddress() {
        MailActivity mail = open(MailActivity.class);
        ((EditText) mail.findViewById(R.id.message)).setText("Lovely app, thanks");
        mail.findViewById(R.id.buttonSend).performClick();
        // The typed text goes out unchanged as the body of a chooser-wrapped mail.
        Intent sent = email(next(mail), "contact@example.com", "Mesajati");
        assertEquals("Lovely app, thanks", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratingPromptEveryThirdCategoryUntilRated() {
        MainActivity main = main(0);
        // launchCount is a static counter shared by the screens. Starting it at 0 gives an opening
        // that shows no prompt, even after 3 s.
        ToolbarActivity.launchCount = 0;
        openCategory(main);
        idle(3000);
        assertNull(ShadowDialog.getLatestDialog());

        // At 2 the next opening is a prompt one. The prompt is absent after 1.5 s and present
        // after 2.5 s, so it is delayed by a time in between.
        ToolbarActivity.launchCount = 2;
        MessagesActivity messages = openCategory(main);
        idle(1500);
        assertNull(ShadowDialog.getLatestDialog());
        idle(1000);
        MaterialDialog prompt = dialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.rate_dialog_title), prompt.getTitleView().getText().toString());
        // Rate in the prompt opens the market page from the messages screen.
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        assertOpens(next(messages), Intent.ACTION_VIEW, MARKET);

        // At 5 the next opening would again be a prompt one, but after rating no new dialog
        // appears: the latest is the old, closed prompt.
        ToolbarActivity.launchCount = 5;
        openCategory(main);
        idle(3000);
        assertSame(prompt, dialog());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void decorationScreenOpensWithItsLayout() {
        DecorationActivity decoration = open(DecorationActivity.class);
        // The layout's root is the first child of the content frame.
        View content = ((ViewGroup) decoration.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(FrameLayout.class, content.getClass());
        assertEquals(ContextCompat.getColor(decoration, R.color.colorPrimary), ((ColorDrawable) content.getBackground()).getColor());
    }

    @Test
    public void backArrowLeavesSubScreensAndBackOnMainReturnsToFirstTab() {
        MainActivity main = main(2);
        Activity[] screens = {open(AboutActivity.class), open(FollowUsActivity.class),
                open(MailActivity.class), openCategory(main)};
        for (Activity screen : screens) {
            Toolbar toolbar = (Toolbar) screen.findViewById(R.id.main_toolbar);
            // The toolbar's up arrow is an ImageButton child, so clicking every ImageButton
            // triggers navigation up.
            for (int i = 0; i < toolbar.getChildCount(); i++)
                if (toolbar.getChildAt(i) instanceof ImageButton)
                    toolbar.getChildAt(i).performClick();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }

        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        // The sub-screens finishing leaves the main screen on the tab it was given.
        assertEquals(2, pager.getCurrentItem());
        main.onBackPressed();
        // The first back press returns to tab 0 without leaving; only a second press on tab 0
        // finishes the screen.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).isSelected());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
