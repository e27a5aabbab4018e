/*
 * Adapter for reason rows that colours the row at current_position green and every other row dark
 * grey. A change to current_position only shows on the next redraw of the rows.
 */
package com.fenteto.fresh.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.ReasonListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Reason rows of ReasonDialog; the row at current_position is drawn green.
 */
public class ReasonAdapter extends MBaseAdapter<ReasonListDto> {

    /**
     * -1 until a row is picked.
     */
    public int current_position = -1;

    public ReasonAdapter(Context context, List<ReasonListDto> list) {
        super(context, list, R.layout.item_reason);
    }

    @Override
    protected void newView(View convertView, int position) {
        // holderView reads back the TextView that is stored here as the row's tag.
        convertView.setTag(convertView.findViewById(R.id.tv_reason));
    }

    @Override
    protected void holderView(View convertView, ReasonListDto item, int position) {
        TextView tvReason = (TextView) convertView.getTag();
        tvReason.setText(item.getReasonInfo());
        // At the starting value of -1 no position matches, so every row starts grey.
        tvReason.setTextColor(position == current_position ? Color.parseColor("#73AB25") : Color.parseColor("#333333"));
    }
}
