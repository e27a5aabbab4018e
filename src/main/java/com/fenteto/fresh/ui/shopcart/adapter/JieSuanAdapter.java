/*
 * Shows the goods lines of the checkout screen: image, name, spec, pay price and total count.
 * newView stores the row's five views in a ViewHolder tag, and holderView reads that holder back
 * and fills it from one checkout line.
 */
package com.fenteto.fresh.ui.shopcart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.CheckoutDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * Goods lines of the checkout screen: image, name, spec, unit price and count.
 */
public class JieSuanAdapter extends MBaseAdapter<CheckoutDto.CartOrderVoListBean> {

    public JieSuanAdapter(Context context, List<CheckoutDto.CartOrderVoListBean> dataList) {
        super(context, dataList, R.layout.item_jiesuan);
    }

    @Override
    protected void newView(View convertView, int position) {
        // The views are looked up once per row view and kept in its tag.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivImage = convertView.findViewById(R.id.iv_image);
        viewHolder.tvName = convertView.findViewById(R.id.tv_name);
        viewHolder.tvSpec = convertView.findViewById(R.id.tv_spec);
        viewHolder.tvPrice = convertView.findViewById(R.id.tv_price);
        viewHolder.tvCount = convertView.findViewById(R.id.tv_count);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, CheckoutDto.CartOrderVoListBean item, int position) {
        // Expects the ViewHolder stored by newView on this view.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(item.getGoodsImage(), viewHolder.ivImage);
        viewHolder.tvName.setText(item.getGoodsName());
        viewHolder.tvSpec.setText(item.getSpecUnit());
        // The price shown is the pay price of the line, prefixed with the yuan sign.
        viewHolder.tvPrice.setText("¥" + item.getGoodsPayPrice());
        // The count is the line's total item count, shown after an "x", so 3 reads as "x3".
        viewHolder.tvCount.setText("x" + item.getItemTotalNum());
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvCount;
    }
}
