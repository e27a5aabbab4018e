/*
 * Shows the recharge rules in a grid and lets the user pick one rule and a pay channel. It then
 * asks the server for a payment request and hands that request to the PayUtils wrapper, whose
 * outcome returns through the PayCallBack methods. WeChat outcomes arrive as broadcasts to a
 * receiver that is registered in initActivity and unregistered in onDestroy; onWXPay passes them
 * on with this activity as the callback. mData and the adapter's current_position are shared by
 * the grid, recharge and onPaySuccess, so the selected index has to stay a valid position in
 * mData.
 */
package com.fenteto.fresh.ui.mine;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;

import com.alrizo.sharesdk.pay.PayCallBack;
import com.alrizo.sharesdk.pay.PayCallBackEvent;
import com.alrizo.sharesdk.pay.PayDto;
import com.alrizo.sharesdk.pay.PayType;
import com.alrizo.sharesdk.pay.PayUtils;
import com.alrizo.sharesdk.pay.PayWeixin;
import com.alrizo.sharesdk.pay.WeiXinPayCallBack;
import com.alrizo.sharesdk.pay.WeiXinPayReceiver;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.OrderPayDto;
import com.fenteto.fresh.dto.RechargeListDto;
import com.fenteto.fresh.dto.WalletDto;
import com.fenteto.fresh.dto.WalletRechargeDto;
import com.fenteto.fresh.ui.mine.adapter.ChargeAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 充值, opened from the home tab's recharge entry and from BalanceActivity: the recharge rules,
 * WeChat or Alipay, then the pay SDK as PayActivity uses it. Only a paid answer opens
 * PaySuccessActivity; the balance itself rises on the server's side when the payment arrives.
 */
public class ChargeActivity extends BaseActivity implements PayCallBack, WeiXinPayCallBack {

    /**
     * Filled once by the rule request; while it is empty, recharge does nothing.
     */
    private List<RechargeListDto> mData = new ArrayList<>();
    private ChargeAdapter mAdapter;
    private PayUtils payUtils;
    private WeiXinPayReceiver receiver;
    /**
     * Created when the activity object is constructed, before initActivity, so every request in
     * this screen goes through this one api instance.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("充值");
        mAdapter = new ChargeAdapter(context, mData);
        ((GridView) findViewById(R.id.gridView)).setAdapter(mAdapter);
        payUtils = new PayUtils(this, this);
        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        // Stays registered until onDestroy, so a WeChat result broadcast is still received while
        // the WeChat app is in front.
        registerReceiver(receiver, new IntentFilter(WeiXinPayReceiver.ACTION));
        showLoadingDialog();
        // The grid starts empty and is filled when this request answers; until then recharge
        // returns early because of its empty check.
        mineApi.getRechargeList().compose(context.applySchedulers()).subscribe(new RequestCallBack<List<RechargeListDto>>() {
            @Override
            public void success(List<RechargeListDto> data) {
                dismissLoadingDialog();
                // A null list leaves the grid empty and shows no message.
                if (data != null) {
                    mData.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    @Override
    public void initListener() {
        ((GridView) findViewById(R.id.gridView)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen index is stored on the adapter, where recharge and onPaySuccess read
                // it back; the redraw lets the grid show the new choice.
                mAdapter.current_position = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
    }

    /** Asks the server for the pay request of the chosen rule (16 WeChat, 7 Alipay, as PayActivity) and hands it to the SDK. */
    private void recharge() {
        // Guards the get below: with no rules loaded, a tap on pay is ignored silently.
        if (mData.isEmpty()) {
            return;
        }
        // current_position is not checked against mData's size here; only the grid tap sets it.
        String ruleId = mData.get(mAdapter.current_position).getId();
        // A raw Observable is used because the two calls answer different types. The radio button
        // picks the call, and anything other than WeChat goes to the Alipay call.
        Observable call = ((RadioButton) findViewById(R.id.rb_wechat)).isChecked()
                ? mineApi.walletRecharge(ruleId, 16) : mineApi.walletRechargeApilay(ruleId, 7);
        showLoadingDialog();
        call.compose(context.applySchedulers()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void success(Object data) {
                dismissLoadingDialog();
                // The branch follows the runtime type of the answer, not the radio button: a
                // WalletRechargeDto goes to WeChat pay and a WalletDto to Alipay. Any other type
                // is dropped with no feedback, after the dialog has already closed.
                if (data instanceof WalletRechargeDto) {
                    OrderPayDto.TocodeurlBean wx = ((WalletRechargeDto) data).getTocodeurl();
                    // Copies the server's signed fields one to one into the SDK's request;
                    // packageX is the fixed value that WeChat app pay expects.
                    PayWeixin payWeixin = new PayWeixin();
                    payWeixin.appid = wx.getAppid();
                    payWeixin.prepay_id = wx.getPrepayid();
                    payWeixin.mch_id = wx.getPartnerid();
                    payWeixin.nonce_str = wx.getNoncestr();
                    payWeixin.timeStamp = wx.getTimestamp();
                    payWeixin.packageX = "Sign=WXPay";
                    payWeixin.sign = wx.getSign();
                    payUtils.payByWXPay(payWeixin);
                } else if (data instanceof WalletDto) {
                    PayDto payDto = new PayDto();
                    payDto.setTocodeurl(((WalletDto) data).getTocodeurl());
                    payUtils.payByAliPay(payDto);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    @Override
    public void onPaySuccess(PayType type) {
        Bundle bundle = new Bundle();
        // The amount shown comes from the rule selected at this moment, which is the paid one as
        // long as the selection has not changed since recharge.
        bundle.putString("rechargeAmount", mData.get(mAdapter.current_position).getRechargeAmount());
        startActivity(bundle, PaySuccessActivity.class);
        // Closing here means that going back from the success screen does not return to the
        // recharge form.
        finish();
    }

    @Override
    public void onPayFail(PayType type) {
        showMessage(getString(R.string.pay_fail));
    }

    @Override
    public void onPayCancel(PayType type) {
        showMessage(getString(R.string.cancle_pay));
    }

    @Override
    public void onWXPay(String result) {
        new PayCallBackEvent(PayType.WXPAY, result).payAction(this);
    }

    @Override
    protected void onDestroy() {
        // Paired with registerReceiver in initActivity; leaving the receiver registered would keep
        // this activity referenced after it is destroyed.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
