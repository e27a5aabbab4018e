package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:会员等级
 * Opened from the profile tab and from the home tab.
 */
public class VipRankActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_rank;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("会员等级");
    }

    @Override
    public void initListener() {

    }
}
