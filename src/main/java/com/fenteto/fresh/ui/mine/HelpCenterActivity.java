package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:帮助中心
 * Opened from the settings screen.
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("帮助中心");
    }

    @Override
    public void initListener() {

    }
}
