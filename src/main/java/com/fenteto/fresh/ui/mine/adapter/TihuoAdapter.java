/*
 * Shows one row per pickup record: store name, pickup code, order number and pickup time. newView
 * keeps the row's four text views in a ViewHolder tag, and holderView reads it back to fill them
 * in.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.VerifyListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Pickup records: the store, the pickup code, the order number and when it was picked up.
 */
public class TihuoAdapter extends MBaseAdapter<VerifyListDto> {

    public TihuoAdapter(Context context, List<VerifyListDto> list) {
        super(context, list, R.layout.item_tihuo);
    }

    @Override
    protected void newView(View convertView, int position) {
        // Looks up the four text views once and stores them in the view's tag for holderView.
        ViewHolder holder = new ViewHolder();
        holder.tvShopname = convertView.findViewById(R.id.tv_shopname);
        holder.tvCode = convertView.findViewById(R.id.tv_code);
        holder.tvOrdersn = convertView.findViewById(R.id.tv_ordersn);
        holder.tvTime = convertView.findViewById(R.id.tv_time);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, VerifyListDto data, int position) {
        // Expects the ViewHolder stored by newView. The store name is shown as is, and the three
        // values below it each get a fixed label in front.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvShopname.setText(data.getStoreName());
        // String concatenation turns a null value into the text "null" after the label instead of
        // failing.
        holder.tvCode.setText("取件码：" + data.getPickUpCode());
        holder.tvOrdersn.setText("订单编号：" + data.getOrderSn());
        holder.tvTime.setText("提货时间：" + data.getVerifyTime());
    }

    class ViewHolder {
        TextView tvShopname;
        TextView tvCode;
        TextView tvOrdersn;
        TextView tvTime;
    }
}
