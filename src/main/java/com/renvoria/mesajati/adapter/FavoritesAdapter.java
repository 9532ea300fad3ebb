/*
 * Shows each saved favorite message as a card with share, copy and delete actions, reading the
 * texts by position from a list it shares with its caller. Deleting edits that list in place,
 * writes it back through the FavoritesStore singleton, tells an optional OnItemRemovedListener,
 * shows the activity's empty view when nothing is left and refreshes the list. Share and copy take
 * their text from the card's message view, so they act on exactly what is shown.
 */
package com.renvoria.mesajati.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.ArrayAdapter;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.activity.MainActivity;
import com.renvoria.mesajati.utils.ClipboardUtils;
import com.renvoria.mesajati.utils.FavoritesStore;
import com.renvoria.mesajati.utils.MessageUtils;
import com.renvoria.mesajati.utils.ShareDialog;

import java.util.ArrayList;

public class FavoritesAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private Context context;
    private FavoritesStore favoritesStore;
    private ArrayList<String> favorites;
    /**
     * Pops a tapped button from 85% to 100% size around its centre over 300 ms; one instance
     * serves every button.
     */
    private ScaleAnimation animation;
    private OnItemRemovedListener removeListener;

    public FavoritesAdapter(Context context, ArrayList<String> favorites) {
        super(favorites);
        this.context = context;
        this.favorites = favorites;
        this.inflater = LayoutInflater.from(this.context);
        this.animation = new ScaleAnimation(0.85f, 1f, 0.85f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        this.favoritesStore = FavoritesStore.getInstance(this.context);
    }

    public String getFavorite(int position) {
        // Returns an empty string for an empty list; otherwise the position must be in range.
        return (this.favorites.size() != 0) ? this.favorites.get(position) : "";
    }

    /**
     * Only one listener is held; a later call replaces it, and null turns notification off.
     */
    public void setRemoveListener(OnItemRemovedListener l) {
        this.removeListener = l;
    }

    @Override
    public int getCount() {
        return (this.favorites != null) ? this.favorites.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.getFavorite(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(R.layout.adapter_cardview_row, parent, false);
        }

        final FavoritesHolder holder = new FavoritesHolder(view);
        holder.title.setText(R.string.favorites);
        holder.message.setText(favorites.get(position));

        // Each button is wired only when the inflated layout has a view with its id, since
        // findViewById returns null otherwise.
        if (holder.shareButton != null) {
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.startAnimation(animation);
                    ShareDialog shareDialog = new ShareDialog(context);
                    shareDialog.configure("Share with:", holder.message.getText().toString());
                    shareDialog.show();
                }
            });
        }

        if (holder.copyButton != null) {
            holder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.startAnimation(animation);
                    ClipboardUtils.copyToClipboard(context, holder.message.getText().toString(), parent);
                }
            });
        }

        if (holder.deleteButton != null) {
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.startAnimation(animation);
                    // Removes by the position captured when this row was bound, so the list must
                    // not have changed since that bind; notifyDataSetChanged below rebinds the
                    // rows with fresh positions.
                    favorites.remove(position);
                    favoritesStore.saveFavorites(context, favorites);
                    if (removeListener != null)
                        removeListener.onItemRemoved();
                    if (favorites.size() == 0)
                        ((MainActivity) context).findViewById(R.id.fav_empty).setVisibility(View.VISIBLE);
                    FavoritesAdapter.this.notifyDataSetChanged();
                    MessageUtils.showMessage(parent, R.string.fav_removed);
                }
            });
        }

        return view;
    }

    /**
     * Lets the owner react after a favorite is deleted, once the shortened list has been saved.
     */
    public interface OnItemRemovedListener {
        public void onItemRemoved();
    }

    private class FavoritesHolder {
        private TextView title;
        private TextView message;
        private ImageView shareButton;
        private ImageView deleteButton;
        private ImageView copyButton;

        public FavoritesHolder(View view) {
            this.title = (TextView) view.findViewById(R.id.card_title);
            this.message = (TextView) view.findViewById(R.id.card_message);
            this.copyButton = (ImageView) view.findViewById(R.id.card_copy);
            this.shareButton = (ImageView) view.findViewById(R.id.card_share);
            this.deleteButton = (ImageView) view.findViewById(R.id.card_delete);
        }
    }
}
