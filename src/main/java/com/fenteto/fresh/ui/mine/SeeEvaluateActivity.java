package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:查看评价
 * Opened from the order list and the order detail with the bundle key "orderId".
 */
public class SeeEvaluateActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_evaluate;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("查看评价");
    }

    @Override
    public void initListener() {

    }
}
