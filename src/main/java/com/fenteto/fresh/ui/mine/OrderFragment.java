/*
 * Shows a paged list of orders, filtered by the orderStatus passed to getInstance, and lets the
 * user act on each row. initFragment attaches an OrderAdapter backed by mData and loads the first
 * page. initListener wires up reload, pull-to-refresh, load-more and the adapter's row callbacks.
 * Every path that needs fresh data sets refreshLayout.pageNumber and then calls initData, which
 * replaces mData on page 1 and appends to it on later pages. Cancel, confirm-receipt and delete
 * each call MineApi and, on success, reload from page 1; events with codes 11 to 16 reload the
 * same way.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.OrderDto;
import com.fenteto.fresh.dto.SubmitDto;
import com.fenteto.fresh.ui.mine.adapter.OrderAdapter;
import com.fenteto.fresh.ui.shopcart.PayActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseFragment;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Created once per fragment in the constructor and reused for the list request and the three
     * order actions.
     */
    private MineApi mineApi;

    private OrderAdapter mAdapter;
    /**
     * Handed to OrderAdapter in initFragment; this class only changes it in place (clear, addAll)
     * and calls notifyDataSetChanged afterwards.
     */
    private List<OrderDto> mData=new ArrayList<>();

    /**
     * The status is stored in the arguments Bundle so initData can read it back with getArguments.
     * A fragment built with the bare constructor has no arguments, and initData would fail when it
     * reads them.
     */
    public static OrderFragment getInstance(int orderStatus){
        Bundle bundle=new Bundle();
        bundle.putInt("orderStatus",orderStatus);
        OrderFragment fragment=new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public OrderFragment() {
        mineApi=Http.http.createApi(MineApi.class);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // mAdapter must exist before initListener registers its row callbacks on it.
        mAdapter=new OrderAdapter(context,mData);
        listView.setAdapter(mAdapter);
        // Loads with whatever pageNumber refreshLayout holds at this point; the reload and refresh
        // paths below set it to 1 explicitly.
        initData();
    }

    @Override
    public void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reloading after an error restarts at page 1, so a successful reply clears mData
                // instead of appending to it.
                refreshLayout.pageNumber = 1;
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshLayout.pageNumber = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, once page 1 has filled mData, this moves to page 2 and initData
                // appends that page's rows to the existing ones.
                refreshLayout.pageNumber++;
                initData();
            }
        });
        // Each callback gets a row position and reads the order at that index in mData, so it
        // relies on mData matching what the adapter shows.
        mAdapter.setCallBack(new OrderAdapter.CallBack() {
            @Override
            public void onOrderDetail(int position) {
                Bundle bundle=new Bundle();
                bundle.putString("orderId",mData.get(position).getOrderId());
                startActivity(bundle,OrderDetailActivity.class);
            }

            @Override
            public void onCancle(int position) {
                // The cancel request is sent only from onConfirm; closing the dialog any other way
                // sends nothing.
                WarnDialog dialog = new WarnDialog(context, "确定取消订单吗？");
                dialog.show();
                dialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        cancel(position);
                    }
                });
            }

            @Override
            public void onPay(int position) {
                // Copies the order's id, pay serial number, payment amount and payment id into a
                // SubmitDto, which PayActivity receives under the key SubmitDto.
                SubmitDto submitDto=new SubmitDto();
                submitDto.setOrderId(mData.get(position).getOrderId());
                submitDto.setOrderPaySn(mData.get(position).getPaySn());
                submitDto.setTotalAmount(mData.get(position).getPayment());
                submitDto.setPaymentId(mData.get(position).getPaymentId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("SubmitDto", submitDto);
                startActivity(bundle, PayActivity.class);
            }

            @Override
            public void onComfirmOrder(int position) {
                // As with cancel, only confirming the dialog sends the receipt confirmation
                // request.
                WarnDialog dialog = new WarnDialog(context, "如确定已收到货，请确认收货，如未收到货，请谨慎确认。");
                dialog.show();
                dialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        // This calls the private finish(int) below, not the Activity method of the
                        // same name.
                        finish(position);
                    }
                });
            }

            @Override
            public void onEvaluate(int position) {
                Bundle bundle=new Bundle();
                bundle.putString("orderId",mData.get(position).getOrderId());
                startActivity(bundle,EvaluateActivity.class);
            }

            @Override
            public void onSeeEvaulate(int position) {
                Bundle bundle=new Bundle();
                bundle.putString("orderId",mData.get(position).getOrderId());
                startActivity(bundle,SeeEvaluateActivity.class);
            }

            @Override
            public void onDeleteOrder(int position) {
                WarnDialog dialog = new WarnDialog(context, "确定删除订单吗？");
                dialog.show();
                dialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        delete(position);
                    }
                });
            }
        });
    }

    /**
     * Builds the paging query from refreshLayout's pageSize and pageNumber plus the fragment's
     * orderStatus argument. It then shows a loading dialog, which both callbacks dismiss.
     */
    private void initData(){
        Map<String,Object> map=new HashMap<>();
        map.put("pageSize",refreshLayout.pageSize);
        map.put("pageNumber",refreshLayout.pageNumber);
        map.put("orderStatus",getArguments().getInt("orderStatus"));
        showLoadingDialog();
        mineApi.list(map).compose(applySchedulers()).subscribe(new RequestCallBack<List<OrderDto>>() {
            @Override
            public void success(List<OrderDto> orderDtos) {
                dismissLoadingDialog();
                // A null body leaves the list and tip state as they were, and ends the load as an
                // empty page.
                if (null!=orderDtos){
                    // Page 1 replaces the list and later pages append to it. For example, a
                    // refresh returning 5 orders leaves exactly those 5, while a load-more
                    // returning 5 after 10 leaves 15.
                    if (refreshLayout.pageNumber==1)
                        mData.clear();
                    mData.addAll(orderDtos);
                    mAdapter.notifyDataSetChanged();
                    // The empty tip depends on the whole list, not on this page: a later page with
                    // 0 rows still shows content if earlier pages had rows.
                    if (mData.size()==0){
                        tipLayout.showEmpty();
                    }else
                        tipLayout.showContent();
                    // Passes this page's row count, not the list total; the failure path passes -1
                    // and the null path passes 0.
                    refreshLayout.onLoad(orderDtos.size());
                }else
                    refreshLayout.onLoad(0);
            }

            @Override
            public void fail(int errCode,String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context,errCode,msg);
                // An error leaves mData and the adapter unchanged and switches tipLayout to its
                // error view, whose reload resets to page 1.
                tipLayout.showNetError();
                refreshLayout.onLoad(-1);
            }
        });
    }

    private void cancel(int position) {
        showLoadingDialog();
        // The order id is read when the request is built, using the position captured when the
        // user tapped the row.
        mineApi.cancel(mData.get(position).getOrderId()).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                showMessage("取消订单成功");
                // After success the whole list is reloaded from page 1 instead of the row being
                // removed locally, so the shown rows follow the server's list. Failure only shows
                // a toast and leaves the list as it was.
                refreshLayout.pageNumber = 1;
                initData();
            }

            @Override
            public void fail(int errCode, String errorMsg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context,errCode,errorMsg);
            }
        });
    }

    private void finish(int position){
        showLoadingDialog();
        mineApi.finish(mData.get(position).getOrderId()).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                showMessage("确认收货成功");
                // Same reload from page 1 as after a cancel, so the confirmed order shows its new
                // state from the server.
                refreshLayout.pageNumber = 1;
                initData();
            }

            @Override
            public void fail(int errCode, String errorMsg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context,errCode,errorMsg);
            }
        });
    }

    private void delete(int position){
        showLoadingDialog();
        mineApi.delete(mData.get(position).getOrderId()).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                showMessage("删除订单成功");
                // The deleted row disappears only through this reload, not through any local
                // removal from mData.
                refreshLayout.pageNumber = 1;
                initData();
            }

            @Override
            public void fail(int errCode, String errorMsg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context,errCode,errorMsg);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        switch (eventCenter.getEventCode()){
            // order list refresh events
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                // Any of these codes resets to page 1 and reloads; other codes are handled only by
                // the superclass call above.
                refreshLayout.pageNumber = 1;
                initData();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order;
    }
}
