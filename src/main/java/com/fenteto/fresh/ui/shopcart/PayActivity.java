/*
 * Payment screen that shows the total from the SubmitDto it receives and lets the user pick
 * balance, WeChat or Alipay as the payment method. Choosing a row in onViewClicked sets paymentId
 * and paymentCode together, and the pay button builds a request map from them plus the order's pay
 * serial number. Balance payment first checks that a payment password exists, collects it in a
 * PayDialog and posts through pay. WeChat posts through pay and hands the returned signing fields
 * to PayUtils, while Alipay posts through payApilay and hands over a URL. WeChat's result arrives
 * by broadcast at onWXPay through a receiver registered in initActivity and unregistered in
 * onDestroy. Each success path opens PayResultActivity with the total, finishes this screen and
 * posts event 11 on EventBus.
 */
package com.fenteto.fresh.ui.shopcart;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.CartApi;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.BalanceAmoutDto;
import com.fenteto.fresh.dto.CheckSetPayPwdDto;
import com.fenteto.fresh.dto.OrderPayDto;
import com.fenteto.fresh.dto.PayApilayDto;
import com.fenteto.fresh.dto.SubmitDto;
import com.fenteto.fresh.ui.mine.ForgetPayPswActivity;
import com.fenteto.fresh.ui.mine.SetPayPswActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.fenteto.fresh.widget.paydialog.PayDialog;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.alrizo.sharesdk.pay.PayCallBack;
import com.alrizo.sharesdk.pay.PayCallBackEvent;
import com.alrizo.sharesdk.pay.PayDto;
import com.alrizo.sharesdk.pay.PayType;
import com.alrizo.sharesdk.pay.PayUtils;
import com.alrizo.sharesdk.pay.PayWeixin;
import com.alrizo.sharesdk.pay.WeiXinPayCallBack;
import com.alrizo.sharesdk.pay.WeiXinPayReceiver;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PayCallBack for payment outcomes and WeiXinPayCallBack for the broadcast relayed by
 * the receiver set up in initActivity.
 */
