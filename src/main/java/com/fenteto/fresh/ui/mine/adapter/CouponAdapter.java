/*
 * Fills the coupon rows. newView caches the four text views in a holder kept in the row's tag, and
 * holderView writes one coupon into them on every bind. The threshold text is chosen from the
 * parsed limit amount.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.CouponListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.StringUtil;

import java.util.List;

/**
 * Coupon rows: amount, name, threshold and the days it is valid.
 */
public class CouponAdapter extends MBaseAdapter<CouponListDto> {

    public CouponAdapter(Context context, List<CouponListDto> list) {
        super(context, list, R.layout.item_coupon);
    }

    /**
     * The holder finds its views once, in its constructor.
     */
    @Override
    protected void newView(View view, int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, CouponListDto data, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The amount is shown as received, after a "¥" sign.
        holder.tvAmount.setText("¥" + data.getCouponAmount());
        holder.tvName.setText(data.getCouponName());
        // The limit is parsed to a number. Above zero it reads, for example for "50", "满50元可用"; at
        // zero, for example "0", it reads "无门槛".
        holder.tvLimit.setText(StringUtil.toDouble(data.getLimitAmount()) > 0 ? "满" + data.getLimitAmount() + "元可用" : "无门槛");
        // Start and end times are joined as sent, with " 至 " between them.
        holder.tvTime.setText(data.getStartTime() + " 至 " + data.getEndTime());
    }

    static class ViewHolder {
        TextView tvAmount;
        TextView tvName;
        TextView tvLimit;
        TextView tvTime;

        ViewHolder(View view) {
            tvAmount = view.findViewById(R.id.tv_amount);
            tvName = view.findViewById(R.id.tv_name);
            tvLimit = view.findViewById(R.id.tv_limit);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
