package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.OrderDetailDto;
import com.library.activity.BaseActivity;
import com.library.utils.GlideUtil;

/**
 * 申请售后, first step: the goods item and the choice between 仅退款 and 退货退款, which opens
 * ApplyAfterActivity with the same order and position. ApplyAfterActivity closes this screen once
 * the request is sent.
 */
public class ApplyTuikuanActivity extends BaseActivity {

    private int position;
    /**
     * 1 = the order is paid but not shipped (OrderDetailActivity's onTuiKuan): only a refund is
     * offered; 0 = any after-sale.
     */
    private int type;
    private OrderDetailDto dto;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // position indexes dto's order goods list. The dto must be present and the index in range,
        // or initActivity throws.
        position = bundle.getInt("position");
        // When the key is absent, the type defaults to 0, which allows any after-sale.
        type = bundle.getInt("type");
        dto = (OrderDetailDto) bundle.getSerializable("OrderDetailDto");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_tuikuan;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("申请售后");
        ImageView ivImage = findViewById(R.id.iv_image);
        TextView tvName = findViewById(R.id.tv_name);
        GlideUtil.loadPicture(dto.getOrderGoodsList().get(position).getGoodsImage(), ivImage);
        tvName.setText(dto.getOrderGoodsList().get(position).getGoodsName());
        // With type 1, only 仅退款 stays visible.
        if (type == 1) {
            findViewById(R.id.tv_tuihuo).setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_tuikuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply(ApplyAfterActivity.TYPE_TUIKUAN);
            }
        });
        findViewById(R.id.tv_tuihuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply(ApplyAfterActivity.TYPE_ALL);
            }
        });
    }

    private void apply(int applyType) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The "type" sent on is one of ApplyAfterActivity's TYPE_ constants, not this screen's 0
        // or 1.
        bundle.putInt("type", applyType);
        // The whole order is passed on, so ApplyAfterActivity reads the same goods item by the
        // same position.
        bundle.putSerializable("OrderDetailDto", dto);
        startActivity(bundle, ApplyAfterActivity.class);
    }
}