public class PayActivity extends BaseActivity implements PayCallBack, WeiXinPayCallBack {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_pingtai)
    ImageView ivPingtai;
    @BindView(R.id.ll_pingtai)
    LinearLayout llPingtai;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_apilay)
    ImageView ivApilay;
    @BindView(R.id.ll_apilay)
    LinearLayout llApilay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Order summary read from the "SubmitDto" extra. It supplies the shown amount and balance and
     * the pay serial number, and initActivity and every success path dereference it without a null
     * check.
     */
    private SubmitDto dto;
    private int paymentId = 0;// 0平台，7支付宝，16微信
    /**
     * Always changed together with paymentId in onViewClicked. The defaults match the balance row,
     * so pressing pay without picking a row pays from the balance.
     */
    private String paymentCode = "balancePaymentPlugin";// balancePaymentPlugin平台，alipayMobilePaymentPlugin支付宝，weixinMobilePaymentPlugin微信
    private IWXAPI api;
    /**
     * Service interfaces built from the shared Http instance when the activity is constructed.
     * cartApi posts payments, and mineApi queries the balance and password status.
     */
    private CartApi cartApi = Http.http.createApi(CartApi.class);
    private PayUtils payUtils;
    private MineApi mineApi = Http.http.createApi(MineApi.class);
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it. Each balance payment attempt
     * replaces it with a new dialog.
     */
    private PayDialog dialog;
    /**
     * Given this activity as its callback in initActivity, so WeChat results reach onWXPay. It is
     * unregistered in onDestroy.
     */
    private WeiXinPayReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing extra leaves dto null, and initActivity then fails at dto.getTotalAmount(). An
        // extra of another type throws ClassCastException here.
        dto = (SubmitDto) bundle.getSerializable("SubmitDto");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("收银台");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        // The filter matches only the WEI_XI_PAY_CALLBACK action, so the WeChat flow must
        // broadcast exactly that action for onWXPay to run.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WEI_XI_PAY_CALLBACK");
        registerReceiver(receiver, intentFilter);

        // Created here, before any button can be clicked, because the success branches of pay and
        // payApilay call it.
        payUtils = new PayUtils(this, this);
        // The balance text set here comes from the order summary. getBalanceAmout replaces it with
        // the server's string once that request returns.
        tvPrice.setText("¥" + dto.getTotalAmount());
        String balance = "(余额：¥" + dto.getBalance() + ")";
        tvBalance.setText(balance);

        getBalanceAmout();
    }

    /**
     * Fetches the current balance and writes the returned string into tvBalance as is. A null body
     * leaves the order's figure in place, a failure only shows a toast, and the loading dialog is
     * dismissed on both paths.
     */
    private void getBalanceAmout() {
        showLoadingDialog();
        mineApi.getBalanceAmout()
                .compose(context.<BalanceAmoutDto>applySchedulers())
                .subscribe(new RequestCallBack<BalanceAmoutDto>() {
                    @Override
                    public void success(BalanceAmoutDto data) {
                        dismissLoadingDialog();
                        if (data != null) {
                            tvBalance.setText(data.getBalanceAmout());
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The three rows act as a radio group: each sets the id and code pair, marks its own check
     * icon selected and marks the other two unselected. The pay button uses whatever pair is
     * current. For example, after tapping the WeChat row, the map holds paymentId 16 and
     * paymentCode weixinMobilePaymentPlugin and goes to pay.
     */
    @OnClick({R.id.ll_pingtai, R.id.ll_wechat, R.id.ll_apilay, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pingtai:
                paymentId = 0;
                paymentCode = "balancePaymentPlugin";
                ivPingtai.setImageResource(R.mipmap.btn_checklist_s);
                ivApilay.setImageResource(R.mipmap.btn_checklist_n);
                ivWechat.setImageResource(R.mipmap.btn_checklist_n);
                break;
            case R.id.ll_wechat:
                paymentId = 16;
                paymentCode = "weixinMobilePaymentPlugin";
                ivPingtai.setImageResource(R.mipmap.btn_checklist_n);
                ivApilay.setImageResource(R.mipmap.btn_checklist_n);
                ivWechat.setImageResource(R.mipmap.btn_checklist_s);
                break;
            case R.id.ll_apilay:
                paymentId = 7;
                paymentCode = "alipayMobilePaymentPlugin";
                ivPingtai.setImageResource(R.mipmap.btn_checklist_n);
                ivApilay.setImageResource(R.mipmap.btn_checklist_s);
                ivWechat.setImageResource(R.mipmap.btn_checklist_n);
                break;
            case R.id.btn_pay:
                // These three keys are sent for every method. For balance payment, showPayDialog
                // later adds paymentPasswd to this same map.
                Map<String, Object> map = new HashMap<>();
                map.put("paySn", dto.getOrderPaySn());
                map.put("paymentCode", paymentCode);
                map.put("paymentId", paymentId);

                // 进行相应的支付,平台支付先检查是否设置过支付密码
                switch (paymentId) {
                    case 0:// 平台支付
                        showLoadingDialog();
                        // A null body only hides the loader. If no password is set, a warning
                        // appears whose confirm opens the set-password screen without paying.
                        mineApi.checkSetPayPwd().compose(context.<CheckSetPayPwdDto>applySchedulers())
                                .subscribe(new RequestCallBack<CheckSetPayPwdDto>() {
                                    @Override
                                    public void success(CheckSetPayPwdDto data) {
                                        dismissLoadingDialog();
                                        if (data != null) {
                                            if (data.isIsSetPayPwd()) {
                                                showPayDialog(map);
                                            } else {
                                                WarnDialog dialog = new WarnDialog(context, "您还没有设置支付密码，请先设置");
                                                dialog.show();
                                                dialog.setListener(new WarnDialog.CallBack() {
                                                    @Override
                                                    public void onConfirm() {
                                                        startActivity(null, SetPayPswActivity.class);
                                                    }
                                                });
                                            }
                                        }
                                    }

                                    @Override
                                    public void fail(int code, String msg) {
                                        dismissLoadingDialog();
                                        ToastUtils.showToast(context, code, msg);
                                    }
                                });
                        break;
                    case 16:// 微信支付
                        pay(map);
                        break;
                    case 7:// 支付宝支付
                        payApilay(map);
                        break;
                }

                break;
        }
    }

    /**
     * When password entry finishes, adds the password to the map and posts through pay, then
     * dismisses the dialog. The forget action opens the reset screen and dismisses the dialog
     * without paying.
     */
    private void showPayDialog(final Map<String, Object> map) {
        dialog = new PayDialog(context, "", new PayDialog.PayInterface() {
            @Override
            public void onSucc() {

            }

            @Override
            public void Payfinish(String psw) {
                map.put("paymentPasswd", psw);
                pay(map);
                dialog.dismiss();
            }

            @Override
            public void onForget() {
                startActivity(null, ForgetPayPswActivity.class);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the map to the Alipay endpoint and, when paymentId is 7, passes the returned tocodeurl
     * to PayUtils. The outcome of that step is reported through the PayCallBack methods.
     */
    private void payApilay(Map<String, Object> map) {
        showLoadingDialog();
        cartApi.payApilay(map).compose(context.<PayApilayDto>applySchedulers())
                .subscribe(new RequestCallBack<PayApilayDto>() {
                    @Override
                    public void success(PayApilayDto data) {
                        dismissLoadingDialog();
                        switch (paymentId) {
                            case 7:// 支付宝
                                PayDto dto = new PayDto();
                                dto.setTocodeurl(data.getTocodeurl());
                                payUtils.payByAliPay(dto);
                                break;
                            case 0:// 平台支付
                                Bundle bundle = new Bundle();
                                // PayActivity.this is needed because the local PayDto named dto,
                                // declared in the case above, is still in scope in this switch and
                                // shadows the field.
                                bundle.putString("totalAmount", PayActivity.this.dto.getTotalAmount());
                                startActivity(bundle, PayResultActivity.class);
                                finish();
                                EventBus.getDefault().post(new EventCenter(11));
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Posts the map to the payment endpoint and branches on paymentId. For WeChat it copies the
     * prepay fields into a PayWeixin and hands them to PayUtils. For balance payment a success
     * means the order is paid, so it opens the result screen with the total, finishes this screen
     * and posts event 11.
     */
    private void pay(Map<String, Object> map) {
        showLoadingDialog();
        cartApi.pay(map)
                .compose(context.<OrderPayDto>applySchedulers())
                .subscribe(new RequestCallBack<OrderPayDto>() {
                    @Override
                    public void success(OrderPayDto data) {
                        dismissLoadingDialog();
                        switch (paymentId) {
                            case 16:// 微信
                                PayWeixin payWeixin = new PayWeixin();
                                // Every field is read from the response's tocodeurl object, so
                                // that object must be present on a WeChat success.
                                payWeixin.appid = data.getTocodeurl().getAppid();
                                payWeixin.prepay_id = data.getTocodeurl().getPrepayid();
                                payWeixin.mch_id = data.getTocodeurl().getPartnerid();
                                payWeixin.nonce_str = data.getTocodeurl().getNoncestr();
                                payWeixin.timeStamp = data.getTocodeurl().getTimestamp();
                                // partnerid fills mch_id and prepayid fills prepay_id. The package
                                // value is a fixed string, not a server field.
                                payWeixin.packageX = "Sign=WXPay";
                                payWeixin.sign = data.getTocodeurl().getSign();
                                payUtils.payByWXPay(payWeixin);
                                break;
                            case 7:// 支付宝
                                break;
                            case 0:// 平台支付
                                Bundle bundle = new Bundle();
                                // This switch has no local PayDto, so dto here is the order
                                // summary field.
                                bundle.putString("totalAmount", dto.getTotalAmount());
                                startActivity(bundle, PayResultActivity.class);
                                finish();
                                EventBus.getDefault().post(new EventCenter(11));
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Shared success path for the third-party methods: it posts event 11, then opens the result
     * screen with the order total and finishes this screen. The type is not checked, so WeChat and
     * Alipay successes are handled the same way.
     */
    @Override
    public void onPaySuccess(PayType type) {
        EventBus.getDefault().post(new EventCenter(11));
        Bundle bundle = new Bundle();
        bundle.putString("totalAmount", dto.getTotalAmount());
        startActivity(bundle, PayResultActivity.class);
        finish();
    }

    /**
     * Failure and cancel only show a message and leave the screen open, so the user can pick
     * another method and pay again.
     */
    @Override
    public void onPayFail(PayType type) {
        showMessage(getString(R.string.pay_fail));
    }

    @Override
    public void onPayCancel(PayType type) {
        showMessage(getString(R.string.cancle_pay));
    }

    /**
     * Wraps WeChat's result string as a WXPAY event and passes it to payAction with this activity.
     */
    @Override
    public void onWXPay(String result) {
        PayCallBackEvent payCallBackEvent = new PayCallBackEvent(PayType.WXPAY, result);
        payCallBackEvent.payAction(this);
    }

    /**
     * Unregisters the receiver before the base teardown so it does not outlive the activity. This
     * relies on initActivity having registered it, since unregistering a receiver that was never
     * registered throws.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
