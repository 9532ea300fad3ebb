/*
 * Shows a list of further categories as a pager page. newInstance packs the title array id, the
 * per-row item arrays and an image id into the arguments, and onCreateView unpacks them.
 * onActivityCreated then loads the titles and binds a CategoryAdapter wrapped in a swing-in
 * animation. The first visible row is tracked while scrolling, saved with the instance state and
 * restored by refresh. Tapping row n opens MessagesActivity with items[n] and titles[n].
 */
package com.renvoria.mesajati.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.activity.MessagesActivity;
import com.renvoria.mesajati.activity.ToolbarActivity;
import com.renvoria.mesajati.adapter.CategoryAdapter;
import com.renvoria.mesajati.utils.EmptyChecker;

import java.util.ArrayList;
import java.util.List;

public class MiscFragment extends BaseFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private int arrayResId;
    private String[] titles;
    private int scrollPosition;
    /**
     * Kept with this fragment in the arguments bundle, beside arrayResId, so that each page and a
     * page restored after the process was killed show their own categories.
     */
    private List<String[]> items;
    private int imageResId;

    public static MiscFragment newInstance(int arrayResId, List<String[]> items, int imageResId) {
        MiscFragment fragment = new MiscFragment();
        Bundle b = new Bundle();
        b.putInt("extra_array_res_id", arrayResId);
        // Copied into an ArrayList because putSerializable needs a Serializable value. The
        // String[] rows are serializable too.
        b.putSerializable("extra_items", new ArrayList<>(items));
        b.putInt("extra_image_res_id", imageResId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();

        if (EmptyChecker.isEmpty(listView) || EmptyChecker.isEmpty(getListAdapter())) {
            return;
        }

        // Returns to the saved first visible row before redrawing. The guard above skips both
        // steps until the list and its adapter are set.
        listView.setSelection(scrollPosition);
        ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView = getListView();
        // arrayResId and items must already be unpacked by onCreateView, which the framework runs
        // before this method.
        titles = context.getResources().getStringArray(arrayResId);
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), titles, items, imageResId);
        SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(categoryAdapter);
        // Gives the animation wrapper the list whose rows it animates before it becomes the list
        // adapter.
        animAdapter.setAbsListView(listView);
        setListAdapter(animAdapter);
        listView.setDrawSelectorOnTop(true);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the row saved in onSaveInstanceState so that refresh can scroll back to it.
            scrollPosition = savedInstanceState.getInt("list_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        activity.trackScreen("Masejati :: MiscFragment");

        // getArguments is null unless the fragment came from newInstance, so this line depends on
        // that factory.
        if (!getArguments().isEmpty()) {
            arrayResId = getArguments().getInt("extra_array_res_id");
            items = (List<String[]>) getArguments().getSerializable("extra_items");
            imageResId = getArguments().getInt("extra_image_res_id");
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shared static counter on ToolbarActivity, raised on every row tap.
        ++ToolbarActivity.launchCount;
        // Titles and items must line up by index. Tapping position 2 opens items[2] under the
        // title titles[2].
        MessagesActivity.start(context, items.get(position), titles[position]);
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Reads listView directly, so it expects onActivityCreated to have set it.
        savedInstanceState.putInt("list_position", listView.getFirstVisiblePosition());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps the latest first visible row so refresh can return to it even without a saved
        // state.
        scrollPosition = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
