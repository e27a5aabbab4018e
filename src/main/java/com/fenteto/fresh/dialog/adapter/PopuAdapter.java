package com.fenteto.fresh.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Text rows of PopuDialog; the row at current_position is drawn green.
 */
public class PopuAdapter extends MBaseAdapter<String> {

    /**
     * The first row is marked until another is picked.
     */
    public int current_position = 0;

    public PopuAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_popu);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(convertView.findViewById(R.id.tv_name));
    }

    @Override
    protected void holderView(View convertView, String item, int position) {
        TextView tvName = (TextView) convertView.getTag();
        tvName.setText(item);
        tvName.setTextColor(position == current_position ? Color.parseColor("#73AB25") : Color.parseColor("#333333"));
    }
}
