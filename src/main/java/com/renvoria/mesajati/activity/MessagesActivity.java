/*
 * Shows one category's messages as a shuffled, animated list under a toolbar search field, with a
 * dialog that jumps to a numbered row and a menu item that reshuffles the list. The message array
 * and title arrive as intent extras set by start; readExtras stores them, and showMessages builds
 * a new SearchAdapter from a copy on each call. Typing filters the current adapter in place, while
 * clearing the query rebuilds a fresh list from the stored array. searchExpanded records whether
 * the query field has focus and decides which menu items are visible; back presses collapse the
 * search first, then clear a query, and only then finish. The top visible row is tracked by
 * onScroll, saved across recreation and applied again in onResume.
 */
package com.renvoria.mesajati.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.adapter.SearchAdapter;
import com.renvoria.mesajati.utils.AdManager;
import com.renvoria.mesajati.utils.ClickAnimUtils;
import com.renvoria.mesajati.utils.EmptyChecker;
import com.renvoria.mesajati.utils.FontableTextView;
import com.renvoria.mesajati.utils.NumericChecker;
import com.renvoria.mesajati.utils.RatingPrompter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class MessagesActivity extends ToolbarActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, View.OnFocusChangeListener,
                                                                 AbsListView.OnScrollListener {
    private boolean searchExpanded;
    private AdManager adManager;
    private RatingPrompter ratingPrompter;
    private ListView listView;
    private SearchView searchView;
    private String[] messages;
    private SearchAdapter adapter;
    private FontableTextView emptyView;
    private int listPosition;
    private String categoryTitle;
    private String pageInput;
    private Menu optionsMenu;

    /**
     * The two extra keys must match the ones readExtras reads back; the String array is read with
     * getSerializable, which works because Java arrays are Serializable.
     */
    public static void start(Context context, String[] messages, String categoryTitle) {
        context.startActivity(new Intent(context, MessagesActivity.class)
                              .putExtra("extra_category_list", messages)
                              .putExtra("category_title", categoryTitle));
    }

    /**
     * A null or empty array, as EmptyChecker judges it, leaves the current adapter and empty view
     * as they were. Each call reshuffles, so refresh, clearing a search and back all give a new
     * order.
     */
    private void showMessages(String[] messagesList) {
        if (!EmptyChecker.isEmpty(messagesList)) {
            // Arrays.asList is backed by the array, so shuffling it directly would reorder
            // messages itself; the ArrayList copy keeps the stored array in its first order for
            // later rebuilds.
            ArrayList<String> list = new ArrayList<>(Arrays.asList(messagesList));
            try {
                Collections.shuffle(list);
            }
            catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
            adapter = new SearchAdapter(self, list, categoryTitle);
            emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            // The SearchAdapter is wrapped for the swing-in animation, and the wrapper is given
            // the list view before it is set as the list's adapter.
            SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(adapter);
            swingBottomInAnimationAdapter.setAbsListView(listView);
            listView.setAdapter(swingBottomInAnimationAdapter);
        }
    }

    /**
     * Only a false argument rebuilds the list; every caller passes false.
     */
    private void reloadIfNotEmpty(boolean isEmpty) {
        // Nothing is rebuilt before the first adapter exists or when the activity received no
        // messages, so clearing a search that never ran does no work.
        if(!EmptyChecker.isEmpty(adapter) && !EmptyChecker.isEmpty(messages)) {
            if(!isEmpty) {
                showMessages(messages);
            }
        }
    }

    /**
     * optionsMenu is only assigned in onCreateOptionsMenu, so this must not run before the menu
     * has been created.
     */
    private void setMenuItemsHidden(boolean hidden) {
        optionsMenu.findItem(R.id.item_scrollToPosition).setVisible(!hidden);
        optionsMenu.findItem(R.id.item_refresh).setVisible(!hidden);
    }

    private void setupSearchView() {
        // Every AutoCompleteTextView inside the SearchView gets a threshold of 0, the smallest
        // number of typed characters before completion starts.
        for (AutoCompleteTextView autoComplete : ClickAnimUtils.findAllOfType(searchView, AutoCompleteTextView.class)) {
            autoComplete.setThreshold(0);
        }

        searchView.setVisibility(View.VISIBLE);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextFocusChangeListener(this);

        // Each TextView in the SearchView, including the query field, gets the same hint and white
        // text; the hint is white at alpha 128 out of 255, about half opacity.
        for (TextView textView : ClickAnimUtils.findAllOfType(searchView, TextView.class)) {
            textView.setHint(getString(R.string.searchView_textview_hint));
            textView.setTextColor(Color.rgb(255, 255, 255));
            textView.setHintTextColor(Color.argb(128, 255, 255, 255));
        }
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // This listener replaces the SearchView's own click handling of the close button, so the
        // clearing, collapsing, menu update and rebuild that onClose does are repeated here.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditText) searchView.findViewById(R.id.search_src_text)).setText("");
                searchView.setQuery("", false);
                searchView.onActionViewCollapsed();
                // The menu items follow searchExpanded as onFocusChange last set it.
                setMenuItemsHidden(searchExpanded);
                reloadIfNotEmpty(false);
            }
        });
    }

    /**
     * Without extras, messages and categoryTitle stay null; showMessages then shows nothing and
     * the toolbar title is set to null.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            messages = (String[])extras.getSerializable("extra_category_list");
            categoryTitle = extras.getString("category_title");
        }
    }

    /**
     * Submitting clears searchExpanded before filtering, and returning false lets the SearchView
     * carry out its default submit handling as well.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        searchExpanded = false;
        if(!TextUtils.isEmpty(query) && !EmptyChecker.isEmpty(adapter)) {
            // The empty view is hidden while filtering, and the filtered count then decides
            // whether it shows again.
            emptyView.setVisibility(View.GONE);
            adapter.filterItems(query);
            emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
        else {
            // An empty submitted query, or a category without messages, shows the empty view but
            // leaves the list unchanged.
            emptyView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Non-empty text filters the current adapter; empty text rebuilds the whole list. For example,
     * typing "ab" filters on "a" and then "ab", and deleting both characters restores every
     * message in a new order. Returning true tells the SearchView the change was handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if(!TextUtils.isEmpty(newText)) {
            emptyView.setVisibility(View.GONE);
            if(!EmptyChecker.isEmpty(adapter)) {
                adapter.filterItems(newText);
            }
            // The filter result decides the empty view, so a query that matches nothing, or a
            // category without messages, shows the empty message.
            emptyView.setVisibility(EmptyChecker.isEmpty(adapter) || adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
        else {
            searchExpanded = false;
            reloadIfNotEmpty(false);
        }
        return true;
    }

    /**
     * Returning false lets the SearchView go on with its own close handling after the query is
     * cleared and the list rebuilt.
     */
    @Override
    public boolean onClose() {
        searchView.setQuery("", false);
        setMenuItemsHidden(searchExpanded);
        reloadIfNotEmpty(false);
        return false;
    }

    /**
     * Back works in three stages: while the query field has focus, it only collapses the search;
     * with query text left, it clears it and shows the full list; with neither, it finishes. After
     * a submitted search, for example, the first back clears the query and the second closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if(searchExpanded) {
            searchExpanded = false;
            searchView.onActionViewCollapsed();
        }
        else {
            EditText editText = ((EditText) searchView.findViewById(R.id.search_src_text));
            if(!EmptyChecker.isEmpty(editText.getText().toString())) {
                editText.setText("");
                searchView.setQuery("", false);
                searchView.onActionViewCollapsed();
                setMenuItemsHidden(searchExpanded);
                // This rebuilds directly rather than through reloadIfNotEmpty, so it does not
                // require an existing adapter.
                if(!EmptyChecker.isEmpty(messages)) {
                    showMessages(messages);
                }
            }
            else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initToolbar and the findViewById calls, and readExtras
        // must run before the title and list use categoryTitle and messages.
        setContentView(R.layout.activity_message);

        initToolbar();
        initNavigation();
        readExtras();
        applyToolbarTitle(categoryTitle);
        trackScreen("Masejati :: MessagesActivity");
        // listView and emptyView must be found before showMessages, which uses both.
        listView = (ListView) findViewById(R.id.list_activity_messages);
        searchView = (SearchView) findViewById(R.id.toolbar_searchView);
        emptyView = (FontableTextView) findViewById(R.id.tv_activity_message_empty);
        listView.setDrawSelectorOnTop(false);

        showMessages(messages);
        listView.setOnScrollListener(this);
        // Read after the scroll listener is set, whose first call reports row 0. A restored scroll
        // position is applied in onResume once the adapter exists.
        if (savedInstanceState != null) {
            listPosition = savedInstanceState.getInt("list_position");
        }
        setupSearchView();
        adManager = new AdManager(self);
        adManager.load();
        ratingPrompter = new RatingPrompter(self);
        adManager.show();
        ratingPrompter.check();

        // launchCount counts the categories opened from the main tabs. With a value of 0, 3, 6 and
        // so on, the prompt is shown 2000 ms after creation.
        if(launchCount % 3 == 0) {
            // Show the rating prompt after a short delay
            final int delay = 2000;
            // The 500 ms ticks do nothing; only onFinish, after 2000 ms, shows the prompt.
            new CountDownTimer(delay, 500) {
                public void onTick(long millisUntilFinished) {}
                public void onFinish() { ratingPrompter.show(); }
            }.start();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_message, menu);
        // The menu is kept so setMenuItemsHidden can toggle the scroll-to-position and refresh
        // items.
        this.optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adManager is created in onCreate, so this call assumes onCreate completed.
        adManager.destroy();
    }

    /**
     * b is true when the query field gains focus. With query text present, the soft keyboard is
     * kept hidden and the menu items are left unchanged. With an empty query, losing focus
     * collapses the search, and the two menu items are hidden while the field has focus and shown
     * otherwise.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        searchExpanded = b;
        if(!TextUtils.isEmpty(searchView.getQuery())) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        else {
            if(!searchExpanded) {
                searchView.onActionViewCollapsed();
            }
            setMenuItemsHidden(searchExpanded);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.item_scrollToPosition: {
                // The count is taken from the current adapter, so after a filter it is the number
                // of matches, and 0 when no adapter exists.
                int count = !EmptyChecker.isEmpty(adapter) ? adapter.getCount() : 0;
                DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                };
                // The input accepts phone-style characters up to 4 long, with the counter turning
                // red past that. autoDismiss(false) leaves closing to the button callbacks, and
                // alwaysCallInputCallback makes onInput run on every edit, not only on submit.
                // Each dismissal hides the soft keyboard.
                new MaterialDialog.Builder(self)
                                  .title(R.string.activity_message_dialog_title)
                                  .content(getString(R.string.activity_message_dialog_message) + "\n"
                                           + getString(R.string.activity_message_dialog_message_cont) + " " + count)
                                  .positiveText(R.string.go)
                                  .negativeText(R.string.cancel)
                                  .widgetColorRes(R.color.colorAccent)
                                  .contentGravity(GravityEnum.START)
                                  .itemsGravity(GravityEnum.END)
                                  .buttonsGravity(GravityEnum.END)
                                  .inputType(InputType.TYPE_CLASS_PHONE)
                                  .inputMaxLengthRes(4, R.color.red)
                                  .autoDismiss(false)
                                  .dismissListener(onDismissListener)
                                  .alwaysCallInputCallback()
                                  .input(getString(R.string.activity_message_dialog_hint), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(final MaterialDialog dialog, CharSequence input) {
                                            // pageInput is refreshed on each edit, so it always
                                            // holds the trimmed text the positive button reads.
                                            pageInput = input.toString().trim();
                                            dialog.getInputEditText().addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                    // The Go button is enabled only while the trimmed
                                                    // input is 1 to 4 characters long.
                                                    if(pageInput.length() == 0 || pageInput.length() > 4) {
                                                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                                                    }
                                                    else {
                                                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                                                    }
                                                }

                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
                                           });
                                        }
                                  })
                                  .callback(new MaterialDialog.ButtonCallback() {
                                      @Override
                                      public void onNegative(MaterialDialog dialog) {
                                          dialog.dismiss();
                                      }

                                      @Override
                                      public void onPositive(MaterialDialog dialog) {
                                          // Empty or non-numeric input closes the dialog without
                                          // moving the list.
                                          if(EmptyChecker.isEmpty(pageInput)) {
                                              dialog.dismiss();
                                          }
                                          else if(!NumericChecker.isNumeric(pageInput)) {
                                              dialog.dismiss();
                                          }
                                          else {
                                              // For input "12" the value is 12 and row 11, the
                                              // twelfth message, is selected below.
                                              int value = Integer.parseInt(pageInput);
                                              // Numbers count from 1 and position 0 is treated as
                                              // 1. The list counts rows from 0, and ListView
                                              // handles out-of-range values itself.
                                              if(value == 0) {
                                                  listView.setSelection(0);
                                                  dialog.dismiss();
                                              }
                                              else {
                                                  listView.setSelection(value - 1);
                                                  dialog.dismiss();
                                              }
                                          }
                                      }
                                   })
                                   .show();
                return true;
            }
            // Refresh reshuffles the full array and drops any filter, but leaves the search
            // field's text as it is.
            case R.id.item_refresh: {
                showMessages(messages);
                return true;
            }

            default :
                return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // listPosition holds the last row reported by onScroll, or the saved row restored in
        // onCreate; notifyDataSetChanged then redraws the rows.
        if(!EmptyChecker.isEmpty(listView) && !EmptyChecker.isEmpty(adapter)) {
            listView.setSelection(listPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The row is saved under the key onCreate reads back after recreation.
        outState.putInt("list_position", listView.getFirstVisiblePosition());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each scroll records the top visible row, and onResume scrolls back to it.
        listPosition = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}
}
