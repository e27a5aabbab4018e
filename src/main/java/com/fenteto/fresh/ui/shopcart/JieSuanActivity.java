/*
 * Runs the order settlement screen: it loads the coupon list and a priced order summary, then
 * places the order. The summary comes from one of two requests, chosen by the bundle's type. A
 * value of 1 prices a single goodsId bought directly, and any other value prices the cart entries
 * in cartIds. The user's choices of delivery mode, address, coupon and time slot live in fields.
 * Each choice except the time slot re-requests the summary through initData, which redraws the
 * address block, item list and prices. Submitting checks those fields, sends them in one request,
 * announces a cart refresh, opens the payment screen and closes this one.
 */
package com.fenteto.fresh.ui.shopcart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.CartApi;
import com.fenteto.fresh.dialog.adapter.ArriveDialog;
import com.fenteto.fresh.dialog.adapter.YouhuiDialog;
import com.fenteto.fresh.dto.AddressListDto;
import com.fenteto.fresh.dto.CheckoutDto;
import com.fenteto.fresh.dto.GetCouponsDto;
import com.fenteto.fresh.dto.SubmitDto;
import com.fenteto.fresh.dto.TimesDto;
import com.fenteto.fresh.ui.mine.AddressActivity;
import com.fenteto.fresh.ui.shopcart.adapter.JieSuanAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.Constant;
import com.library.utils.LogUtil;
import com.library.widget.CircleImageView;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields declared at the bottom of the class hold the shared order state that every request
 * reads. The click, result and dialog callbacks write that state, and each response may update
 * addressId.
 */
