package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:会员码
 * Opened from the profile tab.
 */
public class VipCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_code;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("会员码");
    }

    @Override
    public void initListener() {

    }
}
