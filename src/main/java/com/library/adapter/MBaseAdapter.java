package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.library.activity.BaseActivity;

import java.util.List;

/**
 * List adapter over the caller's own list (the caller changes it, then calls
 * notifyDataSetChanged). A row is inflated from layoutId and handed once to newView, which sets its
 * holder as the tag; every getView then calls holderView with the row's item.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    /**
     * The screen the adapter lives in; the context given must be a BaseActivity.
     */
    protected BaseActivity context;
    protected List<T> list;
    private int layoutId;

    /**
     * The cast throws ClassCastException when context is not a BaseActivity. The list is kept by
     * reference, and a null list counts as empty.
     */
    public MBaseAdapter(Context context, List<T> list, int layoutId) {
        this.context = (BaseActivity) context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // newView runs only for a newly inflated row. A recycled row keeps the holder it got then,
        // so holderView must set every field again.
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the row's layout params from its XML
            // without adding the row to the list.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            newView(convertView, position);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }

    protected abstract void newView(View convertView, int position);

    protected abstract void holderView(View convertView, T item, int position);
}
