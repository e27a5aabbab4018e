package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenteto.fresh.R;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.ArrayList;

/**
 * Photo grid of local image paths. While fewer than max photos are chosen, one more cell follows
 * them at position list.size(): the add-photo cell, which callers answer by opening the picker.
 */
public class ImageAdapter extends MBaseAdapter<String> {

    /**
     * The cap on photos. With max 3 and two paths, getCount is 3 and position 2 is the add cell.
     * With three paths it stays 3 and there is no add cell.
     */
    private int max;
    private OnItemClick onItemClick;

    public ImageAdapter(Context context, ArrayList<String> list, int max) {
        super(context, list, R.layout.item_image);
        this.max = max;
    }

    @Override
    public int getCount() {
        // One extra cell for adding photos until the list is full.
        return list.size() < max ? list.size() + 1 : list.size();
    }

    @Override
    public String getItem(int position) {
        // The add-photo cell has no path.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivImage = convertView.findViewById(R.id.iv_image);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, String path, final int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Only the extra cell has position list.size(), and its path is null.
        if (position == list.size()) {
            viewHolder.ivImage.setImageResource(R.drawable.ic_image_add);
        } else {
            GlideUtil.loadPicture(path, viewHolder.ivImage);
        }
        // A new listener is set on every bind so the position matches the cell shown. Callers tell
        // the add cell apart by position == list.size().
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClick != null) {
                    onItemClick.onclick(position);
                }
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onclick(int position);
    }

    class ViewHolder {
        ImageView ivImage;
    }
}
