/*
 * Shows the rows of a ledger, each with its remark, creation time and amount. The ViewHolder finds
 * its three text views in its own constructor, newView stores it as the row's tag, and holderView
 * reads it back on every bind.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.BalanceWatersDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Rows of a ledger (balance or reward): what, when, and the signed amount.
 */
public class WaterAdapter extends MBaseAdapter<BalanceWatersDto> {

    public WaterAdapter(Context context, List<BalanceWatersDto> list) {
        super(context, list, R.layout.item_water);
    }

    @Override
    protected void newView(View view, int position) {
        // The ViewHolder constructor does the view lookups, so this is the only setup a new row
        // needs.
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, BalanceWatersDto data, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tvRemark.setText(data.getRemark());
        holder.tvTime.setText(data.getCreateTime());
        // The amount goes to the view as given, with no currency sign or sign prefix added here,
        // so any sign must already be part of the data.
        holder.tvAmount.setText(data.getAmount());
    }

    class ViewHolder {
        TextView tvRemark;
        TextView tvTime;
        TextView tvAmount;

        ViewHolder(View view) {
            tvRemark = view.findViewById(R.id.tv_remark);
            tvTime = view.findViewById(R.id.tv_time);
            tvAmount = view.findViewById(R.id.tv_amount);
        }
    }
}
