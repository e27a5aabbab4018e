/*
 * Final screen of the pay-password flow, whose only action is to close itself.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * Shown after SetPwdActivity3 has saved the new pay password; "完成" closes it.
 */
public class SetPswSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_psw_success;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("设置成功");
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; nothing is sent back to the caller.
                finish();
            }
        });
    }
}
