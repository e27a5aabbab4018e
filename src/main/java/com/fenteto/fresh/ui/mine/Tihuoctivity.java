package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:提货记录
 * Opened from the profile tab.
 */
public class Tihuoctivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tihuo;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("提货记录");
    }

    @Override
    public void initListener() {

    }
}
