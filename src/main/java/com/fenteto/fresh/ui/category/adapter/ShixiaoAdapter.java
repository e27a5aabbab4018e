/*
 * Renders each failed cart entry from CartListDto as a list row with its image, name, unit and
 * price, filled in through a ViewHolder kept as the row's tag.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.CartListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * The cart's goods that can no longer be bought: image, name, unit and price under a "失效" mark.
 */
public class ShixiaoAdapter extends MBaseAdapter<CartListDto.FailureGoodsListBean> {

    public ShixiaoAdapter(Context context, List<CartListDto.FailureGoodsListBean> dataList) {
        super(context, dataList, R.layout.item_shixiao);
    }

    @Override
    protected void newView(View convertView, int position) {
        // Looks up the four views once per inflated row and caches them in the tag, so rebinding a
        // recycled row skips findViewById.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivImage = convertView.findViewById(R.id.iv_image);
        viewHolder.tvName = convertView.findViewById(R.id.tv_name);
        viewHolder.tvSpec = convertView.findViewById(R.id.tv_spec);
        viewHolder.tvPrice = convertView.findViewById(R.id.tv_price);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, CartListDto.FailureGoodsListBean itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoodsImage(), viewHolder.ivImage);
        viewHolder.tvName.setText(itemObject.getGoodsName());
        // The spec unit is shown as given, with no slash in front of it, unlike the goods cards of
        // HomeGoodsAdapter.
        viewHolder.tvSpec.setText(itemObject.getSpecUnit());
        // The pay price is shown as given after the yen sign, e.g. a price of 12.5 reads ¥12.5.
        viewHolder.tvPrice.setText("¥" + itemObject.getGoodsPayPrice());
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvSpec;
        TextView tvPrice;
    }
}
