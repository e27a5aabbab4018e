/*
 * Binds ShareDto entries to cells built from the item_share layout, showing each entry's name as
 * text and its icon resource as the image. newView stores a ViewHolder with the cell's two child
 * views as the view's tag. holderView casts that tag back, so it relies on newView having run on
 * the same view first.
 */
package com.alrizo.sharesdk;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.adapter.MBaseAdapter;

import java.util.List;

public class ShareAdapter extends MBaseAdapter<ShareDto> {

    public ShareAdapter(Context context, List<ShareDto> datas) {
        super(context, datas, R.layout.item_share);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.icon = convertView.findViewById(R.id.image);
        viewHolder.textView = convertView.findViewById(R.id.share_text);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, ShareDto data, int position) {
        // The tag is the ViewHolder stored by newView; a view without one would fail this cast or
        // leave viewHolder null.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.textView.setText(data.name);
        viewHolder.icon.setImageResource(data.icon);
    }

    class ViewHolder {
        ImageView icon;
        TextView textView;
    }
}
