/*
 * Lists categories of messages, showing for each row a name, the number of messages in it and one
 * shared image. Names and categories are parallel by position: names[i] labels categories.get(i),
 * whose array length is the count shown. Each row also records its position on the view so it can
 * be read back from it.
 */
package com.renvoria.mesajati.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvoria.mesajati.R;
import com.renvoria.mesajati.customView.RoundedImageView;
import com.renvoria.mesajati.utils.FontableTextView;
import com.renvoria.mesajati.utils.ImageLoader;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String[]> categories;
    private String[] names;
    /**
     * Drawable resource id used for the image of every row.
     */
    private int imageResource;

    public CategoryAdapter(Context context, String[] names, List<String[]> categories, int imageResource) {
        this.names = names;
        this.categories = categories;
        this.imageResource = imageResource;
        this.inflater = LayoutInflater.from(context);
    }

    public String[] getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public int getCount() {
        // The row count comes from categories alone, so names must be at least as long.
        return (this.categories != null) ? this.categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = inflater.inflate(R.layout.adapter_category_row, parent, false);

        CategoryHolder categoryHolder = new CategoryHolder(view);
        final String[] category = this.getCategory(position);
        categoryHolder.name.setText(names[position]);
        // A category of 12 messages shows "+12"; an empty array shows "+0".
        categoryHolder.count.setText("+" + category.length);
        ImageLoader.displayImage(categoryHolder.image, "drawable://" + imageResource);

        // The key is a resource id, as View.setTag(int, Object) requires of its keys.
        view.setTag(R.string.tag_position, position);
        return view;
    }

    private static class CategoryHolder {
        private RoundedImageView image;
        private FontableTextView name;
        private FontableTextView count;

        public CategoryHolder(View view) {
            this.image = (RoundedImageView) view.findViewById(R.id.img_adapter_category_row_category);
            this.name = (FontableTextView) view.findViewById(R.id.tv_adapter_category_row_name);
            this.count = (FontableTextView) view.findViewById(R.id.tv_adapter_category_row_count);
        }
    }
}
