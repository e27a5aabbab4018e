/*
 * Shows the shopping cart for Constant.storeId. It fills three lists: the active cart rows, the
 * failed goods, and a grid of top goods that appears only when the cart is empty. A bottom bar
 * holds the check-all icon, total price, discount row and checkout count, and is kept in step with
 * each row's check flag. Row callbacks from ShopCartAdapter toggle checks or change quantities
 * through the cart API, and each successful local change ends in jieSuan, which recomputes totals
 * from mData. initData is the single reload path, and it resets all check state; an edit toggle
 * swaps the checkout bar for a delete button.
 */
package com.fenteto.fresh.ui.shopcart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.CartApi;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.CartListDto;
import com.fenteto.fresh.dto.CheckoutDto;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.ui.category.adapter.GoodsDetailActivity;
import com.fenteto.fresh.ui.category.adapter.ShixiaoAdapter;
import com.fenteto.fresh.ui.home.adapter.HomeGoodsAdapter;
import com.fenteto.fresh.ui.shopcart.adapter.ShopCartAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseFragment;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Constant;
import com.library.utils.ListUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.NGridView;
import com.library.widget.NListView;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车页面
 */
public class ShopCartFragment extends BaseFragment {
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.btn_jiesuan)
    Button btnJiesuan;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_manjian)
    TextView tvManjian;
    @BindView(R.id.ll_manjian)
    LinearLayout llManjian;
    @BindView(R.id.ll_jiesuan)
    LinearLayout llJiesuan;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.gridView)
    NGridView gridView;
    @BindView(R.id.refreshLayout)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.list_shixiao)
    NListView listShixiao;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_shixiao)
    LinearLayout llShixiao;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Flipped by tapping tv_right; while true the checkout bar is hidden and the delete button is
     * shown instead.
     */
    private boolean isEdit;
    private ShopCartAdapter mAdapter;
    private ShixiaoAdapter shixiaoAdapter;
    private HomeGoodsAdapter homeGoodsAdapter;

    /**
     * Backing list shared with ShopCartAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance. The check flags live on these
     * beans, so every total and count is derived from this list.
     */
    private List<CartListDto.CartItemResultListBean> mData = new ArrayList<>();
    /**
     * Goods returned in the response's failure list, shown in their own section and removable only
     * all at once through tv_clear.
     */
    private List<CartListDto.FailureGoodsListBean> shixiaoData = new ArrayList<>();
    /**
     * Filled only by topGoods, which runs only when the loaded cart has no rows.
     */
    private List<GoodsSearchDto> homeData = new ArrayList<>();
    /**
     * API proxies are created once per fragment instance from the shared Http client and reused by
     * every request below.
     */
    private CartApi cartApi = Http.http.createApi(CartApi.class);
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_cart;
    }

    /**
     * Registers this fragment on the event bus so onEventComing receives the reload events.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initFragment(Bundle bundle) {
        // The whole cart arrives in one request with no paging, so only pull-to-refresh stays
        // enabled.
        refreshLayout.setEnableLoadMore(false);

        tipLayout.setEmptyImageResource(R.mipmap.bg_empty);
        tipLayout.setEmptyText("购物车竟然是空的");
        // Each adapter wraps a list that later callbacks mutate in place; each mutation is
        // followed by notifyDataSetChanged on that adapter.
        mAdapter = new ShopCartAdapter(context, mData);
        listView.setAdapter(mAdapter);

        shixiaoAdapter = new ShixiaoAdapter(context, shixiaoData);
        listShixiao.setAdapter(shixiaoAdapter);

        homeGoodsAdapter = new HomeGoodsAdapter(context, homeData);
        gridView.setAdapter(homeGoodsAdapter);

        // The first load runs after all three adapters exist, because its callback writes into
        // their lists and notifies them.
        initData();
    }

    /**
     * Requests page 1 with 10 top goods for the store and replaces homeData with the result. It is
     * called only from initData's empty-cart branch. On failure only a toast is shown, and the
     * grid keeps whatever it held before.
     */
    private void topGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 10);
        map.put("pageNumber", 1);
        map.put("storeId", Constant.storeId);
        homeApi.topGoods(map).compose(applySchedulers()).subscribe(new RequestCallBack<List<GoodsSearchDto>>() {
            @Override
            public void success(List<GoodsSearchDto> data) {
                dismissLoadingDialog();
                if (data != null) {
                    homeData.clear();
                    homeData.addAll(data);
                    homeGoodsAdapter.notifyDataSetChanged();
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
     * Shows the loading dialog, then replaces mData and shixiaoData with the server's lists. An
     * empty cart switches tipLayout to its empty view, reveals the hot section and fetches top
     * goods. A non-empty cart shows the content and hides the hot section. The failed-goods
     * section is visible only when that list is non-empty.
     */
    private void initData() {
        showLoadingDialog();
        cartApi.cartList(Constant.storeId).compose(applySchedulers()).subscribe(new RequestCallBack<CartListDto>() {
            @Override
            public void success(CartListDto data) {
                dismissLoadingDialog();
                if (data != null) {
                    mData.clear();
                    mData.addAll(data.getCartItemResultList());
                    mAdapter.notifyDataSetChanged();
                    if (mData.size() == 0) {
                        tipLayout.showEmpty();
                        llHot.setVisibility(View.VISIBLE);
                        topGoods();
                    } else {
                        tipLayout.showContent();
                        llHot.setVisibility(View.GONE);
                    }

                    shixiaoData.clear();
                    shixiaoData.addAll(data.getFailureGoodsList());
                    shixiaoAdapter.notifyDataSetChanged();

                    if ((shixiaoData.size() == 0)) {
                        llShixiao.setVisibility(View.GONE);
                    } else {
                        llShixiao.setVisibility(View.VISIBLE);
                    }

                    // After a reload every row comes back unchecked, so the check-all icon,
                    // price, discount row and button label are reset to match.
                    ivCheck.setImageResource(R.mipmap.btn_checklist_n);
                    tvPrice.setText("¥0");
                    llManjian.setVisibility(View.GONE);
                    btnJiesuan.setText("结算(0)");

                    // The refresh spinner is stopped here and on failure; a null response (see
                    // above) leaves it running.
                    refreshLayout.finishRefresh();

                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
                // On failure the whole content is swapped for the network-error view, whose reload
                // button calls initData again through the listener set in initListener.
                tipLayout.showNetError();
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void initListener() {
        // Reload from the empty or error view runs the same full load as the first display.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                initData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh resets the layout's page counter and reloads the whole cart,
                // which also clears every check.
                refreshLayout.pageNumber = 1;
                initData();
            }
        });

        // All row callbacks receive a position into mData, which is the list the adapter displays.
        mAdapter.setCallBack(new ShopCartAdapter.CallBack() {
            @Override
            public void onCheck(final int position) {
                LogUtil.e("dsaflajf","onCheck");
                // Toggles one row's flag, then isAllCheck updates the check-all icon and count
                // label, and jieSuan recomputes the price and discount from the new flags.
                mData.get(position).setCheck(!mData.get(position).isCheck());
                mAdapter.notifyDataSetChanged();
                isAllCheck();
                jieSuan();
            }

            @Override
            public void onAddCount(final int position) {
                LogUtil.e("dsaflajf","onAddCount");
                // The server receives the current quantity plus one, and the row changes only
                // after success. For example, a row at 3 sends num=4 and then shows 4.
                int count = mData.get(position).getItemTotalNum() + 1;
                update(position, count);
            }

            @Override
            public void onJianCount(final int position) {
                LogUtil.e("dsaflajf","onJianCount");
                // Decrementing never sends a quantity below 1. A row at 2 sends num=1, while a row
                // at 1 is deleted through remove instead.
                if (mData.get(position).getItemTotalNum() > 1) {
                    int count = mData.get(position).getItemTotalNum() - 1;
                    update(position, count);
                } else {
                    remove(position);
                }
            }

            @Override
            public void onGoodsDetail(int position) {
                // The detail screen is opened with the row's goods id and the current store id.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mData.get(position).getGoodsId());
                bundle.putString("storeId", Constant.storeId);
                startActivity(bundle, GoodsDetailActivity.class);
            }
        });
    }

    // 判断是否全选
    private void isAllCheck() {
        // An empty cart returns at once, leaving the icon and label untouched. Otherwise each
        // unchecked row clears the all-checked flag, each checked row adds to the count, and the
        // checked icon is shown only when no row is unchecked.
        if (mData.size() == 0) return;
        boolean isAllCheck = true;
        List<String> checkedRows = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isCheck()) {
                isAllCheck = false;
            } else {
                // Entries here carry no data; only the list's size is used, as the number of
                // checked rows.
                checkedRows.add("");
            }
        }

        btnJiesuan.setText("结算("+checkedRows.size()+")");

        if (isAllCheck) {
            ivCheck.setImageResource(R.mipmap.ic_bth_d);
        } else {
            ivCheck.setImageResource(R.mipmap.btn_checklist_n);
        }
    }

    /**
     * Walks mData and sums quantity times pay price over checked rows only. For checked rows whose
     * activityGoods is 1 it also sums quantity times disPrice. Numeric text is parsed through
     * StringUtil. Example: checked rows of 2 × "3.50" and 1 × "10", the second an activity item
     * with disPrice "1.5", give a price of ¥17.00, a count of 2 and a discount of ¥1.50.
     */
    private void jieSuan() {
        double payTotal = 0.00;
        double disPriceTotall = 0.00;

        int count=0;

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isCheck()) {
                payTotal += StringUtil.toInt(mData.get(i).getItemTotalNum()) * StringUtil.toDouble(mData.get(i).getGoodsPayPrice());
                count++;

                if(mData.get(i).getActivityGoods()==1){
                    disPriceTotall+= StringUtil.toInt(mData.get(i).getItemTotalNum())*StringUtil.toDouble(mData.get(i).getDisPrice());
                }
            }
        }

        tvPrice.setText("¥" + StringUtil.to2Decimal(payTotal));
        btnJiesuan.setText("结算(" + count + ")");


        LogUtil.e("dfaldl",disPriceTotall);

        // The discount row appears only when the checked activity items add up to a positive
        // amount; with none checked it stays hidden.
        if(disPriceTotall>0){
            llManjian.setVisibility(View.VISIBLE);
            tvManjian.setText("¥"+StringUtil.to2Decimal(disPriceTotall));
        }else{
            llManjian.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes one cart entry on the server. The local row is dropped by its captured position only
     * after success, and then the totals are recomputed. On failure the row stays and a toast is
     * shown.
     */
    private void remove(final int postion) {
        showLoadingDialog();
        cartApi.remove(mData.get(postion).getCartId()).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoadingDialog();
                mData.remove(postion);
                mAdapter.notifyDataSetChanged();
                jieSuan();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * Sends the store id, cart id and new quantity. The local count is written only in the success
     * callback, so a failed request leaves the row at its old quantity.
     */
    private void update(final int postion, final int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", Constant.storeId);
        map.put("cartId", mData.get(postion).getCartId());
        map.put("num", num);
        showLoadingDialog();
        cartApi.update(map).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoadingDialog();
                mData.get(postion).setItemTotalNum(num);
                mAdapter.notifyDataSetChanged();
                jieSuan();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    @OnClick({R.id.tv_clear, R.id.btn_jiesuan, R.id.ll_check, R.id.btn_delete, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Switching modes leaves the check flags alone, so the rows checked for checkout
                // are the same rows the delete button will remove.
                isEdit = !isEdit;
                if (isEdit) {
                    tvRight.setText("完成");
                    llJiesuan.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("管理");
                    llJiesuan.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_delete:
                // Collects the cart ids of checked rows and sends them, joined by ListUtil, in one
                // remove call. Success triggers a full reload rather than removing rows locally,
                // so all checks are cleared afterwards.
                List<String> delIds = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck()) {
                        delIds.add(mData.get(i).getCartId());
                    }
                }
                showLoadingDialog();
                showLoadingDialog();
                cartApi.remove(ListUtil.listToString(delIds)).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        initData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });

                break;
            case R.id.ll_check:
                // If any row is unchecked, every row becomes checked; only when all rows are
                // already checked are they all cleared. With an empty cart the loop finds nothing,
                // so the flag stays true and the unchecked icon is set.
                boolean isAllCheck = true;
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isCheck()) {
                        isAllCheck = false;
                        break;
                    }
                }
                if (!isAllCheck) {
                    ivCheck.setImageResource(R.mipmap.ic_bth_d);
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCheck(true);
                    }
                } else {
                    ivCheck.setImageResource(R.mipmap.btn_checklist_n);
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCheck(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                jieSuan();

                List<String> checkedRows = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck()) {
                        checkedRows.add("");
                    }
                }

                btnJiesuan.setText("结算("+checkedRows.size()+")");


                break;
            case R.id.tv_clear:

                // Clearing failed goods asks for confirmation first. On confirm, every failed
                // entry's cart id goes into one joined remove call. On success the section is
                // hidden, but shixiaoData itself keeps its entries until the next initData.
                final WarnDialog dialog = new WarnDialog(context, "确定清空失效商品吗？");
                dialog.show();

                dialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        List<String> delIds =new ArrayList<>();
                        for (int i = 0; i < shixiaoData.size(); i++) {
                            delIds.add(shixiaoData.get(i).getCartId());
                        }

                        showLoadingDialog();
                        cartApi.remove(ListUtil.listToString(delIds)).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto data) {
                                dismissLoadingDialog();
                                llShixiao.setVisibility(View.GONE);
                                showMessage("清除成功");
                            }

                            @Override
                            public void fail(int code, String msg) {
                                dismissLoadingDialog();
                                ToastUtils.showToast(context, code, msg);
                            }
                        });

                    }
                });

                break;
            case R.id.btn_jiesuan:
                // Checkout needs at least one checked row; with none, a message is shown and no
                // request is made.
                List<String> cartIdsList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck()) {
                        cartIdsList.add(mData.get(i).getCartId());
                    }
                }

                if (cartIdsList.size() == 0) {
                    showMessage("请选择要购买的商品");
                    return;
                }

                checkout(cartIdsList);

                break;
        }
    }

    //结算
    private void checkout(final List<String> cartIdsList) {
        // Sends the store id, deliveryType 1 and the joined cart ids to the checkout endpoint. The
        // CheckoutDto returned is not read. On success JieSuanActivity is opened with the same
        // joined string under "cartIds"; on failure only the loading dialog is closed and a toast
        // shown.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", Constant.storeId);
        map.put("deliveryType", 1);
        map.put("cartIds", ListUtil.listToString(cartIdsList));
        showLoadingDialog();
        cartApi.checkout(map).compose(context.applySchedulers()).subscribe(new RequestCallBack<CheckoutDto>() {
            @Override
            public void success(CheckoutDto data) {
                dismissLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("cartIds", ListUtil.listToString(cartIdsList));
                startActivity(bundle, JieSuanActivity.class);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        int eventCode = eventCenter.getEventCode();
        // Only event codes 1, 3 and 19 trigger a full cart reload; every other event goes only
        // through the superclass handler.
        if (eventCode == 1 || eventCode == 3 || eventCode == 19) {
            initData();
        }
    }

}
