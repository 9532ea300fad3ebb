/*
 * Process-wide store over a private SharedPreferences file holding a list of favorite strings as
 * one JSON array string, plus boolean flags in the same file. Adding and removing read the whole
 * list, change it in memory and write the full array back, so the stored order is the order of
 * adding.
 */
package com.renvoria.mesajati.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class FavoritesStore {
    private static final String PREFS_NAME = "favorites_store";
    private static final String KEY_FAVORITES = "key_favorites";
    /**
     * Shared across callers; replaced in getInstance when the application context changes.
     */
    private static FavoritesStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private FavoritesStore(Context appContext) {
        this.appContext = appContext;
        this.prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // One instance per application.
    public static synchronized FavoritesStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context, e.g. a fresh Application object, gets a new store
        // instead of one bound to the old context.
        if (instance == null || instance.appContext != appContext) {
            instance = new FavoritesStore(appContext);
        }
        return instance;
    }

    // The list is kept as a JSON array string, which keeps its order and any text.
    public ArrayList<String> getFavorites(Context context) {
        ArrayList<String> favorites = new ArrayList<>();
        try {
            // Nothing stored yet reads as "[]", i.e. an empty list.
            JSONArray array = new JSONArray(prefs.getString(KEY_FAVORITES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                favorites.add(array.getString(i));
            }
        } catch (JSONException e) {
            // An unparsable stored value is logged and yields an empty list rather than an
            // exception.
            e.printStackTrace();
        }
        return favorites;
    }

    public void saveFavorites(Context context, List<String> favorites) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getFavorites already sees the change.
        prefs.edit().putString(KEY_FAVORITES, new JSONArray(favorites).toString()).apply();
    }

    public void addFavorite(Context context, String favorite) {
        ArrayList<String> favorites = getFavorites(context);
        // Duplicates are detected by equals: adding the same text twice keeps one entry and skips
        // the write.
        if (!favorites.contains(favorite)) {
            favorites.add(favorite);
            saveFavorites(context, favorites);
        }
    }

    public void removeFavorite(Context context, String favorite) {
        ArrayList<String> favorites = getFavorites(context);
        // Removes only the first equal entry, and writes only when something was removed.
        if (favorites.remove(favorite)) {
            saveFavorites(context, favorites);
        }
    }

    /**
     * Flags share the favorites file, so their keys must differ from key_favorites.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
