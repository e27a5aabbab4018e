/*
 * Shows one order, fetched by the orderId passed in the start bundle, and lets the user act on it
 * according to its state. initData requests the order, keeps the response in dto, refills the
 * goods list shared with the adapter and fills the views. It first hides every state panel and
 * time row, then shows the ones that match the order state and delivery type. Unpaid orders get a
 * one-second countdown that reloads the order once when the deadline passes. Click handlers read
 * dto to open other screens, or call the order APIs and then reload or close. Reloads are also
 * triggered by the error view's reload button and by some EventBus codes.
 */
package com.fenteto.fresh.ui.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.IsDeliveryScopeDto;
import com.fenteto.fresh.dto.OrderDetailDto;
import com.fenteto.fresh.dto.SubmitDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.mine.adapter.OrderDetailAdapter;
import com.fenteto.fresh.ui.shopcart.PayActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.Constant;
import com.library.widget.NListView;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.listView)
    NListView listView;
    @BindView(R.id.btn_qujian)
    Button btnQujian;
    @BindView(R.id.btn_see_evaluate)
    Button btnSeeEvaluate;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_stauts)
    TextView tvStauts;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_see_logistics)
    Button btnSeeLogistics;
    @BindView(R.id.btn_confrim_order)
    Button btnConfrimOrder;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.btn_canlce)
    Button btnCanlce;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_peisong_fuwu)
    TextView tvPeisongFuwu;
    @BindView(R.id.tv_qiwang_time)
    TextView tvQiwangTime;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_ordersn)
    TextView tvOrdersn;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_fahuo_time)
    TextView tvFahuoTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.btn_see_logistics2)
    Button btnSeeLogistics2;
    @BindView(R.id.ll_daifukuan)
    LinearLayout llDaifukuan;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.ll_yifahuo)
    LinearLayout llYifahuo;
    @BindView(R.id.ll_yijianhuo)
    LinearLayout llYijianhuo;
    @BindView(R.id.ll_daipingjia)
    LinearLayout llDaipingjia;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.btn_see_logistics3)
    Button btnSeeLogistics3;
    @BindView(R.id.ll_see_wuliu)
    LinearLayout llSeeWuliu;
    @BindView(R.id.tv_wuliu_info)
    TextView tvWuliuInfo;
    @BindView(R.id.tv_wuliu_time)
    TextView tvWuliuTime;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.ll_fahuo_time)
    LinearLayout llFahuoTime;
    @BindView(R.id.ll_paytime)
    LinearLayout llPaytime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_peisong_info)
    LinearLayout llPeisongInfo;
    @BindView(R.id.ll_ziqu_info)
    LinearLayout llZiquInfo;
    @BindView(R.id.tv_ziqu_time)
    TextView tvZiquTime;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.ll_close)
    LinearLayout llClose;

    /**
     * Read from the start bundle and sent with every order request and with most screens opened
     * from here; it is null if the bundle had no "orderId".
     */
    private String orderId;
    private OrderDetailAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so initData refills it in place rather than
     * replacing it.
     */
    private List<OrderDetailDto.OrderGoodsListBean> mData = new ArrayList<>();
    /**
     * Null until the first successful load; the timer and most click handlers read from it.
     */
    private OrderDetailDto dto;
    /**
     * API proxies built once per activity from the shared Http instance; mineApi serves the order
     * calls and homeApi only the platform phone lookup.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        orderId = bundle.getString("orderId");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("订单详情");
        // The adapter gets the live mData list; later clear/addAll plus notifyDataSetChanged is
        // what updates the rows.
        mAdapter = new OrderDetailAdapter(context, mData);
        listView.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        // The loading view stays until the request ends, when success switches to content and fail
        // switches to the network-error view.
        tipLayout.showLoading();
        mineApi.orderDetail(orderId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<OrderDetailDto>() {
                    @Override
                    public void success(OrderDetailDto response) {
                        // Content is shown even for a null response, which then leaves every view
                        // as it was.
                        tipLayout.showContent();
                        if (response != null) {
                            dto = response;
                            // Only the newest-first entry at index 0 is shown, and only when the
                            // log list exists and is non-empty.
                            if (response.getShopOrderLogList() != null && response.getShopOrderLogList().size() > 0) {
                                tvWuliuInfo.setText(response.getShopOrderLogList().get(0).getStateInfo());
                                tvWuliuTime.setText(response.getShopOrderLogList().get(0).getCreateTime());
                            }

                            tvDay.setText(response.getOrderTime());
                            tvName.setText(response.getReceiverName());
                            tvPhone.setText(response.getReceiverMobile());
                            tvAddress.setText(response.getReceiverAddress());
                            tvShopname.setText(response.getStoreName());
                            // Cleared before adding so a reload replaces the goods rows instead of
                            // appending duplicates.
                            mData.clear();
                            mData.addAll(response.getOrderGoodsList());
                            // The state is set before notifyDataSetChanged so the rows redraw with
                            // the current order state.
                            mAdapter.state = response.getState();
                            mAdapter.notifyDataSetChanged();

                            tvTotalPrice.setText("￥" + response.getGoodsAmount());
                            tvPeisong.setText("￥" + response.getShippingFee());
                            tvYouhui.setText("￥" + response.getCouponPrice());
                            tvRealPay.setText("￥" + response.getOrderAmount());


                            // Delivery type 1 is the merchant-delivery branch with rider and
                            // expected time; any other value shows the pickup panel, where the
                            // receiver address fills the shop address field.
                            if (response.getDeliveryType() == 1) {
                                llPeisongInfo.setVisibility(View.VISIBLE);
                                llZiquInfo.setVisibility(View.GONE);
                                tvPeisongFuwu.setText("商家配送");
                                tvDriver.setText(response.getRider());
                                tvQiwangTime.setText(response.getDeliveryStartTime() + "-" + response.getDeliveryEndTime());
                                tvAddress2.setText(response.getReceiverAddress());
                            } else {
                                llPeisongInfo.setVisibility(View.GONE);
                                llZiquInfo.setVisibility(View.VISIBLE);
                                tvZiquTime.setText(response.getDeliveryStartTime() + "-" + response.getDeliveryEndTime());
                                tvShopAddress.setText(response.getReceiverAddress());
                            }

                            tvRemark.setText(response.getOrderMessage());
                            tvOrdersn.setText(response.getOrderSn());
                            tvCreateTime.setText(response.getOrderTime());
                            tvPayTime.setText(response.getPaymentTime());
                            tvFahuoTime.setText(response.getShippingTime());
                            tvFinishTime.setText(response.getFinishTime());
                            // All three time rows are hidden here and each state case below turns
                            // back on the ones it needs, so a reload after a state change leaves
                            // no stale row.
                            llPaytime.setVisibility(View.GONE);
                            llFahuoTime.setVisibility(View.GONE);
                            llFinishTime.setVisibility(View.GONE);

                            // Hides every state panel before the switch shows one, for the same
                            // reason; the logistics row is hidden next for the same purpose.
                            setStatus();
                            llWuliu.setVisibility(View.GONE);
                            // A state outside 10, 0, 20, 30 and 40 leaves all panels and time rows
                            // hidden and the status text unchanged.
                            switch (response.getState()) {
                                case 10://等待买家付款
                                    tvLastTime.setVisibility(View.VISIBLE);
                                    // overTime is compared with currentTimeMillis, so both are
                                    // milliseconds. Example: overTime 125,000 ms ahead gives time
                                    // 125, minute 2, second 5 and the text "还剩02:05". Minutes are
                                    // not capped at 59, so 3,700 s shows "61:40".
                                    long time = (response.getOverTime() - System.currentTimeMillis()) / 1000;
                                    int minute = (int) (time / 60);
                                    int second = (int) (time % 60);
                                    // A deadline already passed shows the all-zero text and starts
                                    // no ticker.
                                    if (time <= 0) {
                                        tvLastTime.setText("还剩00:00:00");
                                    } else {
                                        tvLastTime.setText("还剩" + remainTime(minute) + ":" + remainTime(second));
                                    }
                                    if (time > 0) {
                                        startTimer();
                                    }
                                    tvStauts.setText("等待买家付款");
                                    llDaifukuan.setVisibility(View.VISIBLE);
                                    // For delivery orders the rider row is hidden while unpaid or
                                    // closed and shown again in states 20, 30 and 40.
                                    if (response.getDeliveryType() == 1) {
                                        tvDriver.setVisibility(View.GONE);
                                    }
                                    break;
                                case 0://交易关闭
                                    tvLastTime.setVisibility(View.GONE);
                                    tvStauts.setText("交易关闭");
                                    llClose.setVisibility(View.VISIBLE);
                                    if (response.getDeliveryType() == 1) {
                                        tvDriver.setVisibility(View.GONE);
                                    }
                                    break;
                                case 20://买家已付款
                                    tvLastTime.setVisibility(View.GONE);
                                    tvStauts.setText("买家已付款");
                                    if (response.getDeliveryType() == 1) {
                                        tvDriver.setVisibility(View.VISIBLE);
                                    }
                                    llPaytime.setVisibility(View.VISIBLE);
                                    llFahuoTime.setVisibility(View.GONE);
                                    llFinishTime.setVisibility(View.GONE);
                                    break;
                                case 30://卖家已发货/已拣货
                                    tvLastTime.setVisibility(View.GONE);
                                    // State 30 splits on delivery type: delivery orders show the
                                    // shipped panel and the logistics row, other orders show the
                                    // picked-goods panel.
                                    if(response.getDeliveryType()==1) {
                                        tvDriver.setVisibility(View.VISIBLE);
                                        tvStauts.setText("卖家已发货");
                                        llYifahuo.setVisibility(View.VISIBLE);
                                        llWuliu.setVisibility(View.VISIBLE);
                                    }else{
                                        tvStauts.setText("卖家已拣货");
                                        llYijianhuo.setVisibility(View.VISIBLE);
                                    }
                                    llPaytime.setVisibility(View.VISIBLE);
                                    llFahuoTime.setVisibility(View.VISIBLE);
                                    llFinishTime.setVisibility(View.GONE);
                                    break;
                                case 40://交易成功
                                    tvLastTime.setVisibility(View.GONE);
                                    tvStauts.setText("交易成功");
                                    if(response.getDeliveryType()==1) {
                                        tvDriver.setVisibility(View.VISIBLE);
                                        llWuliu.setVisibility(View.VISIBLE);
                                    }
                                    // Evaluate state 1 shows the finished panel; any other value
                                    // shows the awaiting-evaluation panel.
                                    if (response.getEvaluateState() == 1) {
                                        llFinish.setVisibility(View.VISIBLE);
                                    } else {
                                        llDaipingjia.setVisibility(View.VISIBLE);
                                    }
                                    llPaytime.setVisibility(View.VISIBLE);
                                    llFahuoTime.setVisibility(View.VISIBLE);
                                    llFinishTime.setVisibility(View.VISIBLE);
                                    break;
                            }

                        }
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        // The error view's reload button is wired to initData in initListener, so
                        // the user can retry from here.
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }

    /**
     * This ticks once per second on the scheduler from applySchedulers and refreshes the
     * remaining-time text from dto. A reload replaces the ticker, and leaving the screen stops it.
     */
    private void startTimer() {
        //定时器
        if (timer != null) {
            // Stops any earlier ticker so only one subscription updates the text.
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
                    public void onNext(Long value) {
                        // Skips a tick that is still delivered after unsubscribe.
                        if (isUnsubscribed()) {
                            return;
                        }
                        // dto is read on each tick, so a reload that replaces dto also moves the
                        // deadline this ticker counts to. Same arithmetic as in initData.
                        long time = (dto.getOverTime() - System.currentTimeMillis()) / 1000;
                        int minute = (int) (time / 60);
                        int second = (int) (time % 60);
                        if (time <= 0) {
                            tvLastTime.setText("还剩00:00:00");
                            // The flag is set here and never cleared, so the reload on expiry runs
                            // at most once for this screen while later ticks keep showing zero.
                            if (!isTimeUp) {
                                isTimeUp = true;
                                initData();
                            }
                        } else {
                            tvLastTime.setText("还剩" + remainTime(minute) + ":" + remainTime(second));
                        }
                    }
                });
    }

    /**
     * Guards the single reload triggered when the payment countdown reaches zero.
     */
    private boolean isTimeUp = false;
    /**
     * The running countdown subscription, or null before the first unpaid order is shown.
     */
    private Subscription timer;

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the ticker, so onNext no longer touches views or dto after the
        // screen is gone.
        if (timer != null) {
            timer.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12". Callers pass it values only when the
     * remaining time is positive.
     */
    private String remainTime(int time) {
        return time < 10 ? "0" + time : (time + "");
    }

    @Override
    public void initListener() {
        // Retries the order request from the network-error view.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                initData();
            }
        });
        // The two refund callbacks open the same screen with the whole dto and the row position,
        // and differ only in type 0 for after-sale and 1 for refund; onSeeAfter passes only the
        // row's refund id.
        mAdapter.setCallBack(new OrderDetailAdapter.CallBack() {
            @Override
            public void onApplyAfterSale(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("type", 0);
                bundle.putSerializable("OrderDetailDto", dto);
                startActivity(bundle, ApplyTuikuanActivity.class);
            }

            @Override
            public void onTuiKuan(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("type", 1);
                bundle.putSerializable("OrderDetailDto", dto);
                startActivity(bundle, ApplyTuikuanActivity.class);
            }

            @Override
            public void onSeeAfter(int position) {
                Bundle bundle = new Bundle();
                // position indexes mData, the same list the adapter draws, so it picks the tapped
                // row's refund.
                bundle.putString("id", mData.get(position).getRefundId());
                startActivity(bundle, AfterSaleDetailActivity.class);
            }
        });
    }

    /**
     * Resets every state panel to hidden, including the see-logistics panel that no state case
     * turns back on.
     */
    private void setStatus() {
        llDaifukuan.setVisibility(View.GONE);
        llYifahuo.setVisibility(View.GONE);
        llYijianhuo.setVisibility(View.GONE);
        llDaipingjia.setVisibility(View.GONE);
        llFinish.setVisibility(View.GONE);
        llSeeWuliu.setVisibility(View.GONE);
        llClose.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_qujian, R.id.btn_see_evaluate, R.id.btn_evaluate, R.id.btn_delete,
            R.id.btn_pay, R.id.btn_see_logistics, R.id.btn_confrim_order, R.id.btn_canlce,
            R.id.ll_phone, R.id.btn_see_logistics2, R.id.btn_see_logistics3, R.id.tv_copy, R.id.ll_wuliu, R.id.ll_shop, R.id.ll_kefu})
    public void onViewClicked(View view) {
        // Built before the switch so every case can reuse it.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // Every screen opened below but PayActivity receives the orderId in this shared bundle. The
        // logistics case adds the rider fields to it.
        switch (view.getId()) {
            case R.id.btn_qujian:
                startActivity(bundle, GetCodeActivity.class);
                break;
            case R.id.btn_see_evaluate:
                startActivity(bundle, SeeEvaluateActivity.class);
                break;
            case R.id.btn_evaluate:
                startActivity(bundle, EvaluateActivity.class);
                break;
            case R.id.btn_see_logistics:
            case R.id.btn_see_logistics2:
            case R.id.btn_see_logistics3:
            case R.id.ll_wuliu:
                // Rider name and phone come from the last loaded dto, so they match what the
                // detail page showed.
                bundle.putString("rider", dto.getRider());
                bundle.putString("riderPhone", dto.getRiderPhone());
                startActivity(bundle, SeeLogisticsActivity.class);
                break;
            case R.id.btn_confrim_order:
                confirmOrder();
                break;
            case R.id.tv_copy:
                // The order number is copied from dto, not from the text view.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(dto.getOrderSn());
                showMessage("复制成功");
                break;
            case R.id.btn_delete:
                // Deletion only runs if the user confirms the dialog.
                WarnDialog dialog = new WarnDialog(context, "确定删除订单吗？");
                dialog.show();
                dialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        deleteOrder();
                    }

                });
                break;
            case R.id.btn_pay:
                // Payment data comes from the loaded order: its pay number, order amount and
                // payment id, with the screen's orderId, in a separate bundle under "SubmitDto".
                SubmitDto submitDto = new SubmitDto();
                submitDto.setOrderId(orderId);
                submitDto.setOrderPaySn(dto.getPaySn());
                submitDto.setTotalAmount(dto.getOrderAmount());
                submitDto.setPaymentId(dto.getPaymentId());
                Bundle payBundle = new Bundle();
                payBundle.putSerializable("SubmitDto", submitDto);
                startActivity(payBundle, PayActivity.class);
                break;
            case R.id.btn_canlce:
                cancelOrder();
                break;
            case R.id.ll_kefu:
                platformPhone();
                break;
            case R.id.ll_phone:
                // The dialog shows the store phone as its message; confirming opens the dialer
                // with that number through ACTION_DIAL, which does not place the call itself.
                WarnDialog phoneDialog = new WarnDialog(context, dto.getStorePhone());
                phoneDialog.setConfrimContent("拨打");
                phoneDialog.show();
                phoneDialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dto.getStorePhone()));
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_shop:
                // Makes the order's store the current store: it is saved to Hawk and to
                // Constant.storeId, event 19 is posted, then every activity except MainActivity is
                // finished.
                IsDeliveryScopeDto scopeDto = new IsDeliveryScopeDto();
                scopeDto.setStoreId(dto.getStoreId());
                scopeDto.setStoreName(dto.getStoreName());
                Hawk.put("IsDeliveryScopeDto",scopeDto);
                Constant.storeId = dto.getStoreId();
                EventBus.getDefault().post(new EventCenter(19));
                AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                break;
        }
    }

    /**
     * 确认收货，
     */
    private void confirmOrder() {
        // Receipt is confirmed on the server only after the user accepts this warning.
        WarnDialog dialog = new WarnDialog(context, "如确定已收到货，请确认收货，如未收到货，请谨慎确认。");
        dialog.show();
        dialog.setListener(new WarnDialog.CallBack() {
            @Override
            public void onConfirm() {
                finishOrder();
            }
        });

    }

    /**
     * 确认收货
     */
    private void finishOrder() {
        showLoadingDialog();
        // On success event 15 is posted and the order reloaded so the panels move to the new
        // state; on failure only a toast is shown and the page stays as it was.
        mineApi.finish(orderId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        showMessage("确认收货成功");
                        EventBus.getDefault().post(new EventCenter(15));
                        initData();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        showLoadingDialog();
        // On success event 14 is posted and the screen closes, since the order no longer exists to
        // show.
        mineApi.delete(orderId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        showMessage("删除订单成功");
                        EventBus.getDefault().post(new EventCenter(14));
                        finish();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // The cancel request is sent only after the user confirms.
        WarnDialog dialog = new WarnDialog(context, "确定取消订单吗？");
        dialog.show();
        dialog.setListener(new WarnDialog.CallBack() {
            @Override
            public void onConfirm() {
                cancel();
            }
        });
    }

    private void cancel() {
        showLoadingDialog();
        // On success event 13 is posted and the order is reloaded, which normally shows the
        // closed-order panel.
        mineApi.cancel(orderId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        showMessage("取消订单成功");
                        EventBus.getDefault().post(new EventCenter(13));
                        initData();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }

    private void platformPhone() {
        showLoadingDialog();
        // The platform phone is fetched on each tap rather than cached; the returned string
        // becomes both the dialog message and the dialed number.
        homeApi.platformPhone()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoadingDialog();
                        WarnDialog phoneDialog = new WarnDialog(context, response);
                        phoneDialog.setConfrimContent("拨打");
                        phoneDialog.show();
                        phoneDialog.setListener(new WarnDialog.CallBack() {
                            @Override
                            public void onConfirm() {
                                // response is captured by the inner listener, so the number dialed
                                // is the one shown in this dialog.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true makes the base class route EventBus events to onEventComing.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Codes 16, 12 and 11 reload the order; all others are ignored, including the 13, 14, 15
        // and 19 this screen posts itself.
        switch (eventCenter.getEventCode()) {
            case 16:
            case 12:
            case 11:
                initData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above, or ButterKnife binding fails.
        return R.layout.activity_order_detail;
    }
}
