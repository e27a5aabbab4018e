/*
 * Fills the order rows and passes their taps out. newView caches the row's views in a holder. On
 * every bind, holderView rebuilds the goods lines, counts them for the total text, hides all
 * buttons, shows those of the order state, and then attaches one fresh listener to the six buttons
 * and the row. The listener reads callBack at tap time and sorts taps by view id, so a tap does
 * nothing while no CallBack is set.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.OrderDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * Order list adapter. Each row shows the store, the state, the goods lines and the amount, and
 * offers the buttons of its state: 10 cancel/pay, 30 confirm receipt, 40 evaluate or see the
 * evaluation, 0 and 40 delete. A tap on the row opens the detail. Every action goes to CallBack
 * with the row position.
 */
public class OrderAdapter extends MBaseAdapter<OrderDto> {

    /**
     * May be null; taps are ignored until setCallBack supplies one.
     */
    private CallBack callBack;

    public OrderAdapter(Context context, List<OrderDto> list) {
        super(context, list, R.layout.item_order);
    }

    @Override
    protected void newView(View convertView, int position) {
        // All lookups happen once per new row; holderView only reads the cached views.
        ViewHolder holder = new ViewHolder();
        holder.tvShopname = convertView.findViewById(R.id.tv_shopname);
        holder.tvStauts = convertView.findViewById(R.id.tv_stauts);
        holder.llGoods = convertView.findViewById(R.id.ll_goods);
        holder.tvTotalPrice = convertView.findViewById(R.id.tv_total_price);
        holder.llBottom = convertView.findViewById(R.id.ll_bottom);
        holder.btnDelete = convertView.findViewById(R.id.btn_delete);
        holder.btnCanlce = convertView.findViewById(R.id.btn_canlce);
        holder.btnPay = convertView.findViewById(R.id.btn_pay);
        holder.btnConfrimOrder = convertView.findViewById(R.id.btn_confrim_order);
        holder.btnEvaluate = convertView.findViewById(R.id.btn_evaluate);
        holder.btnSeeEvaluate = convertView.findViewById(R.id.btn_see_evaluate);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, OrderDto data, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvShopname.setText(data.getStoreName());

        // The goods lines are rebuilt on every bind, so a recycled row never keeps another
        // order's goods.
        holder.llGoods.removeAllViews();
        // Counts goods lines, not units: two lines with quantities 3 and 1 give "共2种商品".
        int count = 0;
        // A null goods list shows no lines and a count of 0.
        if (data.getOrderGoodsList() != null) {
            for (OrderDto.OrderGoodsListBean goods : data.getOrderGoodsList()) {
                // Inflated with llGoods as parent for its layout params but not attached, then
                // added explicitly below.
                View item = LayoutInflater.from(context).inflate(R.layout.item_order_goods, holder.llGoods, false);
                GlideUtil.loadPicture(goods.getGoodsImage(), (ImageView) item.findViewById(R.id.iv_image));
                ((TextView) item.findViewById(R.id.tv_name)).setText(goods.getGoodsName());
                ((TextView) item.findViewById(R.id.tv_spec)).setText(goods.getSpecUnit());
                ((TextView) item.findViewById(R.id.tv_price)).setText("￥" + goods.getGoodsPrice());
                ((TextView) item.findViewById(R.id.tv_num)).setText("x" + goods.getGoodsNum());
                holder.llGoods.addView(item);
                count++;
            }
        }
        // For example, 3 lines and a payment of 58.5 read "共3种商品  实付：￥58.5".
        holder.tvTotalPrice.setText("共" + count + "种商品  实付：￥" + data.getPayment());

        // Every button is hidden first; the state then shows its own ones.
        holder.btnDelete.setVisibility(View.GONE);
        holder.btnCanlce.setVisibility(View.GONE);
        holder.btnPay.setVisibility(View.GONE);
        holder.btnConfrimOrder.setVisibility(View.GONE);
        holder.btnEvaluate.setVisibility(View.GONE);
        holder.btnSeeEvaluate.setVisibility(View.GONE);
        // Reset to visible because state 20 and unknown states hide the bar, and the row may be
        // reused.
        holder.llBottom.setVisibility(View.VISIBLE);
        switch (data.getState()) {
            case 10:
                holder.tvStauts.setText("等待买家付款");
                holder.btnCanlce.setVisibility(View.VISIBLE);
                holder.btnPay.setVisibility(View.VISIBLE);
                break;
            // A paid order offers no action, so the whole button bar is hidden.
            case 20:
                holder.tvStauts.setText("买家已付款");
                holder.llBottom.setVisibility(View.GONE);
                break;
            case 30:
                // Delivery type 1 reads "shipped"; any other type reads "picked".
                holder.tvStauts.setText(data.getDeliveryType() == 1 ? "卖家已发货" : "卖家已拣货");
                holder.btnConfrimOrder.setVisibility(View.VISIBLE);
                break;
            case 40:
                holder.tvStauts.setText("交易成功");
                holder.btnDelete.setVisibility(View.VISIBLE);
                // Evaluate state 1 means the order has been evaluated already.
                if (data.getEvaluateState() == 1) {
                    holder.btnSeeEvaluate.setVisibility(View.VISIBLE);
                } else {
                    holder.btnEvaluate.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                holder.tvStauts.setText("交易关闭");
                holder.btnDelete.setVisibility(View.VISIBLE);
                break;
            // An unknown state shows an empty status and no buttons.
            default:
                holder.tvStauts.setText("");
                holder.llBottom.setVisibility(View.GONE);
                break;
        }

        // New listeners on every bind, so the captured position matches the row shown.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no CallBack set, the tap is dropped.
                if (callBack == null) {
                    return;
                }
                // Any view other than the six buttons, that is the row itself, falls to the
                // default branch and opens the detail.
                switch (v.getId()) {
                    case R.id.btn_delete:
                        callBack.onDeleteOrder(position);
                        break;
                    case R.id.btn_canlce:
                        callBack.onCancle(position);
                        break;
                    case R.id.btn_pay:
                        callBack.onPay(position);
                        break;
                    case R.id.btn_confrim_order:
                        callBack.onComfirmOrder(position);
                        break;
                    case R.id.btn_evaluate:
                        callBack.onEvaluate(position);
                        break;
                    case R.id.btn_see_evaluate:
                        callBack.onSeeEvaulate(position);
                        break;
                    default:
                        callBack.onOrderDetail(position);
                        break;
                }
            }
        };
        holder.btnDelete.setOnClickListener(listener);
        holder.btnCanlce.setOnClickListener(listener);
        holder.btnPay.setOnClickListener(listener);
        holder.btnConfrimOrder.setOnClickListener(listener);
        holder.btnEvaluate.setOnClickListener(listener);
        holder.btnSeeEvaluate.setOnClickListener(listener);
        // The row shares the listener; its tap reaches the default branch.
        convertView.setOnClickListener(listener);
    }

    /**
     * Can be set at any time; the listener reads the field on each tap, so rows bound earlier use
     * the new CallBack.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Views of one row, found once in newView.
     */
    class ViewHolder {
        TextView tvShopname;
        TextView tvStauts;
        LinearLayout llGoods;
        TextView tvTotalPrice;
        LinearLayout llBottom;
        Button btnDelete;
        Button btnCanlce;
        Button btnPay;
        Button btnConfrimOrder;
        Button btnEvaluate;
        Button btnSeeEvaluate;
    }

    /**
     * Each method gets the adapter position of the tapped row, which indexes the list given to the
     * constructor.
     */
    public interface CallBack {
        void onOrderDetail(int position);

        void onCancle(int position);

        void onPay(int position);

        void onComfirmOrder(int position);

        void onEvaluate(int position);

        void onSeeEvaulate(int position);

        void onDeleteOrder(int position);
    }
}
