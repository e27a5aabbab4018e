/*
 * Lists the messages of a refund negotiation: avatar, nickname, time, text and an optional grid of
 * the pictures sent with each message. newView stores the row's views in a ViewHolder tag, and
 * holderView reads it back to fill them. The picture grid is hidden for messages without pictures;
 * otherwise it gets a fresh ImageAdapter built from a copy of the picture list.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.ConsultDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Negotiation history of a refund: who said what and when, with the pictures sent along.
 */
public class RefundHistoryAdapter extends MBaseAdapter<ConsultDto> {

    public RefundHistoryAdapter(Context context, List<ConsultDto> list) {
        super(context, list, R.layout.item_refund_history);
    }

    @Override
    protected void newView(View convertView, int position) {
        // Each field is looked up once here and reused on every later bind of this view.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivHead = convertView.findViewById(R.id.iv_head);
        viewHolder.tvName = convertView.findViewById(R.id.tv_name);
        viewHolder.tvTime = convertView.findViewById(R.id.tv_time);
        viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
        viewHolder.gridView = convertView.findViewById(R.id.gridView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, ConsultDto data, int position) {
        // Expects the ViewHolder that newView stored on this view.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(data.getAvatar(), viewHolder.ivHead);
        viewHolder.tvName.setText(data.getNickname());
        viewHolder.tvTime.setText(data.getCreateTime());
        viewHolder.tvContent.setText(data.getContent());
        // Treats a null list the same as an empty one, so messages without pictures take no grid
        // space and never reach the ImageAdapter.
        if (data.getPictures() == null || data.getPictures().size() == 0) {
            viewHolder.gridView.setVisibility(View.GONE);
        } else {
            viewHolder.gridView.setVisibility(View.VISIBLE);
            // max = the number of pictures, so the grid shows no add-photo cell.
            ArrayList<String> pictures = new ArrayList<>(data.getPictures());
            // A new ImageAdapter is built on every bind, so a recycled row never keeps the
            // previous message's pictures.
            viewHolder.gridView.setAdapter(new ImageAdapter(context, pictures, pictures.size()));
        }
    }

    class ViewHolder {
        CircleImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        NGridView gridView;
    }
}