public class JieSuanActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.listView)
    NListView listView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    /**
     * Request code passed to startForResult for the address picker and matched again in
     * onActivityResult.
     */
    private final int SELECT_ADDRESS = 11;
    //1同城配送
    @BindView(R.id.ll_tongcheng)
    LinearLayout llTongcheng;
    @BindView(R.id.tv_tongcheng)
    TextView tvTongcheng;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.ll_shop_address)
    LinearLayout llShopAddress;
    @BindView(R.id.iv_shop)
    CircleImageView ivShop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_shopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_peisong)
    LinearLayout llPeisong;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.tv_count_edit)
    TextView tvCountEdit;
    @BindView(R.id.ll_edit_count)
    LinearLayout llEditCount;
    /**
     * Stays null until getCoupons succeeds with a non-null list, so taps on the coupon row do
     * nothing before then.
     */
    private YouhuiDialog youhuiDialog;

    /**
     * Compared with the type read in onGetBundle; a match routes initData to buyNow, and any other
     * value routes it to checkout.
     */
    public static final int TYPE_BUY_NOW = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires onViewClicked; until this runs those view fields
        // are null.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.ll_address, R.id.ll_tongcheng, R.id.ll_mendian, R.id.ll_time, R.id.btn_commit, R.id.ll_empty, R.id.ll_youhui,
            R.id.iv_add, R.id.iv_jian,R.id.tv_count_edit})
    public void onViewClicked(View view) {
        // A single handler serves all listed views, switching on the clicked view's id; ids
        // without a case reach default and do nothing.
        switch (view.getId()) {
            // The empty-address prompt falls through to the address row, so both open the picker
            // with type 1, and the chosen address returns through onActivityResult.
            case R.id.ll_empty:
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startForResult(bundle, SELECT_ADDRESS, AddressActivity.class);
                break;
            case R.id.ll_tongcheng:
                //同城配送
                // A slot chosen for the other mode does not hold here; the time is chosen again.
                if (deliveryType != 1) {
                    deliveryStartTime = null;
                    tvArriveTime.setText("");
                }
                // Set before initData so the new summary request carries the new mode, and so the
                // later time-slot request does too.
                deliveryType = 1;
                initData();
                tvTimeType.setText("送达时间");
                tvArriveTime.setHint("选择送达时间");
                tvTongcheng.setTextColor(Color.parseColor("#73AB25"));
                tvMendian.setTextColor(Color.parseColor("#000000"));
                llTongcheng.setBackgroundResource(R.drawable.bg_white_corner);
                llMendian.setBackgroundResource(R.drawable.bg_gray_corner);
                break;
            case R.id.ll_mendian:
                //门店自提
                if (deliveryType != 2) {
                    deliveryStartTime = null;
                    tvArriveTime.setText("");
                }
                // Same order as the delivery branch: mode first, then the summary reload, then the
                // labels and the highlighted tab.
                deliveryType = 2;
                initData();
                tvTimeType.setText("自提时间");
                tvArriveTime.setHint("选择自提时间");
                tvTongcheng.setTextColor(Color.parseColor("#000000"));
                tvMendian.setTextColor(Color.parseColor("#73AB25"));
                llTongcheng.setBackgroundResource(R.drawable.bg_gray_corner);
                llMendian.setBackgroundResource(R.drawable.bg_white_corner);
                break;
            case R.id.ll_time:
                //送达时间
                times();
                break;
            case R.id.ll_youhui:
                // coupons not loaded yet or failed to load
                if (youhuiDialog == null) {
                    break;
                }
                youhuiDialog.show();
                // The listener is attached after show and replaced on each tap; only the latest
                // one receives the chosen id.
                youhuiDialog.setListener(new YouhuiDialog.CallBack() {
                    @Override
                    public void onCallBack(String id) {
                        couponId = id;
                        // An id of "0" from the dialog means no coupon. It is stored as empty, so
                        // buyNow omits couponId, checkout sends "0" and submit leaves out
                        // couponIds.
                        if (couponId.equalsIgnoreCase("0")) {
                            couponId = "";
                        }
                        initData();
                    }
                });

                break;
            case R.id.btn_commit:
                // An address is required only for delivery (1); store pickup (2) needs none
                // because the store address is shown instead.
                if (deliveryType == 1) {
                    //同城配送
                    if (CheckUtil.isNull(addressId)) {
                        showMessage("请选择地址");
                        return;
                    }
                }
                // A time slot is required in both modes; deliveryStartTime is cleared whenever the
                // mode or address changes, so a stale slot fails this check.
                if (CheckUtil.isNull(deliveryStartTime)) {
                    if (deliveryType == 1) {
                        showMessage("请选择送达时间");
                        return;

                    } else if (deliveryType == 2) {
                        showMessage("请选择自提时间");
                        return;

                    }

                }
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the address, time and summary unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case SELECT_ADDRESS://选择地址
                if (data != null) {
                    Bundle addressBundle = data.getBundleExtra("AddressListDto");
                    AddressListDto addressDto = (AddressListDto) addressBundle.getSerializable("AddressListDto");
                    llEmpty.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    tvName.setText(addressDto.getName());
                    tvPhone.setText(addressDto.getMobPhone());
                    tvAddress.setText(addressDto.getAreaInfo());
                    // The delivery address can change the shipping fee and the time slots, so the
                    // summary is reloaded, and the time chosen again for another address.
                    if (!addressDto.getAddressId().equals(addressId)) {
                        deliveryStartTime = null;
                        tvArriveTime.setText("");
                    }
                    addressId = addressDto.getAddressId();
                    // Reloads the summary for the new address, which may change the shipping fee
                    // shown in the price rows.
                    initData();
                }
                break;
        }
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // cartIds feeds checkout and submit, and goodsId feeds buyNow and submit. A missing "type"
        // reads as 0 from Bundle.getInt, which selects the cart path.
        cartIds = bundle.getString("cartIds");
        goodsId = bundle.getString("goodsId");
        type = bundle.getInt("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiesuan;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("订单结算");
        // The adapter is given mData itself, so later clear and addAll on that list plus
        // notifyDataSetChanged redraw the rows.
        mAdapter = new JieSuanAdapter(context, mData);
        listView.setAdapter(mAdapter);
        // Coupons and the summary are requested independently, and neither response depends on the
        // other arriving first.
        getCoupons();
        initData();
    }


    /**
     * Failure only shows a toast; youhuiDialog then stays null and the coupon row stays inert.
     */
    private void getCoupons() {
        cartApi.getCoupons()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<GetCouponsDto>>() {
                    @Override
                    public void success(List<GetCouponsDto> getCouponsDtoList) {
                        if (getCouponsDtoList != null)
                            youhuiDialog = new YouhuiDialog(context, getCouponsDtoList);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtils.showToast(JieSuanActivity.this.context, code, msg);

                    }
                });
    }

    private void initData() {
        // Chooses the summary request by entry path; both requests render the same CheckoutDto
        // fields.
        if (type == TYPE_BUY_NOW) {
            buyNow();
        } else {
            checkout();
        }
    }

    private void buyNow() {
        // Builds the buy-now request. The cart id is sent as "0", the quantity is fixed at 1, and
        // optional keys are added only when their field is non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", Constant.storeId);
        map.put("deliveryType", deliveryType);
        if (!CheckUtil.isNull(addressId)) {
            map.put("addressId", addressId);
        }
        if (!CheckUtil.isNull(goodsId)) {
            map.put("goodsId", goodsId);
        }
        // Quantity is always 1 here; the screen offers no way to change it.
        map.put("count", 1);//数量
        map.put("cartIds", "0");
        // With no coupon the key is left out, whereas checkout sends "0" in that case.
        if (!CheckUtil.isNull(couponId)) {
            map.put("couponId", couponId);
        }
        // The tip layout shows loading until the response arrives. Success switches it to content,
        // and failure shows the network error view whose reload runs initData again.
        tipLayout.showLoading();
        cartApi.buyNow(map)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<CheckoutDto>() {
                    @Override
                    public void success(CheckoutDto checkoutDto) {
                        tipLayout.showContent();
                        if (checkoutDto != null) {
                            if (deliveryType == 1) {
                                // In delivery mode a missing address means the user has none to
                                // use, so the prompt to pick one is shown instead of the address
                                // row.
                                if (checkoutDto.getAddress() == null) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    llAddress.setVisibility(View.GONE);
                                    llShopAddress.setVisibility(View.GONE);
                                } else {
                                    llEmpty.setVisibility(View.GONE);
                                    llAddress.setVisibility(View.VISIBLE);
                                    llShopAddress.setVisibility(View.GONE);
                                    tvName.setText(checkoutDto.getAddress().getName());
                                    tvPhone.setText(checkoutDto.getAddress().getMobPhone());
                                    tvAddress.setText(checkoutDto.getAddress().getAreaInfo());
                                    // Adopts the address the server returned, so later summary,
                                    // time-slot and submit requests reuse it without the user
                                    // picking one.
                                    addressId = checkoutDto.getAddress().getAddressId();
                                }
                            } else {
                                // Pickup mode hides both customer address views and shows the
                                // store address instead.
                                llEmpty.setVisibility(View.GONE);
                                llAddress.setVisibility(View.GONE);
                                llShopAddress.setVisibility(View.VISIBLE);
                                tvShopAddress.setText(checkoutDto.getStoreAddress());
                            }

                            tvShopname.setText(checkoutDto.getStoreName());
                            mData.clear();
                            // The item list is replaced, not appended to, because mData was
                            // cleared just before.
                            mData.addAll(checkoutDto.getCartOrderVoList());
                            mAdapter.notifyDataSetChanged();
                            tvYouhui.setText("¥ " + checkoutDto.getCouponPrice());
                            tvJiangli.setText("¥ -" + checkoutDto.getPromoPrice());
                            // The fee label follows the deliveryType echoed by the server, not the
                            // local field.
                            if (checkoutDto.getDeliveryType() == 1) {
                                tvPeisong.setText("同城配送 ¥" + checkoutDto.getShippingFee());
                            } else {
                                tvPeisong.setText("门店自提 ¥" + checkoutDto.getShippingFee());
                            }

                            // The count is the number of entries in the list, not the sum of
                            // quantities. For example, two entries of three units each show 共2件.
                            tvCount.setText("共" + checkoutDto.getCartOrderVoList().size() + "件商品 小计 ：");
                            // The subtotal comes from getOrderTotalPrice, while the final payable
                            // amount below comes from getOrderAmount.
                            tvPrice.setText("¥" + checkoutDto.getOrderTotalPrice());
                            tvTotalPrice.setText("¥" + checkoutDto.getOrderAmount());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        ToastUtils.showToast(JieSuanActivity.this.context, code, msg);

                    }
                });
    }

    private void checkout() {
        // Builds the cart request. It mirrors buyNow but sends the cart ids and always includes
        // couponId, using "0" when none is chosen.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", Constant.storeId);
        map.put("deliveryType", deliveryType);
        if (!CheckUtil.isNull(addressId)) {
            map.put("addressId", addressId);
        }
        if (!CheckUtil.isNull(cartIds)) {
            map.put("cartIds", cartIds);
        }
        if (!CheckUtil.isNull(couponId)) {
            map.put("couponId", couponId);
        } else {
            // "0" stands for no coupon here, matching the dialog's "0" choice that was turned into
            // an empty couponId.
            map.put("couponId", "0");
        }
        tipLayout.showLoading();
        cartApi.checkout(map)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<CheckoutDto>() {
                    @Override
                    public void success(CheckoutDto checkoutDto) {
                        // The response handling matches buyNow's, so a change to how the summary
                        // is shown must be made in both.
                        tipLayout.showContent();
                        if (checkoutDto != null) {
                            if (deliveryType == 1) {
                                if (checkoutDto.getAddress() == null) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    llAddress.setVisibility(View.GONE);
                                    llShopAddress.setVisibility(View.GONE);
                                } else {
                                    llEmpty.setVisibility(View.GONE);
                                    llAddress.setVisibility(View.VISIBLE);
                                    llShopAddress.setVisibility(View.GONE);
                                    tvName.setText(checkoutDto.getAddress().getName());
                                    tvPhone.setText(checkoutDto.getAddress().getMobPhone());
                                    tvAddress.setText(checkoutDto.getAddress().getAreaInfo());
                                    addressId = checkoutDto.getAddress().getAddressId();
                                }
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                llAddress.setVisibility(View.GONE);
                                llShopAddress.setVisibility(View.VISIBLE);
                                tvShopAddress.setText(checkoutDto.getStoreAddress());
                            }

                            tvShopname.setText(checkoutDto.getStoreName());
                            mData.clear();
                            mData.addAll(checkoutDto.getCartOrderVoList());
                            mAdapter.notifyDataSetChanged();
                            tvYouhui.setText("¥ " + checkoutDto.getCouponPrice());
                            tvJiangli.setText("¥ -" + checkoutDto.getPromoPrice());
                            if (checkoutDto.getDeliveryType() == 1) {
                                tvPeisong.setText("同城配送 ¥" + checkoutDto.getShippingFee());
                            } else {
                                tvPeisong.setText("门店自提 ¥" + checkoutDto.getShippingFee());
                            }

                            tvCount.setText("共" + checkoutDto.getCartOrderVoList().size() + "件商品 小计 ：");
                            tvPrice.setText("¥" + checkoutDto.getOrderTotalPrice());
                            tvTotalPrice.setText("¥" + checkoutDto.getOrderAmount());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        ToastUtils.showToast(JieSuanActivity.this.context, code, msg);

                    }
                });
    }

    @Override
    public void initListener() {
        // Reload uses the current fields, so it retries with whatever mode, address and coupon are
        // selected.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                initData();
            }
        });
    }

    private void submit() {
        // Builds the order request from the stored state. The delivery time keys are always sent;
        // onViewClicked has already ensured the start time is set.
        Map<String, Object> map = new HashMap<>();
        map.put("deliveryType", deliveryType);
        map.put("deliveryStartTime", deliveryStartTime);
        map.put("deliveryEndTime", deliveryEndTime);
        if (!CheckUtil.isNull(addressId)) {
            map.put("addressId", addressId);
        }
        // The order note is sent only when the user typed something.
        if (!CheckUtil.isNull(etContent.getText().toString())) {
            map.put("orderMessages", etContent.getText().toString());
        }
        if (!CheckUtil.isNull(couponId)) {
            // The key is couponIds here, unlike couponId in the summary requests.
            map.put("couponIds", couponId);
        }
        if (!CheckUtil.isNull(cartIds)) {
            map.put("cartIds", cartIds);
        } else {
            // Buy-now orders have no cart ids and send "0", the same value buyNow uses.
            map.put("cartIds", "0");
        }
        map.put("storeId", Constant.storeId);
        if (!CheckUtil.isNull(goodsId)) {
            map.put("goodsId", goodsId);
        }

        // Logs the full request as JSON at error level before sending.
        LogUtil.e("dshafhdla", JsonUtil.toJson(map));
        // A blocking loading dialog is shown, unlike the tip layout used for summaries, and both
        // callbacks dismiss it.
        showLoadingDialog();
        cartApi.submit(map)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<SubmitDto>() {
                    @Override
                    public void success(SubmitDto submitDto) {
                        dismissLoadingDialog();
                        if (submitDto != null) {
                            //刷新购物车列表
                            EventBus.getDefault().post(new EventCenter(3));

                            //发起付款
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("SubmitDto", submitDto);
                            // The whole SubmitDto travels to PayActivity as a serializable extra.
                            startActivity(bundle, PayActivity.class);
                            // Finishing here means going back from payment does not return to a
                            // settlement page for an order already placed.
                            finish();
                        }

                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(JieSuanActivity.this.context, code, msg);

                    }
                });
    }


    private void times() {
        // Requests the time slots for the current mode and address. The keys "dileverType" and
        // "addressIds" are the ones this request sends.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", Constant.storeId);
        map.put("dileverType", deliveryType);
        if (!CheckUtil.isNull(addressId)) {
            map.put("addressIds", addressId);
        }
        showLoadingDialog();
        cartApi.times(map)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<TimesDto>>() {
                    @Override
                    public void success(List<TimesDto> timesDtoList) {
                        dismissLoadingDialog();
                        // Mode 2 gets the pickup title, and every other mode gets the delivery
                        // title.
                        String title=deliveryType==2?"选择自提时间":"选择送达时间";
                        ArriveDialog arriveDialog = new ArriveDialog(context, timesDtoList, title);
                        arriveDialog.show();
                        arriveDialog.setListener(new ArriveDialog.CallBack() {
                            @Override
                            public void onCallBack(String deliveryDates, String weekDay, String deliverTime, String deliverEndTime) {
                                // Suppose the dialog returns date D, week label W, "09:00" and
                                // "10:00". The row then shows "W  09:00-10:00", and the fields
                                // become "D 09:00" and "D 10:00".
                                tvArriveTime.setText(weekDay + "  " + deliverTime + "-" + deliverEndTime);
                                // Both bounds are set together, so once deliveryStartTime is
                                // non-null deliveryEndTime is set as well.
                                deliveryStartTime = deliveryDates + " " + deliverTime;
                                deliveryEndTime = deliveryDates + " " + deliverEndTime;
                            }
                        });
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(JieSuanActivity.this.context, code, msg);

                    }
                });
    }

    private JieSuanAdapter mAdapter;
    /**
     * Backing list for the adapter; it is only refilled from summary responses.
     */
    private List<CheckoutDto.CartOrderVoListBean> mData = new ArrayList<>();
    /**
     * Default 1, so the screen opens in delivery mode and the first summary request asks for
     * delivery pricing.
     */
    private int deliveryType = 1;//链接类型 1同城配送  2门店自提
    private String cartIds;//购物车id
    /**
     * Null or empty means no coupon; the coupon dialog sets it, and a "0" choice is turned into
     * empty.
     */
    private String couponId;//优惠卷
    /**
     * Built by the time dialog as date plus start time; it is reset to null when the mode or
     * address changes.
     */
    private String deliveryStartTime;
    private String deliveryEndTime;
    /**
     * Set by the address picker or taken from a summary response.
     */
    private String addressId;//地址id
    /**
     * Only 1 selects the buy-now path; any other value, including the default 0, selects the cart
     * path.
     */
    private int type;//id来源 0=购物车  1=立即购买
    private String goodsId;//商品id（针对立即购买）


    /**
     * Created when the activity instance is built, before any request method can run.
     */
    private CartApi cartApi = Http.http.createApi(CartApi.class);
}
