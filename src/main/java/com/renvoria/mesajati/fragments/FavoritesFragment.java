/*
 * Lists the favorite messages kept in FavoritesStore and keeps the page in step as they change.
 * refresh re-reads the list, toggles the empty-state text and installs a new FavoritesAdapter with
 * this fragment as its removal listener. Each removal made in the adapter therefore comes back
 * through onItemRemoved into refresh. The menu adds a delete-all action behind a confirmation
 * dialog and repeats the common actions, with messages shown on this page's own container. The
 * host activity must implement OnItemRemovedListener, which is checked on attach.
 */
package com.renvoria.mesajati.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.activity.AboutActivity;
import com.renvoria.mesajati.activity.FollowUsActivity;
import com.renvoria.mesajati.adapter.FavoritesAdapter;
import com.renvoria.mesajati.utils.EmptyChecker;
import com.renvoria.mesajati.utils.MessageUtils;

import java.util.ArrayList;

public class FavoritesFragment extends BaseFragment implements AbsListView.OnScrollListener, FavoritesAdapter.OnItemRemovedListener {
    private FavoritesAdapter.OnItemRemovedListener deleteListener;
    private ArrayList<String> favorites;
    private FavoritesAdapter favoritesAdapter;
    private LinearLayout favoritesContainer;
    private int scrollPosition;
    private TextView emptyView;

    public FavoritesFragment() {
        // Starts as an empty list so favorites is not null before onActivityCreated loads it. For
        // example, the delete-all item calls isEmpty on it.
        favorites = new ArrayList<String>();
    }

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public void refresh() {
        super.refresh();

        // Replaces the field with a fresh list read from the store rather than editing the list
        // the old adapter was given.
        favorites = prefs.getFavorites(getActivity());
        if (favorites.size() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // This adapter is set without the animation wrapper used in onActivityCreated.
        favoritesAdapter = new FavoritesAdapter(getActivity(), favorites);
        favoritesAdapter.setRemoveListener(this);
        setListAdapter(favoritesAdapter);

        // On the first call from onActivityCreated, listView is still null, so the adapter is set
        // but restoring the scroll row is skipped.
        if (EmptyChecker.isEmpty(listView)) {
            return;
        }

        listView.setSelection(scrollPosition);
    }

    @Override
    public void onItemRemoved() {
        // Reloads from the store, so the page shows what was saved after the removal.
        refresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Runs before listView is fetched. Any refresh called here installs an adapter that the
        // animated adapter set below then replaces.
        favorites = prefs.getFavorites(getActivity());
        if (favorites.size() != 0) {
            emptyView.setVisibility(View.GONE);
            refresh();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        listView = getListView();
        favoritesAdapter = new FavoritesAdapter(getActivity(), favorites);
        SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(favoritesAdapter);
        // Links the animation wrapper to the list it animates before it becomes the list adapter.
        animAdapter.setAbsListView(listView);
        // The removal listener goes on the inner FavoritesAdapter, since that is the one that
        // reports removals.
        favoritesAdapter.setRemoveListener(this);
        setListAdapter(animAdapter);
        listView.setOnScrollListener(this);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface fails here with a message naming what it must
            // implement.
            deleteListener = (FavoritesAdapter.OnItemRemovedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement OnItemRemovedListener.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the row saved in onSaveInstanceState so refresh can scroll back to it.
            scrollPosition = savedInstanceState.getInt("list_position");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_favorites, menu);
        // Calling super afterwards also inflates the main menu into the same Menu and, with this
        // page current, hides the awesome-apps item.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorites, container, false);

        activity.trackScreen("Masejati :: FavoritesFragment");

        favoritesContainer = (LinearLayout) v.findViewById(R.id.fragment_favorites_container);
        emptyView = (TextView) v.findViewById(R.id.fav_empty);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment is detached.
        deleteListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles every item itself without calling the base method. The awesome-apps item is
        // hidden on this page and has no case here.
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.item_deleteAllFavourites:
                // With no favorites, only a message is shown and handled stays false.
                if (favorites.isEmpty()) {
                    MessageUtils.showMessage(favoritesContainer, R.string.fav_list_empty);
                } else {
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.favorites)
                            .content(R.string.do_you_want_to_delete_fav)
                            .positiveText(R.string.yes)
                            .negativeText(R.string.no)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Clears the in-memory list, then writes the empty list to the
                                    // store so the next refresh also reads none.
                                    favorites.clear();
                                    prefs.saveFavorites(getActivity(), favorites);
                                    favoritesAdapter.notifyDataSetChanged();

                                    // Right after clear the size is 0, so the empty-state text is
                                    // made visible.
                                    if (favorites.size() > 0) {
                                        emptyView.setVisibility(View.GONE);
                                        refresh();
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                    }
                                    MessageUtils.showMessage(favoritesContainer, R.string.all_fav_removed);
                                    dialog.dismiss();
                                }
                            }).show();
                    handled = true;
                }
                break;
            case R.id.item_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text)
                        + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                handled = true;
                break;
            case R.id.item_rate:
                try {
                    // Same fallback as the base menu, but the message appears on
                    // favoritesContainer.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    MessageUtils.showMessage(favoritesContainer, R.string.play_store_not_found);
                }
                handled = true;
                break;
            case R.id.item_our_apps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SamplePublisher")));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    MessageUtils.showMessage(favoritesContainer, R.string.no_app_found);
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
        return handled;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Reads listView directly, so it expects onActivityCreated to have set it.
        savedInstanceState.putInt("list_position", listView.getFirstVisiblePosition());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps the latest first visible row so refresh can scroll back to it.
        scrollPosition = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
