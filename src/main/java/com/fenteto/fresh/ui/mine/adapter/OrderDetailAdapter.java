/*
 * Shows each goods line of an order and turns taps on its three action buttons into CallBack calls
 * that carry the row position. newView looks up the row's views once and keeps them in a
 * ViewHolder stored as the view's tag. holderView reads that holder back, fills in the line's
 * data, and shows at most one button, chosen from the line's refund id and the shared state field.
 * It then attaches one listener to all three buttons. The owning screen supplies both state and
 * the CallBack, and each is read at bind or click time, so a later change takes effect on the next
 * bind or tap.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.OrderDetailDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * Goods lines of the order detail. A line with a refund offers "see after-sale"; otherwise the
 * order state decides: 20 (paid) offers a refund, 30 and 40 an after-sale request. The caller sets
 * state before notifyDataSetChanged.
 */
public class OrderDetailAdapter extends MBaseAdapter<OrderDetailDto.OrderGoodsListBean> {

    /**
     * The state of the whole order (0/10/20/30/40).
     */
    public int state;

    /**
     * Null until setCallBack is called; taps that come before then are dropped by the null check
     * in the listener.
     */
    private CallBack callBack;

    public OrderDetailAdapter(Context context, List<OrderDetailDto.OrderGoodsListBean> list) {
        super(context, list, R.layout.item_order_detail);
    }

    @Override
    protected void newView(View convertView, int position) {
        // The holder is kept in the row view's tag, so holderView can reach these views without
        // another findViewById.
        ViewHolder holder = new ViewHolder();
        holder.ivImage = convertView.findViewById(R.id.iv_image);
        holder.tvName = convertView.findViewById(R.id.tv_name);
        holder.tvSpec = convertView.findViewById(R.id.tv_spec);
        holder.tvPrice = convertView.findViewById(R.id.tv_price);
        holder.tvNum = convertView.findViewById(R.id.tv_num);
        holder.btnTuikuan = convertView.findViewById(R.id.btn_tuikuan);
        holder.btnAfter = convertView.findViewById(R.id.btn_after);
        holder.btnSeeAfter = convertView.findViewById(R.id.btn_see_after);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, OrderDetailDto.OrderGoodsListBean data, int position) {
        // Relies on newView having stored a ViewHolder on this same view; any other tag would make
        // the cast fail.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(data.getGoodsImage(), holder.ivImage);
        holder.tvName.setText(data.getGoodsName());
        holder.tvSpec.setText(data.getSpecUnit());
        holder.tvPrice.setText("￥" + data.getGoodsPrice());
        holder.tvNum.setText("x" + data.getGoodsNum());

        // All three buttons are hidden first because a recycled row may still show the button of
        // the line it held before, and at most one is then turned back on.
        holder.btnTuikuan.setVisibility(View.GONE);
        holder.btnAfter.setVisibility(View.GONE);
        holder.btnSeeAfter.setVisibility(View.GONE);
        // A refund id wins over the order state: with state 20 and a refund id set, only the
        // see-after-sale button shows. States other than 20, 30 or 40 with no refund id show no
        // button.
        if (!CheckUtil.isNull(data.getRefundId())) {
            holder.btnSeeAfter.setVisibility(View.VISIBLE);
        } else if (state == 20) {
            holder.btnTuikuan.setVisibility(View.VISIBLE);
        } else if (state == 30 || state == 40) {
            holder.btnAfter.setVisibility(View.VISIBLE);
        }

        // The listener holds the position of this bind and reads callBack only when tapped, so a
        // CallBack set after binding still receives the taps.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack == null) {
                    return;
                }
                // Picks the call by the id of the tapped button; any other view using this
                // listener is ignored.
                switch (v.getId()) {
                    case R.id.btn_tuikuan:
                        callBack.onTuiKuan(position);
                        break;
                    case R.id.btn_after:
                        callBack.onApplyAfterSale(position);
                        break;
                    case R.id.btn_see_after:
                        callBack.onSeeAfter(position);
                        break;
                }
            }
        };
        holder.btnTuikuan.setOnClickListener(listener);
        holder.btnAfter.setOnClickListener(listener);
        holder.btnSeeAfter.setOnClickListener(listener);
    }

    /**
     * Replaces any earlier CallBack, and null turns the buttons into no-ops. No rebind is needed
     * because the listener reads the field at tap time.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvNum;
        Button btnTuikuan;
        Button btnAfter;
        Button btnSeeAfter;
    }

    /**
     * Each method gets the list position of the tapped line, which the caller maps back to its own
     * data list.
     */
    public interface CallBack {
        void onApplyAfterSale(int position);

        void onTuiKuan(int position);

        void onSeeAfter(int position);
    }
}
