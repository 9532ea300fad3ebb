/*
 * Robolectric tests of the favourites tab, which is pager page 3, and of FavoritesStore beneath
 * it. Each UI test first saves a list into the shared store, then starts the main screen and
 * selects tab 3, so the page is built from the saved data. Every tap or menu choice is followed by
 * a short looper idle, which lets posted work and snackbars settle before the store, the rows and
 * the empty view are checked. The last test works the store directly and then rebuilds its
 * singleton through reflection, to show the saved list is read back.
 */
package com.renvoria.mesajati;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvoria.mesajati.activity.MainActivity;
import com.renvoria.mesajati.utils.FavoritesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvoria.mesajati.MainScreenTest.idle;
import static com.renvoria.mesajati.MainScreenTest.text;
import static com.renvoria.mesajati.MessagesScreenTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 10: the favourites tab, and the store under it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * The activity uses the same application context, so the store fetched here is the singleton
     * the tab itself reads and writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final FavoritesStore store = FavoritesStore.getInstance(app);

    private MainActivity openFavourites(String... favourites) {
        // The list must be saved before the screen starts, because the page reads the store when
        // it is created.
        store.saveFavorites(app, Arrays.asList(favourites));
        MainActivity activity = MainScreenTest.startMain();
        MainScreenTest.selectTab(activity, 3);
        return activity;
    }

    /**
     * Reads the message of each attached row in order, and on the way asserts that each card
     * carries the "Favourites" title. Only children currently laid out are read, so this relies on
     * the short lists here fitting on screen.
     */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("Favourites", text(list.getChildAt(i), R.id.card_title));
            texts.add(text(list.getChildAt(i), R.id.card_message));
        }
        return texts;
    }

    /**
     * row is a child index, not a store index, so it shifts after a delete: once row 1 of three is
     * removed, "third" sits at row 1.
     */
    private static void tap(ListView list, int row, int button) {
        list.getChildAt(row).findViewById(button).performClick();
        idle(100);
    }

    /**
     * Fires a toolbar menu item by id as if it were picked, then idles so a dialog or snackbar can
     * appear.
     */
    private static void choose(MainActivity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(item, 0);
        idle(100);
    }

    @Test
    public void favouritesTabListsTheStoredOnesAndCopiesSharesAndDeletesThem() {
        MainActivity activity = openFavourites("first", "second", "third");
        ListView list = activity.pagerAdapter.getFragment(3).getListView();
        View empty = activity.findViewById(R.id.fav_empty);
        assertEquals(Arrays.asList("first", "second", "third"), rows(list));
        assertEquals(View.GONE, empty.getVisibility());

        tap(list, 0, R.id.card_copy);
        assertEquals("first", MessagesScreenTest.clipboard(activity));
        assertTrue(shows(activity, "Copied to clipboard"));

        tap(list, 1, R.id.card_share);
        MessagesScreenTest.assertSharedText(activity, "second");

        // card_delete on a favourites card removes that message, so "second" drops from both the
        // store and the rows.
        tap(list, 1, R.id.card_delete);
        assertEquals(Arrays.asList("first", "third"), store.getFavorites(app));
        assertEquals(Arrays.asList("first", "third"), rows(list));
        assertTrue(shows(activity, "Removed from favourites"));
        assertEquals(View.GONE, empty.getVisibility());

        // Row 1 is deleted first, which leaves "first" alone at row 0 for the next delete.
        tap(list, 1, R.id.card_delete);
        tap(list, 0, R.id.card_delete);
        assertTrue(store.getFavorites(app).isEmpty());
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void deleteAllAsksFirstAndAnEmptyListGetsAMessage() {
        MainActivity activity = openFavourites("first", "second");
        ListView list = activity.pagerAdapter.getFragment(3).getListView();

        choose(activity, R.id.item_deleteAllFavourites);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirmation must keep both favourites in the store and on screen.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        idle(100);
        assertEquals(Arrays.asList("first", "second"), store.getFavorites(app));
        assertEquals(Arrays.asList("first", "second"), rows(list));

        choose(activity, R.id.item_deleteAllFavourites);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming clears the store, the list and shows the empty view plus a snackbar.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(100);
        assertTrue(store.getFavorites(app).isEmpty());
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fav_empty).getVisibility());
        assertTrue(shows(activity, "All favourites removed"));

        choose(activity, R.id.item_deleteAllFavourites);
        // On an empty list the item opens no new dialog, so the latest dialog is still the one
        // confirmed above; a snackbar shows instead.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(shows(activity, "Your favourites list is empty"));
    }

    @Test
    public void storeKeepsOrderAndAnyTextAcrossANewInstance() throws Exception {
        // Quotes, a comma, a colon, brackets and a newline check that the stored form keeps any
        // text intact.
        String odd = "قال: \"نعم\", [1]\nسطر";
        store.addFavorite(app, "b");
        store.addFavorite(app, odd);
        store.addFavorite(app, "a");
        // Re-adding "b" neither duplicates it nor moves it: after "a" is removed the order is
        // still b, then the odd text.
        store.addFavorite(app, "b");
        store.removeFavorite(app, "a");
        // Removing a message that is not stored leaves the list unchanged.
        store.removeFavorite(app, "missing");
        assertEquals(Arrays.asList("b", odd), store.getFavorites(app));

        // A new process: the app gets its store again through getInstance.
        Field instance = FavoritesStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static field makes getInstance build a new store, which must load the same
        // list from persistent storage.
        instance.set(null, null);
        FavoritesStore again = FavoritesStore.getInstance(app);
        assertNotSame(store, again);
        assertEquals(Arrays.asList("b", odd), again.getFavorites(app));
    }
}
