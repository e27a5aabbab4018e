/*
 * Collects a WeChat account and a real name, checks both, and returns them as the result. The
 * account is checked first, so when both are empty only the account prompt shows. Any failed check
 * keeps the screen open with nothing returned.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;

/**
 * WeChat account for a withdrawal; returns "account" and "userName" to WithdrawWayActivity.
 */
public class WechatActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("微信");
        etAccount = findViewById(R.id.et_account);
        etName = findViewById(R.id.et_name);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so the caller never receives leading or trailing
                // spaces.
                String account = etAccount.getText().toString().trim();
                String userName = etName.getText().toString().trim();
                // The account is checked before the name; the first empty field stops the tap
                // there.
                if (CheckUtil.isNull(account)) {
                    showMessage("请输入微信号");
                    return;
                }
                if (CheckUtil.isNull(userName)) {
                    showMessage("请输入真实姓名");
                    return;
                }
                Intent it = new Intent();
                it.putExtra("account", account);
                it.putExtra("userName", userName);
                finishResult(it);
            }
        });
    }
}
