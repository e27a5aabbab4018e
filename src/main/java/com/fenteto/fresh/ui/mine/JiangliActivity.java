/*
 * Reuses BalanceActivity and replaces its two data sources, amount and waters, with the reward
 * ones; the right title action becomes withdrawing. Withdrawing runs in two steps. First, onRight
 * checks that an amount is typed and starts WithdrawWayActivity for a result. Then
 * onActivityResult sends the returned account with the amount and loads the ledger from page 1
 * again.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 奖励金, opened from the mine tab's reward entry: the reward and its ledger as BalanceActivity
 * shows the balance. Withdrawing takes the amount typed here to the account WithdrawWayActivity
 * gives back.
 */
public class JiangliActivity extends BalanceActivity {

    /**
     * Request code that ties the result in onActivityResult to the start in onRight.
     */
    private static final int WITHDRAW = 1;
    private EditText etAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiangli;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        setTitleBar("奖励金");
        tvRight.setText("提现");
        // et_amount belongs to activity_jiangli, the layout returned above.
        etAmount = findViewById(R.id.et_amount);
    }

    @Override
    protected void onRight() {
        // Only emptiness is checked here; the amount's value is left to the server.
        if (CheckUtil.isNull(etAmount.getText().toString().trim())) {
            showMessage("请输入提现金额");
            return;
        }
        startForResult(null, WITHDRAW, WithdrawWayActivity.class);
    }

    @Override
    protected Observable amount() {
        return mineApi.getRewardAmout();
    }

    @Override
    protected Observable waters(Map<String, Object> map) {
        return mineApi.getBonusWaters(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other requests, a cancelled choice and a missing result intent.
        if (requestCode != WITHDRAW || resultCode != RESULT_OK || data == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // bankName and branchName come only with a bank card (type 3).
        for (String key : new String[]{"account", "userName", "bankName", "branchName"}) {
            // Only extras that are present are sent, so a missing key is left out of the request
            // rather than sent as null.
            if (data.getStringExtra(key) != null) {
                map.put(key, data.getStringExtra(key));
            }
        }
        // Falls back to 0 when the extra is absent.
        map.put("type", data.getIntExtra("type", 0));
        // Read again at send time, so the field's current text is the amount sent.
        map.put("amount", etAmount.getText().toString().trim());
        showLoadingDialog();
        mineApi.withdrawal(map).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoadingDialog();
                showMessage("提现申请已提交");
                // After success the field is emptied and loader, inherited from BalanceActivity,
                // loads the ledger from page 1 again.
                etAmount.setText("");
                loader.load(1);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }
}
