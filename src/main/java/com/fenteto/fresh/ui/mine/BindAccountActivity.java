package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:绑定账号
 * Opened from the settings screen; not the login flow's BindAcountActivity.
 */
public class BindAccountActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("绑定账号");
    }

    @Override
    public void initListener() {

    }
}
