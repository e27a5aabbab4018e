package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 设置支付密码, opened from PaySercuitActivity and from PayActivity when no pay password is set.
 */
public class SetPayPswActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_psw;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("设置支付密码");
    }

    @Override
    public void initListener() {
    }
}
