package com.fenteto.fresh.ui.auth;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 设置密码
 *
 * Opened by BindAcountActivity when the phone has no account yet; its extras carry the phone, the
 * code and the third-party identity.
 */
public class BindPswActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_psw;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("设置密码");
    }

    @Override
    public void initListener() {

    }
}
