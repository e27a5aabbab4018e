package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:优惠券
 * Opened from the profile tab.
 */
public class CouponActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("优惠券");
    }

    @Override
    public void initListener() {

    }
}
