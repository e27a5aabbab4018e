package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 修改支付密码, opened from PaySercuitActivity's "修改支付密码".
 */
public class SetPwdActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("修改支付密码");
    }

    @Override
    public void initListener() {
    }
}
