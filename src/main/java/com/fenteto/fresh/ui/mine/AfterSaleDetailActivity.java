/*
 * Loads one after-sale request by the id it was opened with, shows its amounts, goods, reason and
 * progress, and lets the user act on it through confirmation dialogs. initData fetches the detail
 * through MineApi and keeps it in dto. It fills the fixed fields, hides every optional section,
 * then reveals only the sections and buttons that match the request's refundType and state. States
 * that wait on someone start a one-second countdown to the deadline held in remainTime. The cancel
 * and resend calls post EventCenter(17) and reload on success; event code 18 and the retry tap
 * also reload.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.RefundDtailDto;
import com.fenteto.fresh.ui.mine.adapter.AfterSaleDetailAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class AfterSaleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_stauts)
    TextView tvStauts;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.listView)
    NListView listView;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_xianjin)
    TextView tvXianjin;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_chexiao)
    Button btnChexiao;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_yitui)
    Button btnYitui;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.ll_tuihuo)
    LinearLayout llTuihuo;
    @BindView(R.id.btn_change2)
    Button btnChange2;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.tv_finish_time2)
    TextView tvFinishTime2;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;


    /**
     * Backing list owned by mAdapter; initData clears and refills this same instance so the
     * adapter, which was built around it, sees the new rows after notifyDataSetChanged.
     */
    private List<RefundDtailDto.ShopRefundGoodsesBean> mData = new ArrayList<>();
    private AfterSaleDetailAdapter mAdapter;
    /**
     * Retrofit-style service proxies from the shared Http client; MineApi serves the detail,
     * cancel and resend calls, HomeApi serves the platform phone lookup.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    /**
     * Request id taken from the launching bundle; sent with refundDtail, cancelRefund and resend,
     * and passed on to ChangeApplyActivity.
     */
    private String id;
    /**
     * Last successfully loaded detail; stays null until the first load with data succeeds. The
     * countdown, the store phone dialog, the history screen and the change screen all read it, so
     * they rely on a completed load.
     */
    private RefundDtailDto dto;
    /**
     * Set to true by the timer the first time the countdown reaches zero or below.
     */
    private boolean isTimeUp = false;
    /**
     * Current countdown subscription, replaced by startTimer and released in onDestroy.
     */
    private Subscription timer;


    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Reads the key "id"; the same key is used when this screen hands the id on to
        // ChangeApplyActivity.
        id = bundle.getString("id");
    }


    @Override
    public void initActivity(Bundle bundle) {
        setTitleBar("售后详情");
        // The adapter is bound once here; later loads change only mData and notify, so the list
        // view keeps its adapter across reloads.
        mAdapter = new AfterSaleDetailAdapter(context, mData);
        listView.setAdapter(mAdapter);

        initData();


    }


    /**
     * Fetches the detail and redraws the whole screen from it. It is called on start, on retry,
     * after a successful cancel or resend, and on event 18, so every pass first resets the
     * optional sections before showing the ones the new state needs.
     */
    private void initData() {

        // The tip layout shows a loading view until the request ends; success switches to content
        // even when the body is null, and failure switches to the network error view.
        tipLayout.showLoading();
        mineApi.refundDtail(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<RefundDtailDto>() {
                    @Override
                    public void success(RefundDtailDto data) {
                        tipLayout.showContent();
                        if (data != null) {
                            dto = data;

                            // An empty remark hides its text view entirely instead of showing a
                            // blank line.
                            if (CheckUtil.isNull(data.getRemark())) {
                                tvContent.setVisibility(View.GONE);
                            } else {
                                tvContent.setVisibility(View.VISIBLE);
                                tvContent.setText(data.getRemark());
                            }
                            tvTotalPrice.setText("¥" + data.getRefundAmount());
                            // Maps the payment plugin name to a readable refund destination; a
                            // value not listed here leaves tvType with whatever text it had
                            // before.
                            switch (data.getReturnWay()) {
                                case "balancePaymentPlugin":
                                    tvType.setText("退回余额");
                                    break;
                                case "weixinMobilePaymentPlugin":
                                    tvType.setText("退回微信");
                                    break;
                                case "alipayMobilePaymentPlugin":
                                    tvType.setText("退回支付宝");
                                    break;
                            }
                            tvZhifubao.setText("¥" + data.getRefundRealAmount());
                            tvYouhui.setText("¥" + data.getRefundCouponAmount());
                            // A missing reward is shown as ¥0 rather than as the text of an empty
                            // value.
                            if (CheckUtil.isNull(data.getReward())) {
                                tvXianjin.setText("¥0");
                            } else {
                                tvXianjin.setText("¥" + data.getReward());
                            }
                            // Clear before addAll so a reload replaces the rows instead of
                            // appending a second copy.
                            mData.clear();
                            mData.addAll(data.getShopRefundGoodses());
                            mAdapter.notifyDataSetChanged();
                            tvReason.setText(data.getRefundReason());

                            // The price, count and time fields take the first goods entry only;
                            // further entries appear just in the list.
                            tvPrice.setText("¥"+data.getShopRefundGoodses().get(0).getRefundAmount());
                            tvCount.setText(data.getShopRefundGoodses().get(0).getGoodsNum());
                            tvTime.setText(data.getShopRefundGoodses().get(0).getCreateTime());
                            tvSn.setText(data.getRefundSn());

                            // Hide all state-dependent sections first so a state loaded after
                            // another one does not keep the previous state's sections visible.
                            llTuikuan.setVisibility(View.GONE);
                            llAddress.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                            llTuihuo.setVisibility(View.GONE);

                            // remainTime is treated as a deadline in milliseconds on the same
                            // clock as System.currentTimeMillis. For a deadline 90 000 ms ahead,
                            // (90000)/1000 = 90 seconds, formatted by secondToTime as 0 hours 1
                            // minute 30 seconds. tvLastTime stays hidden unless the chosen state
                            // calls startTimer.
                            String timeStr = secondToTime((data.getRemainTime() - System.currentTimeMillis()) / 1000);
                            tvLastTime.setVisibility(View.GONE);
                            tvFinishTime2.setVisibility(View.GONE);
                            // The finish time text is always set, but only the finished, cancelled
                            // and closed states make it visible.
                            tvFinishTime2.setText(data.getFinishTime());

                            // refundType 1 takes the refund-only branch; any other value is
                            // handled as a return-and-refund request. A state not listed in either
                            // switch leaves the status text unchanged and every optional section
                            // hidden.
                            if (data.getRefundType() == 1) {
                                //退款
                                switch (data.getState()) {
                                    // Waiting states set the countdown label with the value
                                    // computed above, then start the timer, which shows the label
                                    // and refreshes it each second; this one offers the cancel
                                    // button in the bottom bar.
                                    case 1:
                                        tvStauts.setText("仅退款  待商家处理");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        btnAgree.setVisibility(View.GONE);
                                        btnChexiao.setVisibility(View.VISIBLE);
                                        llBottom.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        tvStauts.setText("仅退款  待买家退货");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        btnAgree.setVisibility(View.GONE);
                                        btnChexiao.setVisibility(View.VISIBLE);
                                        llBottom.setVisibility(View.VISIBLE);
                                        break;
                                    // In the refund-only branch this state shows a status text
                                    // only, with no countdown and no buttons, unlike state 3 of
                                    // the return branch.
                                    case 3:
                                        tvStauts.setText("仅退款  待商家验收");
                                        break;
                                    case 4:
                                        tvStauts.setText("仅退款  待商家退款");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        btnAgree.setVisibility(View.GONE);
                                        btnChexiao.setVisibility(View.VISIBLE);
                                        llBottom.setVisibility(View.VISIBLE);
                                        break;
                                    // States 5 and 7 show the same success text and both reveal
                                    // the refund section and the finish time.
                                    case 5:
                                        tvStauts.setText("仅退款  退款成功");
                                        llTuikuan.setVisibility(View.VISIBLE);
                                        tvFinishTime2.setVisibility(View.VISIBLE);
                                        break;
                                    // Here the bottom bar offers the agree button instead of the
                                    // cancel button.
                                    case 6:
                                        tvStauts.setText("仅退款  待买家处理");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        btnAgree.setVisibility(View.VISIBLE);
                                        btnChexiao.setVisibility(View.GONE);
                                        llBottom.setVisibility(View.VISIBLE);
                                        break;
                                    case 7:
                                        tvFinishTime2.setVisibility(View.VISIBLE);
                                        tvStauts.setText("仅退款  退款成功");
                                        llTuikuan.setVisibility(View.VISIBLE);
                                        break;
                                    case 8:
                                        tvStauts.setText("仅退款  已取消");
                                        tvFinishTime2.setVisibility(View.VISIBLE);
                                        break;
                                    case 100:
                                        tvStauts.setText("仅退款  退款关闭");
                                        tvFinishTime2.setVisibility(View.VISIBLE);
                                        break;
                                }
                            } else {
                                //退货
                                switch (data.getState()) {
                                    case 1:
                                        tvStauts.setText("退货退款  待商家处理");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        btnAgree.setVisibility(View.GONE);
                                        btnChexiao.setVisibility(View.VISIBLE);
                                        llBottom.setVisibility(View.VISIBLE);
                                        break;
                                    // For a return, this state shows the return section instead of
                                    // the bottom bar.
                                    case 2:
                                        tvStauts.setText("退货退款  待买家退货");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        llTuihuo.setVisibility(View.VISIBLE);
                                        break;
                                    // For a return, this state shows the countdown and the address
                                    // section.
                                    case 3:
                                        tvStauts.setText("退货退款  待商家验收");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        llAddress.setVisibility(View.VISIBLE);
                                        break;
                                    case 4:
                                        tvStauts.setText("退货退款  待商家退款");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        btnAgree.setVisibility(View.GONE);
                                        btnChexiao.setVisibility(View.VISIBLE);
                                        llBottom.setVisibility(View.VISIBLE);
                                        break;
                                    case 5:
                                        tvStauts.setText("退货退款  退款成功");
                                        tvFinishTime2.setVisibility(View.VISIBLE);
                                        llTuikuan.setVisibility(View.VISIBLE);
                                        break;
                                    case 6:
                                        tvStauts.setText("退货退款  待买家处理");
                                        tvLastTime.setText("还剩" + timeStr);
                                        startTimer();
                                        btnAgree.setVisibility(View.VISIBLE);
                                        btnChexiao.setVisibility(View.GONE);
                                        llBottom.setVisibility(View.VISIBLE);
                                        break;
                                    case 7:
                                        tvStauts.setText("退货退款  退款成功");
                                        tvFinishTime2.setVisibility(View.VISIBLE);
                                        llTuikuan.setVisibility(View.VISIBLE);
                                        break;
                                    case 8:
                                        tvStauts.setText("退货退款  已取消");
                                        tvFinishTime2.setVisibility(View.VISIBLE);
                                        break;
                                    case 100:
                                        tvStauts.setText("退货退款  退款关闭");
                                        tvFinishTime2.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }
                    }

                    // Failure swaps the content for the network error view, whose reload action
                    // runs initData again.
                    @Override
                    public void fail(int code, String error) {
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, code, error);
                    }
                });


    }


    /**
     * Shows the countdown label and keeps it refreshed once per second from dto and the current
     * clock.
     */
    private void startTimer() {
        tvLastTime.setVisibility(View.VISIBLE);
        // This starts a new one-second interval each time it is called, in place of the one before;
        // leaving the screen stops it. Each case that shows the countdown calls it after setting
        // the initial label, so the first refresh comes one second after the text set in initData.
        if (timer != null) {
            timer.unsubscribe();
        }
        timer = Observable.interval(1, TimeUnit.SECONDS)
                .compose(context.applySchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Guards against a tick that arrives after the subscription was released,
                        // so no view is touched past that point.
                        if (isUnsubscribed()) {
                            return;
                        }
                        // Recomputed from dto and the clock on every tick instead of counting down
                        // a stored number, so the label stays tied to the real deadline even if
                        // ticks arrive late.
                        String timeStr = secondToTime((dto.getRemainTime() - System.currentTimeMillis()) / 1000);
                        // Once the deadline has passed, secondToTime receives zero or less and
                        // returns its fixed zero text, so the label stops at zero while the
                        // interval keeps ticking.
                        if ((dto.getRemainTime() - System.currentTimeMillis()) / 1000 <= 0) {
                            tvLastTime.setText("还剩" + timeStr);
                            if (!isTimeUp) {
                                isTimeUp = true;
                            }
                        } else {
                            tvLastTime.setText("还剩" + timeStr);
                        }

                    }
                });
    }


    /**
     * Formats a count of seconds as days, hours, minutes and seconds, leaving out the day part
     * when it is zero. For 90061: 90061/86400 = 1 day, remainder 3661; 3661/3600 = 1 hour,
     * remainder 61; 61/60 = 1 minute, 1 second left. For 3725 it gives 1 hour 2 minutes 5 seconds
     * with no day part.
     */
    private String secondToTime(long second) {
        // Zero and negative inputs both return the zero text, so an expired deadline never shows
        // negative parts.
        if (second <= 0) {
            return "0小时0分0秒";
        }
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时数
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数
        //如果天数不为0
        if (0 < days) {
            return days + "天" + hours + "小时" + minutes + "分" + second + "秒";
        } else {
            return hours + "小时" + minutes + "分" + second + "秒";
        }


    }


    @Override
    public void initListener() {
        // Lets the user retry the detail request from the error view shown by initData's fail
        // branch.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                initData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Dispatches every clickable view of the screen by id. The phone, history and change cases
     * read dto, so they depend on a completed load; the action buttons only open a dialog and run
     * the request after the user confirms.
     */
    @OnClick({R.id.ll_history, R.id.ll_kefu, R.id.ll_phone, R.id.btn_agree,
            R.id.btn_chexiao, R.id.btn_yitui,
            R.id.btn_change2, R.id.btn_change})
    public void onViewClicked(View view) {
        // One bundle serves the two navigation cases; the other cases leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_phone:
                // The dialog body is the store phone number, and confirming opens the dialer with
                // that number filled in; ACTION_DIAL lets the user place the call, so no call
                // permission is needed.
                WarnDialog warnDialog = new WarnDialog(context, dto.getStorePhone());
                warnDialog.setConfrimContent("拨打");
                warnDialog.show();
                warnDialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + dto.getStorePhone()));
                        startActivity(intent);
                    }
                });

                break;
            case R.id.ll_kefu:
                platformPhone();
                break;
            case R.id.btn_chexiao:
                // Both this confirmation and the agree confirmation below run cancelRefund on the
                // loaded id.
                WarnDialog cancelDialog = new WarnDialog(context, "确定撤销申请吗？");
                cancelDialog.show();
                cancelDialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        cancelRefund();
                    }
                });
                break;
            case R.id.btn_agree:
                WarnDialog agreeDialog = new WarnDialog(context, "同意申请吗？");
                agreeDialog.show();
                agreeDialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        cancelRefund();
                    }
                });
                break;
            case R.id.btn_yitui:
                WarnDialog returnedDialog = new WarnDialog(context, "确定已退货？");
                returnedDialog.show();
                returnedDialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        resend();
                    }
                });
                break;
            case R.id.btn_change:
            case R.id.btn_change2:
                // The change screen receives both the id and the whole loaded detail, which is
                // passed as a Serializable extra.
                bundle.putString("id", id);
                bundle.putSerializable("RefundDtailDto", dto);
                startActivity(bundle, ChangeApplyActivity.class);
                break;
            case R.id.ll_history:
                // The history screen is keyed by the detail's refundId, not by the id this screen
                // was opened with.
                bundle.putString("refundId", dto.getRefundId());
                startActivity(bundle, XieshangHistoryActivity.class);
                break;
        }
    }

    /**
     * Shows the platform's service phone; confirming opens the dialer with it filled in.
     */
    private void platformPhone() {
        showLoadingDialog();
        homeApi.platformPhone()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoadingDialog();
                        // The response text is both the dialog body and the number handed to the
                        // dialer.
                        WarnDialog dialog = new WarnDialog(context, response);
                        dialog.setConfrimContent("拨打");
                        dialog.show();
                        dialog.setListener(new WarnDialog.CallBack() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response)));
                            }
                        });
                    }

                    @Override
                    public void fail(int code, String error) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, error);
                    }
                });
    }

    /**
     * Tells the server that the goods were sent back for this id; on success it notifies other
     * screens with event 17 and reloads so the new state's sections replace the old ones.
     */
    private void resend() {
        showLoadingDialog();
        mineApi.resend(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        showMessage("提交成功");
                        // Posted before the reload so other subscribers can refresh their own
                        // copies; this screen reacts only to code 18, so it does not reload twice.
                        EventBus.getDefault().post(new EventCenter(17));
                        initData();
                    }

                    @Override
                    public void fail(int code, String error) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, error);
                    }
                });
    }

    /**
     * Sends the cancel request for this id, with the same loading dialog, error toast, event 17
     * and reload handling as resend.
     */
    private void cancelRefund() {
        showLoadingDialog();
        mineApi.cancelRefund(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        showMessage("撤销申请成功");
                        EventBus.getDefault().post(new EventCenter(17));
                        initData();
                    }

                    @Override
                    public void fail(int code, String error) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, error);
                    }
                });


    }

    @Override
    protected void onDestroy() {
        // Releasing the interval before super.onDestroy stops further ticks from writing to the
        // views of a finished activity.
        if (timer != null) {
            timer.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        //刷新
        if (eventCenter.getEventCode() == 18) {
            initData();
        }
    }
}
