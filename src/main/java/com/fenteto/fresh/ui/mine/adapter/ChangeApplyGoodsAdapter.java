/*
 * Turns the goods of a refund request into image rows, using the same row layout as the after-sale
 * adapter. newView caches the image view in a holder kept in the tag. holderView then loads each
 * goods image into that cached view on every bind.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.RefundDtailDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * Thumbnails of the goods of the refund request being changed.
 */
public class ChangeApplyGoodsAdapter extends MBaseAdapter<RefundDtailDto.ShopRefundGoodsesBean> {

    public ChangeApplyGoodsAdapter(Context context, List<RefundDtailDto.ShopRefundGoodsesBean> list) {
        super(context, list, R.layout.item_apply_after_goods);
    }

    @Override
    protected void newView(View convertView, int position) {
        // Looked up once per new row and kept in the tag.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivImage = convertView.findViewById(R.id.iv_image);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, RefundDtailDto.ShopRefundGoodsesBean data, int position) {
        // The tag is the holder stored by newView.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(data.getGoodsImage(), viewHolder.ivImage);
    }

    class ViewHolder {
        ImageView ivImage;
    }
}
