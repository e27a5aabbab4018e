/*
 * Binds each GoodsSearchDto to a card and sets two listeners on every bind. A tap on the card
 * opens GoodsDetailActivity with the goods id and the current store id, and the plus icon calls
 * addToCart. addToCart sends one unit of that goods for the current store through HomeApi, keeps a
 * loading dialog up until the reply and posts an EventCenter on the default EventBus when it
 * succeeds. The context it uses must offer startActivity with a bundle, the loading dialog,
 * applySchedulers and showMessage.
 */
package com.fenteto.fresh.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.ui.category.adapter.GoodsDetailActivity;
import com.fenteto.fresh.utils.ToastUtils;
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

/**
 * Goods cards: image, name, subtitle, price and unit. A tap opens the goods detail and the plus
 * button adds one unit to the cart of the current store, as CategroyRightChildAdapter does.
 */
public class HomeGoodsAdapter extends MBaseAdapter<GoodsSearchDto> {
    /**
     * One HomeApi per adapter, created with it and used for every add-to-cart request.
     */
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    public HomeGoodsAdapter(Context context, List<GoodsSearchDto> dataList) {
        super(context, dataList, R.layout.item_home_goods);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.llItem = convertView.findViewById(R.id.ll_item);
        viewHolder.ivImage = convertView.findViewById(R.id.iv_image);
        viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
        viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
        viewHolder.tvPrice = convertView.findViewById(R.id.tv_price);
        viewHolder.tvDanwei = convertView.findViewById(R.id.tv_danwei);
        viewHolder.ivAdd = convertView.findViewById(R.id.iv_add);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final GoodsSearchDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoodsImage(), viewHolder.ivImage);
        viewHolder.tvTitle.setText(itemObject.getGoodsName());
        viewHolder.tvContent.setText(itemObject.getSubtitle());
        // With an online price of 9.9 and a unit of kg, the card reads ¥9.9 followed by /kg.
        viewHolder.tvPrice.setText("¥" + itemObject.getOnlinePrice());
        viewHolder.tvDanwei.setText("/" + itemObject.getSpecUnit());
        // Set again on every bind, so a recycled card acts on its current goods.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", itemObject.getGoodsId());
                // Constant.storeId is read at tap time, so the detail opens for the store that is
                // current then.
                bundle.putString("storeId", Constant.storeId);
                context.startActivity(bundle, GoodsDetailActivity.class);
            }
        });
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemObject is the final parameter of this bind, so the goodsId sent belongs to
                // the goods the card shows now.
                addToCart(itemObject.getGoodsId());
            }
        });
    }

    /**
     * 添加购物车
     */
    private void addToCart(String goodsId) {
        // The count is always 1, and each tap sends its own request; the store comes from
        // Constant.storeId at tap time.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", Constant.storeId);
        map.put("goodsId", goodsId);
        map.put("count", 1);
        // The dialog opens before the request and both callbacks close it, so it stays up only
        // until a reply or an error arrives.
        context.showLoadingDialog();
        homeApi.add(map).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        context.dismissLoadingDialog();
                        context.showMessage("加入购物车成功");
                        // The EventCenter with code 3 goes to whatever subscribes on the default
                        // bus; this adapter does not read it back.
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
        LinearLayout llItem;
        ImageView ivImage;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;
        TextView tvDanwei;
        ImageView ivAdd;
    }
}
