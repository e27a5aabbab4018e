/*
 * Turns the raw result code of one payment into a call on a PayCallBack, or a toast. Each event
 * holds a channel and a code; payAction branches on the channel, then on the code. The listener is
 * only stored when payAction runs, so the private helpers act solely through it, and with no
 * listener they do nothing.
 */
package com.alrizo.sharesdk.pay;

import android.text.TextUtils;

import com.library.activity.BaseApplication;
import com.library.utils.CheckUtil;

/**
 * @ClassName: PayCallBackEvent
 * @Description: 支付结果处理
 * Maps one raw result code from Alipay or WeChat to exactly one PayCallBack method, or to a toast.
 */
public class PayCallBackEvent {
    private PayType payType;
    private String payFlag;
    private PayCallBack payCallBack;

    public PayCallBackEvent(PayType payType, String payFlag) {
        this.payType = payType;
        this.payFlag = payFlag;
    }

    public void payAction() {
        payAction(null);
    }

    /**
     * A flag that CheckUtil.isNull rejects returns before any branch. For Alipay, 9000 succeeds,
     * 6001 cancels, 8000 and 6002 only toast, and 4000 or any unlisted code fails. For WeChat, the
     * code is compared case-insensitively with WXPayKeys, and a code other than 0, -1 or -2
     * triggers nothing; e.g. "-2" calls onPayCancel(WXPAY).
     */
    public void payAction(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
        if (CheckUtil.isNull(payFlag)) return;
        // A null payType makes this switch throw NullPointerException.
        switch (payType) {
            case ALIPAY:
                if (TextUtils.equals(payFlag, "9000")) {
                    paySuccess();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(payFlag, "8000")) {
                        BaseApplication.showToast("支付结果确认中");
                    } else if (TextUtils.equals(payFlag, "4000")) {
                        payFail();
                    } else if (TextUtils.equals(payFlag, "6001")) {
                        payCancel();
                    } else if (TextUtils.equals(payFlag, "6002")) {
                        BaseApplication.showToast("网络连接出错");
                    } else {
                        payFail();
                    }
                }
                break;
            case WXPAY:
                if (payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_SUCCESS)) {
                    paySuccess();
                } else if (payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_ERROR)) {
                    payFail();
                } else if (payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_CANCEL)) {
                    payCancel();
                }
                break;
        }

    }

    private void paySuccess() {
        if (payCallBack != null)
            payCallBack.onPaySuccess(payType);
    }

    private void payFail() {
        if (payCallBack != null)
            payCallBack.onPayFail(payType);
    }

    private void payCancel() {
        if (payCallBack != null)
            payCallBack.onPayCancel(payType);
    }
}
