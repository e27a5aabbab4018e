package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.BalanceAmoutDto;
import com.fenteto.fresh.dto.BalanceWatersDto;
import com.fenteto.fresh.dto.RewardAmoutDto;
import com.fenteto.fresh.ui.mine.adapter.WaterAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 余额, opened from the mine tab's balance entry: the balance and its ledger, paged; the title
 * bar's right button opens ChargeActivity. JiangliActivity shows the reward the same way.
 */
public class BalanceActivity extends BaseActivity {

    protected MineApi mineApi = Http.http.createApi(MineApi.class);
    private TextView tvAmount;
    protected TextView tvRight;
    private MySmartRefreshLayout refreshLayout;
    private List<BalanceWatersDto> mData = new ArrayList<>();
    private WaterAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("余额");
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("充值");
        tvRight.setVisibility(View.VISIBLE);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        refreshLayout = (MySmartRefreshLayout) findViewById(R.id.refreshLayout);
        mAdapter = new WaterAdapter(context, mData);
        ((ListView) findViewById(R.id.listView)).setAdapter(mAdapter);
        initData();
    }

    @Override
    public void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                refreshLayout.pageNumber++;
                waters();
            }
        });
    }

    protected void onRight() {
        startActivity(null, ChargeActivity.class);
    }

    /** The amount and the first page of the ledger. */
    protected void initData() {
        refreshLayout.pageNumber = 1;
        amount().compose(context.applySchedulers()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void success(Object data) {
                if (data instanceof BalanceAmoutDto) {
                    tvAmount.setText(((BalanceAmoutDto) data).getBalanceAmout());
                } else if (data instanceof RewardAmoutDto) {
                    tvAmount.setText(((RewardAmoutDto) data).getRewardAmout());
                }
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtils.showToast(context, code, msg);
            }
        });
        waters();
    }

    /** The request of the amount shown. */
    protected Observable amount() {
        return mineApi.getBalanceAmout();
    }

    /** The request of one page of the ledger. */
    protected Observable waters(Map<String, Object> map) {
        return mineApi.getBalanceWaters(map);
    }

    private void waters() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", refreshLayout.pageSize);
        map.put("pageNumber", refreshLayout.pageNumber);
        waters(map).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<BalanceWatersDto>>() {
            @Override
            public void success(List<BalanceWatersDto> data) {
                if (refreshLayout.pageNumber == 1) {
                    mData.clear();
                }
                if (data != null) {
                    mData.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.onLoad(data == null ? 0 : data.size());
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtils.showToast(context, code, msg);
                refreshLayout.onLoad(-1);
            }
        });
    }
}
