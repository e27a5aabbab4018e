package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 忘记支付密码, opened from PaySercuitActivity's "忘记支付密码".
 */
public class ForgetPayPswActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_psw;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("忘记支付密码");
    }

    @Override
    public void initListener() {
    }
}
