/*
 * Lists recharge options as item_charge rows, showing the amount, an optional bonus-coupon line
 * and a highlight on one chosen option. The highlight follows the public current_position field. A
 * caller that changes it must refresh the list, because rows are only restyled when holderView
 * runs.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.RechargeListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.CheckUtil;

import java.util.List;

public class ChargeAdapter extends MBaseAdapter<RechargeListDto> {

    /**
     * Index of the highlighted option. It starts at 0, so the first option is highlighted until a
     * caller changes it.
     */
    public int current_position;

    public ChargeAdapter(Context context, List<RechargeListDto> list) {
        super(context, list, R.layout.item_charge);
    }

    @Override
    protected void newView(View view, int position) {
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, RechargeListDto data, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tvPrice.setText(data.getRechargeAmount());
        // When CheckUtil.isNull reports no coupon amount, the bonus line is hidden rather than
        // emptied; its text is set below in both cases.
        if (CheckUtil.isNull(data.getCouponAmount())){
            holder.tvZengsong.setVisibility(View.GONE);
        }else {
            holder.tvZengsong.setVisibility(View.VISIBLE);
        }
        holder.tvZengsong.setText("送"+data.getCouponAmount()+"元优惠券");
        // Both branches set the background and both text colours, so a reused row never keeps
        // another option's highlight.
        if (current_position == position) {
            holder.llBg.setBackgroundResource(R.drawable.bg_green2);
            holder.tvPrice.setTextColor(Color.parseColor("#ffffff"));
            holder.tvDanwei.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.llBg.setBackgroundResource(R.drawable.bg_gray3);
            holder.tvPrice.setTextColor(Color.parseColor("#333333"));
            holder.tvDanwei.setTextColor(Color.parseColor("#333333"));
        }
    }

    class ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_danwei)
        TextView tvDanwei;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.tv_zengsong)
        TextView tvZengsong;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
