package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

/**
 * 设置支付密码, opened from PaySercuitActivity and from PayActivity when no pay password is set:
 * SetPwdActivity2's keypad, which hands the six digits on to SetPwdActivity3 to confirm.
 */
public class SetPayPswActivity extends SetPwdActivity2 {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // This is set after super.initActivity, so it is the last title applied.
        setTitleBar("设置支付密码");
    }
}
