/*
 * Keeps one selected coupon state and a PageLoader whose page request adds that state. The state
 * is 1, 2 or 3, one more than the tab's index in tabs. Tapping a tab changes the state, recolours
 * the tabs and loads page 1 again. The three counts are fetched once in initActivity and written
 * into the tab labels; a tab change does not refetch them.
 */
package com.fenteto.fresh.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.CouponCountDto;
import com.fenteto.fresh.dto.CouponListDto;
import com.fenteto.fresh.ui.mine.adapter.CouponAdapter;
import com.fenteto.fresh.utils.PageLoader;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能:优惠券
 * Opened from the profile tab. Tabs unused / used / expired (state 1, 2, 3) with their counts, and
 * the coupons of the chosen state, paged.
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order matters: index i belongs to state i + 1, which both select and onClick rely on.
     */
    private final int[] tabs = {R.id.tv_unuse, R.id.tv_used, R.id.tv_expire};
    private int state = 1;
    private List<CouponListDto> mData = new ArrayList<>();
    private MineApi mineApi = Http.http.createApi(MineApi.class);
    private PageLoader<CouponListDto> loader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("优惠券");
        // Runs before the loader exists, so it only colours the tabs; the first list load follows
        // below.
        select();
        CouponAdapter adapter = new CouponAdapter(context, mData);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        loader = new PageLoader<CouponListDto>(this, mData, adapter, "暂无优惠券") {
            @Override
            protected Observable<JsonResult<List<CouponListDto>>> page(Map<String, Object> map) {
                // Read on every page request, so the loader always asks for the state that is
                // current at that moment, including after a tab change.
                map.put("state", state);
                return mineApi.getCouponList(map);
            }
        };
        loader.load(1);
        // Independent of the list load; a failure only shows a toast and leaves the labels as the
        // layout defines them.
        mineApi.getCouponCount().compose(this.<CouponCountDto>applySchedulers()).subscribe(new RequestCallBack<CouponCountDto>() {
            @Override
            public void success(CouponCountDto data) {
                if (data != null) {
                    ((TextView) findViewById(R.id.tv_unuse)).setText("未使用(" + data.getUnUseCount() + ")");
                    ((TextView) findViewById(R.id.tv_used)).setText("已使用(" + data.getIsUseCount() + ")");
                    ((TextView) findViewById(R.id.tv_expire)).setText("已过期(" + data.getExpireCount() + ")");
                }
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * Marks the tab of the chosen state.
     */
    private void select() {
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) findViewById(tabs[i])).setTextColor(Color.parseColor(i + 1 == state ? "#73AB25" : "#333333"));
        }
    }

    @Override
    public void initListener() {
        for (int id : tabs) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Only tab ids get this listener, so one of them matches; state becomes that index plus
        // one, for example tv_expire at index 2 gives 3.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view.getId()) {
                state = i + 1;
            }
        }
        select();
        // Tapping the tab that is already selected still loads page 1 again.
        loader.load(1);
    }
}
