/*
 * Adapter for the goods of one class, used as the nested list adapter in each right-panel row.
 * holderView loads the picture and fills the name, subtitle, price and unit. It then sets two
 * click handlers: the row opens the goods detail screen with the goods id and the shared store id,
 * and the add button requests one unit in the cart. A successful add closes the loading dialog,
 * shows a message and posts an event.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.GoodsClassListDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.adapter.MBaseAdapter;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Constant;
import com.library.utils.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CategroyRightChildAdapter extends MBaseAdapter<GoodsClassListDto.GoodListBean> {
    /**
     * Each adapter instance creates its own API proxy from the shared Http client. The right
     * adapter builds a new child adapter on every bind, so each bind creates another proxy.
     */
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    public CategroyRightChildAdapter(Context context, List<GoodsClassListDto.GoodListBean> dataList) {
        super(context, dataList, R.layout.item_categroy_right_child);

    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, final GoodsClassListDto.GoodListBean itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoodsImage(), viewHolder.ivImage);
        viewHolder.tvTitle.setText(itemObject.getGoodsName());
        viewHolder.tvContent.setText(itemObject.getSubtitle());
        viewHolder.tvPrice.setText("¥" + itemObject.getOnlinePrice());
        viewHolder.tvDanwei.setText("/" + itemObject.getSpecUnit());
        // Listeners are reassigned on every bind, so a recycled row's handlers use the current
        // itemObject rather than the one it showed before.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", itemObject.getGoodsId());
                bundle.putString("storeId", Constant.storeId);
                context.startActivity(bundle, GoodsDetailActivity.class);
            }
        });

        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is read from Constant when the button is tapped, not when the row
                // is bound.
                addToCart(context, Constant.storeId, itemObject.getGoodsId());
            }
        });

    }

    /**
     * 添加购物车
     */
    private void addToCart(final BaseActivity context, String storeId, String goodsId) {
        // Request body holds the store id, the goods id and a fixed count of 1, so each tap adds a
        // single unit.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("goodsId", goodsId);
        map.put("count", 1);
        // The dialog is shown before subscribing, and both callbacks dismiss it, so it closes on
        // success and on failure.
        context.showLoadingDialog();
        homeApi.add(map).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        context.dismissLoadingDialog();
                        context.showMessage("加入购物车成功");
                        // Posted only after a successful add, so subscribers to code 3 on the
                        // default EventBus learn that the cart changed.
                        EventBus.getDefault().post(new EventCenter(3));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_danwei)
        TextView tvDanwei;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
