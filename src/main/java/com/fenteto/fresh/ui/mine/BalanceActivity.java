package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 余额, opened from the mine tab's balance entry.
 */
public class BalanceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("余额");
    }

    @Override
    public void initListener() {
    }
}
