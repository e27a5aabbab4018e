/*
 * Shows the goods of a refund detail (RefundDtailDto.ShopRefundGoodsesBean) with the same
 * item_after_sale_child layout as AfterSaleChildAdapter, filling the picture, name and price per
 * unit. newView tags each row with a ViewHolder, and holderView reads it back.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.RefundDtailDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class AfterSaleDetailAdapter extends MBaseAdapter<RefundDtailDto.ShopRefundGoodsesBean> {

    public AfterSaleDetailAdapter(Context context, List<RefundDtailDto.ShopRefundGoodsesBean> list) {
        super(context, list, R.layout.item_after_sale_child);
    }

    @Override
    protected void newView(View view, int position) {
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, RefundDtailDto.ShopRefundGoodsesBean data, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The picture comes from the goods image value, loaded into the row's ImageView through
        // GlideUtil.
        GlideUtil.loadPicture(data.getGoodsImage(), holder.ivImage);
        holder.tvTitle.setText(data.getGoodsName());
        // Unlike the after-sale child rows there is no leading space: price 8 with unit "box"
        // shows as "¥8/box".
        holder.tvSpec.setText("¥"+data.getOnlinePrice()+ "/"+data.getSpecUnit());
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
