package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 充值, opened from the home tab's recharge entry.
 */
public class ChargeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("充值");
    }

    @Override
    public void initListener() {
    }
}
