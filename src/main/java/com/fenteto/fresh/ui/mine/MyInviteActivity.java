package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:我的邀请
 * Opened from the profile tab.
 */
public class MyInviteActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("我的邀请");
    }

    @Override
    public void initListener() {

    }
}
