/*
 * Shows a searchable list of message cards, each with copy, share and favorite actions, and
 * highlights the search text inside each message. The constructor keeps the caller's list as the
 * live items and a private copy of it as allItems; filterItems rebuilds items from that copy and
 * stores the query that getView then colours red. Favorite state is read from the FavoritesStore
 * singleton on every bind and kept per card in the favorite button's tag, which the click handler
 * reads to choose between add and remove.
 */
package com.renvoria.mesajati.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.ArrayAdapter;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.utils.ClipboardUtils;
import com.renvoria.mesajati.utils.EmptyChecker;
import com.renvoria.mesajati.utils.FavoritesStore;
import com.renvoria.mesajati.utils.MessageUtils;
import com.renvoria.mesajati.utils.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    /**
     * The caller's list itself, cleared and refilled in place by filterItems, so the caller sees
     * the filtered contents too.
     */
    private ArrayList<String> items;
    /**
     * Copy of the items at construction and the only source filterItems searches, so it is never
     * filtered itself.
     */
    private ArrayList<String> allItems;
    private Context context;
    private Animation animation;
    private String language;
    private String query;
    private FavoritesStore favoritesStore;

    public SearchAdapter(Context context, ArrayList<String> items, String language) {
        this.items = items;
        allItems = new ArrayList<>();
        allItems.addAll(this.items);
        this.context = context;
        this.language = language;
        this.inflater = LayoutInflater.from(this.context);
        this.animation = AnimationUtils.loadAnimation(this.context, R.anim.image_click);
        this.favoritesStore = FavoritesStore.getInstance(this.context);
    }

    public String getItemText(int position) {
        return (this.items.size() != 0) ? this.items.get(position) : "";
    }

    public boolean isFavorite(String s) {
        // Reads the whole favorites list from the store and scans it linearly, and getView calls
        // this once per bound row.
        List<String> favorites = this.favoritesStore.getFavorites(this.context);
        if (favorites != null)
            for (String item : favorites) {
                if (item.equals(s))
                    return true;
            }
        return false;
    }

    public void filterItems(String filterText) {
        // Both the query and each item are lowercased with the default locale, so matching ignores
        // case: "MOR" becomes "mor", which keeps "Good Morning" and drops "Night".
        filterText = filterText.toLowerCase(Locale.getDefault());
        this.query = filterText;
        items.clear();
        // An empty query restores every item.
        if (filterText.length() == 0) {
            items.addAll(allItems);
        } else {
            for (String item : allItems) {
                if (item.toLowerCase(Locale.getDefault()).contains(filterText)) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (this.items != null) ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            // The layout is picked only when inflating; language is fixed per adapter, so recycled
            // views already have the matching layout.
            int layout = language.equals("English") ? R.layout.adapter_cardview_row_english : R.layout.adapter_cardview_row;
            view = inflater.inflate(layout, parent, false);
        }

        final SearchHolder holder = new SearchHolder(view);
        holder.title.setText(language);
        holder.message.setText(items.get(position));

        String item = items.get(position).toLowerCase(Locale.getDefault());

        // Highlighting runs only after filterItems has stored a query that EmptyChecker does not
        // report empty and the lowercased message contains it.
        if (!EmptyChecker.isEmpty(query) && item.contains(query)) {
            // Only the first match is coloured, using indices from the lowercased text on the
            // displayed text: for "Good Morning" and query "mor", indexOf gives 5, so characters 5
            // up to 8 turn red.
            int indx = item.indexOf(query);
            int endIdx = indx + query.length();
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.message.getText());
            spannable.setSpan(new ForegroundColorSpan(Color.RED), indx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.message.setText(spannable, TextView.BufferType.SPANNABLE);
        }

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation);
                ClipboardUtils.copyToClipboard(context, holder.message.getText().toString(), parent);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation);
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.configure("Share with:", holder.message.getText().toString());
                shareDialog.show();
            }
        });

        final String message = items.get(position);

        if (isFavorite(message)) {
            holder.favoriteButton.setImageResource(R.mipmap.ic_favorite_yellow_24dp);
            // The tag records the shown state so the click handler can toggle without asking the
            // store again.
            holder.favoriteButton.setTag("tag_yellow");
        } else {
            holder.favoriteButton.setImageResource(R.mipmap.ic_favorite_outline_grey600_24dp);
            holder.favoriteButton.setTag("tag_grey");
        }

        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation);
                // A grey tag means the message is not yet a favorite, so a tap adds it; any other
                // tag removes it.
                if (holder.favoriteButton.getTag().toString().equalsIgnoreCase("tag_grey")) {
                    // add to favorites
                    favoritesStore.addFavorite(context, message);
                    MessageUtils.showMessage(parent, R.string.added_to_fav);
                    holder.favoriteButton.setTag("tag_yellow");
                    holder.favoriteButton.setImageResource(R.mipmap.ic_favorite_yellow_24dp);
                } else {
                    // remove from favorites
                    favoritesStore.removeFavorite(context, message);
                    holder.favoriteButton.setTag("tag_grey");
                    holder.favoriteButton.setImageResource(R.mipmap.ic_favorite_outline_grey600_24dp);
                    MessageUtils.showMessage(parent, R.string.fav_removed);
                }
            }
        });

        return view;
    }

    private static class SearchHolder {
        private TextView title;
        private TextView message;
        private ImageView copyButton;
        private ImageView shareButton;
        private ImageView favoriteButton;

        public SearchHolder(View view) {
            this.title = (TextView) view.findViewById(R.id.card_title);
            this.message = (TextView) view.findViewById(R.id.card_message);
            this.copyButton = (ImageView) view.findViewById(R.id.card_copy);
            this.shareButton = (ImageView) view.findViewById(R.id.card_share);
            // The favorite toggle is bound to the view with id card_delete in the card layout.
            this.favoriteButton = (ImageView) view.findViewById(R.id.card_delete);
        }
    }
}
