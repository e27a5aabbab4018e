/*
 * Shows the rows of a shopping cart and reports every tap on a row's controls to a CallBack,
 * together with the row position. newView stores the row's views in a ViewHolder tag. holderView
 * fills them from the item and attaches one shared listener to five of them. The check mark, the
 * plus and minus buttons and the goods image and name each call a different CallBack method. The
 * adapter changes no data itself; the CallBack's owner changes the list and refreshes the adapter.
 */
package com.fenteto.fresh.ui.shopcart.adapter;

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
 * Rows of the cart: check mark, image, name, spec, price and count with +/- buttons. Every tap is
 * handed to the CallBack with the row position; the fragment decides what it does.
 */
public class ShopCartAdapter extends MBaseAdapter<CartListDto.CartItemResultListBean> {

    /**
     * Read when a tap happens, not at bind time. While it is null, taps on the row do nothing.
     */
    private CallBack callBack;

    public ShopCartAdapter(Context context, List<CartListDto.CartItemResultListBean> dataList) {
        super(context, dataList, R.layout.item_shop_cart);
    }

    /**
     * May be called before or after the rows are bound, because the listeners look the field up on
     * each tap.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void newView(View convertView, int position) {
        // Each view is looked up once and kept in the row's tag, so binding does no findViewById.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivCheck = convertView.findViewById(R.id.iv_check);
        viewHolder.ivImage = convertView.findViewById(R.id.iv_image);
        viewHolder.tvName = convertView.findViewById(R.id.tv_name);
        viewHolder.tvSpec = convertView.findViewById(R.id.tv_spec);
        viewHolder.tvPrice = convertView.findViewById(R.id.tv_price);
        viewHolder.tvCount = convertView.findViewById(R.id.tv_count);
        viewHolder.ivJian = convertView.findViewById(R.id.iv_jian);
        viewHolder.ivAdd = convertView.findViewById(R.id.iv_add);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, CartListDto.CartItemResultListBean item, final int position) {
        // Expects the ViewHolder stored by newView on this same view.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Every bind sets the icon from isCheck, so a recycled row does not keep the previous
        // item's check state.
        viewHolder.ivCheck.setImageResource(item.isCheck() ? R.mipmap.btn_checklist_s : R.mipmap.btn_checklist_n);
        GlideUtil.loadPicture(item.getGoodsImage(), viewHolder.ivImage);
        viewHolder.tvName.setText(item.getGoodsName());
        viewHolder.tvSpec.setText(item.getSpecUnit());
        viewHolder.tvPrice.setText("¥" + item.getGoodsPayPrice());
        // String.valueOf is used because setText with an int would read the count as a resource
        // id.
        viewHolder.tvCount.setText(String.valueOf(item.getItemTotalNum()));
        // The listeners are set again on every bind so a recycled row reports its current position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack == null) {
                    return;
                }
                // The tapped view's id picks the call. Any id not listed, which covers the image
                // and the name, opens the goods detail.
                switch (v.getId()) {
                    case R.id.iv_check:
                        callBack.onCheck(position);
                        break;
                    case R.id.iv_add:
                        callBack.onAddCount(position);
                        break;
                    case R.id.iv_jian:
                        callBack.onJianCount(position);
                        break;
                    default:
                        callBack.onGoodsDetail(position);
                        break;
                }
            }
        };
        // Exactly these five views get the listener, so taps elsewhere in the row, such as on the
        // price or spec, do nothing.
        viewHolder.ivCheck.setOnClickListener(listener);
        viewHolder.ivAdd.setOnClickListener(listener);
        viewHolder.ivJian.setOnClickListener(listener);
        viewHolder.ivImage.setOnClickListener(listener);
        viewHolder.tvName.setOnClickListener(listener);
    }

    /**
     * Each method receives the adapter position of the tapped row.
     */
    public interface CallBack {
        void onCheck(int position);

        void onAddCount(int position);

        void onJianCount(int position);

        void onGoodsDetail(int position);
    }

    class ViewHolder {
        ImageView ivCheck;
        ImageView ivImage;
        TextView tvName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvCount;
        ImageView ivJian;
        ImageView ivAdd;
    }
}
