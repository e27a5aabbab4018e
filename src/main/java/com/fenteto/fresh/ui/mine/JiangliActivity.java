package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 奖励金, opened from the mine tab's reward entry.
 */
public class JiangliActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiangli;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("奖励金");
    }

    @Override
    public void initListener() {
    }
}
