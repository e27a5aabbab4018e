/*
 * Shows the goods of one refund record as item_after_sale_child rows, each with a picture, a name
 * and a price-per-unit line. AfterSaleAdapter creates one of these for each record's nested list.
 * newView tags each new row with a ViewHolder, and holderView reads it back.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.RefundListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class AfterSaleChildAdapter extends MBaseAdapter<RefundListDto.AppOrderGoodsDtosBean> {

    public AfterSaleChildAdapter(Context context, List<RefundListDto.AppOrderGoodsDtosBean> list) {
        super(context, list, R.layout.item_after_sale_child);
    }

    @Override
    protected void newView(View view, int position) {
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, RefundListDto.AppOrderGoodsDtosBean data, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The picture is loaded through GlideUtil from the goods image value into the row's
        // ImageView.
        GlideUtil.loadPicture(data.getGoodsImage(), holder.ivImage);
        holder.tvTitle.setText(data.getGoodsName());
        // The values are joined as text after a leading space and a yen sign: price 12.5 and unit
        // "kg" give " ¥12.5/kg".
        holder.tvSpec.setText(" ¥" + data.getOnlinePrice() + "/" + data.getSpecUnit());
    }

    class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_spec)
        TextView tvSpec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
