/*
 * Lists refund records (RefundListDto) as item_after_sale rows, each with a shop name, a status
 * label and a nested list of the refunded goods. holderView builds the label from the return type
 * and return status, then gives the record's goods to a new AfterSaleChildAdapter. It wires three
 * touch targets to the same CallBack with the record's position: the whole item, any goods row and
 * the detail button. newView must have tagged the row with its ViewHolder before holderView casts
 * the tag.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.RefundListDto;
import com.library.adapter.MBaseAdapter;
import com.library.widget.NListView;

import java.util.List;

public class AfterSaleAdapter extends MBaseAdapter<RefundListDto> {

    /**
     * Set through setListener; while it is null every tap is dropped.
     */
    private CallBack callBack;

    public AfterSaleAdapter(Context context, List<RefundListDto> list) {
        super(context, list, R.layout.item_after_sale);
    }

    @Override
    protected void newView(View view, int position) {
        AfterSaleAdapter.ViewHolder holder = new AfterSaleAdapter.ViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, RefundListDto data, int position) {
        AfterSaleAdapter.ViewHolder holder = (AfterSaleAdapter.ViewHolder) view.getTag();
        holder.tvShopname.setText(data.getShopName());
        // Return type 1 selects the refund-only prefix "仅退款". Every other type, including 0 or
        // unexpected values, gets the return-and-refund prefix "退货退款".
        if (data.getReturnType() == 1) {
            // Status codes 1 to 8 and 100 each have a label, and statuses 5 and 7 share the same
            // text. A status outside these codes matches no case and sets no text here.
            switch (data.getReturnStatus()) {
                case 1:
                    holder.tvStauts.setText("仅退款  待商家处理");
                    break;
                case 2:
                    holder.tvStauts.setText("仅退款  待买家退货");
                    break;
                case 3:
                    holder.tvStauts.setText("仅退款  待商家验收");
                    break;
                case 4:
                    holder.tvStauts.setText("仅退款  待商家退款");
                    break;
                case 5:
                    holder.tvStauts.setText("仅退款  退款成功");
                    break;
                case 6:
                    holder.tvStauts.setText("仅退款  待买家处理");
                    break;
                case 7:
                    holder.tvStauts.setText("仅退款  退款成功");
                    break;
                case 8:
                    holder.tvStauts.setText("仅退款  已取消");
                    break;
                case 100:
                    holder.tvStauts.setText("仅退款  退款关闭");
                    break;
            }
        } else {
            // Same status codes as the refund-only branch, with the return-and-refund prefix. For
            // example, type 2 with status 3 shows "退货退款  待商家验收".
            switch (data.getReturnStatus()) {
                case 1:
                    holder.tvStauts.setText("退货退款  待商家处理");
                    break;
                case 2:
                    holder.tvStauts.setText("退货退款  待买家退货");
                    break;
                case 3:
                    holder.tvStauts.setText("退货退款  待商家验收");
                    break;
                case 4:
                    holder.tvStauts.setText("退货退款  待商家退款");
                    break;
                case 5:
                    holder.tvStauts.setText("退货退款  退款成功");
                    break;
                case 6:
                    holder.tvStauts.setText("退货退款  待买家处理");
                    break;
                case 7:
                    holder.tvStauts.setText("退货退款  退款成功");
                    break;
                case 8:
                    holder.tvStauts.setText("退货退款  已取消");
                    break;
                case 100:
                    holder.tvStauts.setText("退货退款  退款关闭");
                    break;
            }
        }
        // A new child adapter is built on every fill, so the nested list shows this record's goods
        // and not those of the record the row showed before. context is inherited from
        // MBaseAdapter.
        AfterSaleChildAdapter adapter = new AfterSaleChildAdapter(context, data.getAppOrderGoodsDtos());
        holder.listView.setAdapter(adapter);

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCallBack(position);
                }
            }
        });
        // A tap on a goods row reports the outer record's position, not the goods index i, so it
        // acts the same as a tap on the rest of the item.
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (callBack != null) {
                    callBack.onCallBack(position);
                }
            }
        });
        // All three listeners capture position and are replaced on each fill, so a reused row
        // reports its current record.
        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCallBack(position);
                }
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.tv_shopname)
        TextView tvShopname;
        @BindView(R.id.listView)
        NListView listView;
        @BindView(R.id.tv_stauts)
        TextView tvStauts;
        @BindView(R.id.btn_detail)
        Button btnDetail;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One callback serves every tap on a record; it gets only the outer list position, and the
     * receiver must look the record up.
     */
    public interface CallBack {
        void onCallBack(int position);
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

}
