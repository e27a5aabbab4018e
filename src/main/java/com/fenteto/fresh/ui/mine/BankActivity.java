/*
 * Collects a card number, holder name, bank and branch, and finishes with all four values as
 * result extras once the first three are filled in.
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
 * Bank card for a withdrawal; returns "account", "userName", "bankName" and "branchName" to
 * WithdrawWayActivity.
 */
public class BankActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etName;
    private EditText etBank;
    private EditText etBranch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("银行卡");
        etAccount = findViewById(R.id.et_account);
        etName = findViewById(R.id.et_name);
        etBank = findViewById(R.id.et_bank);
        etBranch = findViewById(R.id.et_branch);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is trimmed, so input made only of spaces counts as empty.
                String account = etAccount.getText().toString().trim();
                String userName = etName.getText().toString().trim();
                String bankName = etBank.getText().toString().trim();
                String branchName = etBranch.getText().toString().trim();
                // Checks run in field order and stop at the first empty field. For example, with
                // no card number only that prompt appears, even if other fields are also empty.
                if (CheckUtil.isNull(account)) {
                    showMessage("请输入银行卡号");
                    return;
                }
                if (CheckUtil.isNull(userName)) {
                    showMessage("请输入持卡人姓名");
                    return;
                }
                if (CheckUtil.isNull(bankName)) {
                    showMessage("请输入开户银行");
                    return;
                }
                Intent it = new Intent();
                it.putExtra("account", account);
                it.putExtra("userName", userName);
                it.putExtra("bankName", bankName);
                // The branch is never checked, so it may come back as an empty string.
                it.putExtra("branchName", branchName);
                finishResult(it);
            }
        });
    }
}
