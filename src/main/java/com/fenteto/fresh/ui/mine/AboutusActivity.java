package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:关于我们
 * Opened from the settings screen.
 */
public class AboutusActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("关于我们");
    }

    @Override
    public void initListener() {

    }
}
