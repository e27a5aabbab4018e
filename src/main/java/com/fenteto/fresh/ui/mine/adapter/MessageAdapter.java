/*
 * Fills the message rows. newView caches the dot, title and time views in a holder kept in the
 * tag. holderView sets them on every bind, so a recycled row always takes the new message's read
 * state.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.MessageDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Message rows: title and time, with a red dot while unread.
 */
public class MessageAdapter extends MBaseAdapter<MessageDto> {

    public MessageAdapter(Context context, List<MessageDto> list) {
        super(context, list, R.layout.item_message);
    }

    @Override
    protected void newView(View view, int position) {
        // The holder looks up its views once, in its constructor.
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, MessageDto data, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Only isRead 1 hides the dot; any other value shows it. INVISIBLE keeps the dot's space,
        // so the row layout does not shift.
        holder.vUnread.setVisibility(data.getIsRead() == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.tvTitle.setText(data.getTitle());
        holder.tvTime.setText(data.getCreateTime());
    }

    static class ViewHolder {
        View vUnread;
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View view) {
            vUnread = view.findViewById(R.id.v_unread);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
