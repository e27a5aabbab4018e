package com.fenteto.fresh.ui.home;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 邀请有礼 (opened from the home screen).
 */
public class InviteActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("邀请有礼");
    }

    @Override
    public void initListener() {

    }
}
