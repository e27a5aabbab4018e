package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:消息中心
 * Opened from the profile tab.
 */
public class MessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("消息中心");
    }

    @Override
    public void initListener() {

    }
}
