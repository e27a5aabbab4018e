/*
 * Lets the user choose among bank card, the option routed to ApilayActivity, and WeChat as the
 * withdrawal way, then passes the account details entered on the chosen screen back to the screen
 * that opened this one. A tap on tv_bank, tv_apilay or tv_wechat reaches onViewClicked through the
 * click binding, which starts the matching screen with one of the three TYPE_ constants as the
 * request code. onActivityResult switches on that same code, copies the returned extras into a new
 * intent tagged with "type", and hands it to finishResult.
 */
package com.fenteto.fresh.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 选择提现方式
 */
public class WithdrawWayActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_apilay)
    TextView tvApilay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    /**
     * These three codes are both the request codes for the detail screens and the "type" extra in
     * the result. Because they are final ints with constant initialisers, they can be case labels,
     * and they must stay distinct or two results would land in one branch.
     */
    private final int TYPE_WECHAT = 1;//微信
    private final int TYPE_APILAY = 2;//支付宝
    private final int TYPE_BANK = 3;//银行卡

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("选择提现方式");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * Only an OK result with non-null data ends this screen. A cancelled result, a null intent or
     * an unknown request code leaves it open so the user can pick again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TYPE_WECHAT:
                if (data != null) {
                    String account = data.getStringExtra("account");
                    String userName = data.getStringExtra("userName");
                    Intent it = new Intent();
                    it.putExtra("account", account);
                    it.putExtra("userName", userName);
                    it.putExtra("type", TYPE_WECHAT);
                    finishResult(it);
                }
                break;
            case TYPE_APILAY:
                if (data != null) {
                    String account = data.getStringExtra("account");
                    String userName = data.getStringExtra("userName");
                    Intent it = new Intent();
                    it.putExtra("account", account);
                    it.putExtra("userName", userName);
                    it.putExtra("type", TYPE_APILAY);
                    finishResult(it);
                }
                break;
            // Only the bank branch also forwards bankName and branchName, so a caller finds those
            // extras only when type is 3.
            case TYPE_BANK:
                if (data != null) {
                    String account = data.getStringExtra("account");
                    String userName = data.getStringExtra("userName");
                    String bankName = data.getStringExtra("bankName");
                    String branchName = data.getStringExtra("branchName");
                    Intent it = new Intent();
                    it.putExtra("account", account);
                    it.putExtra("userName", userName);
                    it.putExtra("bankName", bankName);
                    it.putExtra("branchName", branchName);
                    it.putExtra("type", TYPE_BANK);
                    finishResult(it);
                }
                break;
        }
    }

    /**
     * For example, tapping tv_bank starts BankActivity with code 3, and its OK result returns here
     * as an intent with account, userName, bankName, branchName and type 3.
     */
    @OnClick({R.id.tv_bank, R.id.tv_apilay, R.id.tv_wechat})
    public void onViewClicked(View view) {
        // No extras are passed to any detail screen; the bundle stays null for every option.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_bank:
                startForResult(bundle, TYPE_BANK, BankActivity.class);
                break;
            case R.id.tv_apilay:
                startForResult(bundle, TYPE_APILAY, ApilayActivity.class);
                break;
            case R.id.tv_wechat:
                startForResult(bundle, TYPE_WECHAT, WechatActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_way;
    }
}
