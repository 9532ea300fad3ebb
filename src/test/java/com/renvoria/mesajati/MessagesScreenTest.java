/*
 * Robolectric tests of the messages screen, plus helpers reused by the other test classes. Screens
 * are usually opened through MessagesActivity.start from a bare host activity, so the intent it
 * builds is the one under test. The tests cover card titles and text alignment, search filtering
 * with red highlights, how close and back undo a search, the jump-to-position dialog, reshuffling,
 * and the copy, share and favourite buttons. List contents are compared sorted, so any display
 * order passes.
 */
package com.renvoria.mesajati;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvoria.mesajati.activity.MainActivity;
import com.renvoria.mesajati.activity.MessagesActivity;
import com.renvoria.mesajati.activity.ToolbarActivity;
import com.renvoria.mesajati.messages.ArabicQuotes;
import com.renvoria.mesajati.utils.FavoritesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.renvoria.mesajati.MainScreenTest.idle;
import static com.renvoria.mesajati.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 9: the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesScreenTest {
    /**
     * Mixed case makes "hello" match two entries only if the filter ignores case.
     */
    private static final String[] GREETINGS = {"Hello World", "good morning", "Say HELLO again", "Good night"};

    static List<String> sorted(String... items) {
        // Sorting a copy leaves the caller's array untouched; sorting the Arrays.asList view
        // directly would reorder arrays such as GREETINGS.
        List<String> list = new ArrayList<>(Arrays.asList(items));
        Collections.sort(list);
        return list;
    }

    /** The messages the list holds, sorted. */
    static List<String> shown(Activity activity) {
        // Reads the adapter, not the laid-out rows, so items off screen are counted too.
        ListAdapter adapter = list(activity).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        Collections.sort(items);
        return items;
    }

    static ListView list(Activity activity) {
        return activity.findViewById(R.id.list_activity_messages);
    }

    /** Whether a snackbar with the text shows in the activity's window, waiting for it briefly. */
    static boolean shows(Activity activity, String text) {
        // Polls for up to 3 s (60 steps of 50 ms), since snackbars show after posted work.
        for (int wait = 0; wait < 60; wait++) {
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            if (texts.contains(text)) {
                return true;
            }
            idle(50);
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        // Walks the view tree depth first, collecting the text of every snackbar text view; it
        // does not look inside those views.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip holds the copied text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Asserts the started intent is a chooser that sends text as plain text. */
    static void assertSharedText(Activity activity, String text) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The plain send intent sits inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static MessagesActivity open(String title, String... messages) {
        // Sets the launch counter to a fixed value, so every screen opened here starts from the
        // same rating-prompt state.
        ToolbarActivity.launchCount = 1;
        // A plain host activity only records the intent built by MessagesActivity.start; nothing
        // is launched from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessagesActivity.start(host, messages, title);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The recorded intent is then used to build the messages screen itself.
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
        idle(200);
        return activity;
    }

    private static void type(MessagesActivity activity, String query) {
        ((EditText) activity.findViewById(R.id.search_src_text)).setText(query);
        idle(100);
    }

    private static void tapSearch(MessagesActivity activity) {
        // Expands the search view so its text field is shown.
        activity.findViewById(R.id.search_button).performClick();
        idle(100);
    }

    @Test
    public void englishCategoryShowsItsMessagesAsEnglishCardsTitledWithIt() {
        MainActivity main = MainScreenTest.startMain();
        ListView categories = MainScreenTest.selectTab(main, 2);
        // Reset so this opening follows a known rating-prompt state.
        ToolbarActivity.launchCount = 0;
        // Category 1 on tab 2 is the English one.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
        idle(200);

        assertEquals("English", ((Toolbar) activity.findViewById(R.id.main_toolbar)).getTitle().toString());
        assertEquals(sorted(ArabicQuotes.messages), shown(activity));
        ListView list = list(activity);
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            assertEquals("English", text(card, R.id.card_title));
            TextView message = card.findViewById(R.id.card_message);
            // Masking out the vertical bits compares only the horizontal alignment: English cards
            // are left aligned, Arabic cards right aligned.
            assertEquals(Gravity.LEFT, message.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        // A one-message category with an Arabic title checks the other alignment.
        View arabicCard = list(open("حكم وأقوال", "حكمة")).getChildAt(0);
        assertEquals("حكم وأقوال", text(arabicCard, R.id.card_title));
        TextView message = arabicCard.findViewById(R.id.card_message);
        assertEquals(Gravity.RIGHT, message.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void typingFiltersIgnoringCaseWithTheMatchInRedAndClearingRestores() {
        MessagesActivity activity = open("Greetings", GREETINGS);
        View empty = activity.findViewById(R.id.tv_activity_message_empty);
        tapSearch(activity);
        type(activity, "hello");
        assertEquals(sorted("Hello World", "Say HELLO again"), shown(activity));
        ListView list = list(activity);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            Spanned message = (Spanned) ((TextView) list.getChildAt(i).findViewById(R.id.card_message)).getText();
            ForegroundColorSpan[] spans = message.getSpans(0, message.length(), ForegroundColorSpan.class);
            // Exactly one red span per card, covering the matched text in whatever case the
            // message has it.
            assertEquals(1, spans.length);
            assertEquals(Color.RED, spans[0].getForegroundColor());
            String red = message.subSequence(message.getSpanStart(spans[0]), message.getSpanEnd(spans[0])).toString();
            assertTrue(red, red.equalsIgnoreCase("hello"));
        }
        assertEquals(View.GONE, empty.getVisibility());

        type(activity, "xyz");
        // The adapter count, not the rows, shows nothing matched.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // An empty query brings back every message.
        type(activity, "");
        assertEquals(sorted(GREETINGS), shown(activity));
        assertEquals(View.GONE, empty.getVisibility());

        // A category with no messages shows the empty view for a query too.
        MessagesActivity none = open("Greetings");
        tapSearch(none);
        type(none, "hello");
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_activity_message_empty).getVisibility());
    }

    @Test
    public void closeButtonAndBackRestoreTheListAndBackLeavesOnlyWhenNothingIsLeft() {
        MessagesActivity activity = open("Greetings", GREETINGS);
        SearchView searchView = (SearchView) activity.findViewById(R.id.toolbar_searchView);
        tapSearch(activity);
        type(activity, "night");
        assertEquals(sorted("Good night"), shown(activity));
        // The close button clears the search and restores the full list.
        searchView.findViewById(R.id.search_close_btn).performClick();
        idle(100);
        assertEquals(sorted(GREETINGS), shown(activity));

        tapSearch(activity);
        type(activity, "morning");
        // Back while a search is open undoes it instead of leaving.
        activity.onBackPressed();
        idle(100);
        assertEquals(sorted(GREETINGS), shown(activity));
        assertFalse(activity.isFinishing());

        tapSearch(activity);
        type(activity, "morning");
        // Submitting the query takes the submit path; back must still restore the list.
        searchView.setQuery("morning", true);
        idle(100);
        assertEquals(sorted("good morning"), shown(activity));
        activity.onBackPressed();
        idle(100);
        assertEquals(sorted(GREETINGS), shown(activity));
        assertFalse(activity.isFinishing());

        // With no search left to undo, back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Opens the jump dialog, types the input unless it is null, and presses Go if it is enabled. */
    private static MaterialDialog jump(MessagesActivity activity, String input) {
        // The menu item is handled straight from a fake item, without inflating the menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_scrollToPosition));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (input != null) {
            dialog.getInputEditText().setText(input);
        }
        // Go is pressed only when enabled; for some inputs it stays disabled and the dialog
        // remains open.
        if (dialog.getActionButton(DialogAction.POSITIVE).isEnabled()) {
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        }
        idle(100);
        return dialog;
    }

    @Test
    public void jumpScrollsToTheTypedPositionZeroGoesToOneAndBadEntriesJustClose() {
        String[] numbers = new String[60];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = "Message " + i;
        }
        MessagesActivity activity = open("Numbers", numbers);
        ListView list = list(activity);

        assertFalse(jump(activity, "30").isShowing());
        // Positions are typed from 1, so "30" scrolls to index 29.
        assertEquals(29, list.getFirstVisiblePosition());
        assertFalse(jump(activity, "0").isShowing());
        // "0" is treated as position 1, index 0.
        assertEquals(0, list.getFirstVisiblePosition());

        list.setSelection(10);
        idle(100);
        // With nothing typed, Go closes the dialog and the list stays at 10.
        assertFalse(jump(activity, null).isShowing());
        assertEquals(10, list.getFirstVisiblePosition());
        // A non-numeric entry also just closes the dialog without scrolling.
        assertFalse(jump(activity, "2a").isShowing());
        assertEquals(10, list.getFirstVisiblePosition());

        MaterialDialog tooLong = jump(activity, "12345");
        // Five digits leave Go disabled, so the dialog stays open and the list does not move.
        assertTrue(tooLong.isShowing());
        assertEquals(10, list.getFirstVisiblePosition());
    }

    @Test
    public void refreshReshufflesTheSameMessages() {
        MessagesActivity activity = open("Greetings", GREETINGS);
        ListAdapter before = list(activity).getAdapter();
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_refresh)));
        idle(100);
        // Refresh sets a new adapter holding the same messages.
        assertNotSame(before, list(activity).getAdapter());
        assertEquals(sorted(GREETINGS), shown(activity));
    }

    @Test
    public void copyShareAndStarActOnTheCardsMessage() {
        MessagesActivity activity = open("Greetings", GREETINGS);
        View card = list(activity).getChildAt(1);
        // The card's shown text is the message the buttons must act on.
        String message = text(card, R.id.card_message);

        card.findViewById(R.id.card_copy).performClick();
        assertEquals(message, clipboard(activity));
        assertTrue(shows(activity, "Copied to clipboard"));

        card.findViewById(R.id.card_share).performClick();
        assertSharedText(activity, message);

        FavoritesStore store = FavoritesStore.getInstance(activity);
        // On this screen card_delete toggles the favourite: the first tap adds the message, the
        // second removes it.
        card.findViewById(R.id.card_delete).performClick();
        assertEquals(Collections.singletonList(message), store.getFavorites(activity));
        assertTrue(shows(activity, "Added to favourites"));

        card.findViewById(R.id.card_delete).performClick();
        assertTrue(store.getFavorites(activity).isEmpty());
        assertTrue(shows(activity, "Removed from favourites"));
    }
}
