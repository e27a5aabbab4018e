package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:意见反馈
 * Opened from the settings screen.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("意见反馈");
    }

    @Override
    public void initListener() {

    }
}
