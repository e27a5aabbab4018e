package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:查看物流
 * Opened from the order detail with the bundle keys "orderId", "rider" and "riderPhone".
 */
public class SeeLogisticsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_logistics;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("查看物流");
    }

    @Override
    public void initListener() {

    }
}
