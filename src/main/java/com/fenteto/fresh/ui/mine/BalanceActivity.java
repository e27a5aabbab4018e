/*
 * Shows an amount and a paged ledger. PageLoader fills the shared list that WaterAdapter shows,
 * and on a first-page load the page callback also fetches the amount for the header. Subclasses
 * can swap the two requests by overriding amount and waters, and can change the right button by
 * overriding onRight. The amount's result is told apart by its class, so one success handler
 * serves both BalanceAmoutDto and RewardAmoutDto.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.BalanceAmoutDto;
import com.fenteto.fresh.dto.BalanceWatersDto;
import com.fenteto.fresh.dto.RewardAmoutDto;
import com.fenteto.fresh.ui.mine.adapter.WaterAdapter;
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
 * 余额, opened from the mine tab's balance entry: the balance and its ledger, paged; the title
 * bar's right button opens ChargeActivity. JiangliActivity shows the reward the same way.
 */
public class BalanceActivity extends BaseActivity {

    protected MineApi mineApi = Http.http.createApi(MineApi.class);
    private TextView tvAmount;
    protected TextView tvRight;
    /** Loads the amount and the ledger from page 1 (pull), or the ledger's next page. */
    protected PageLoader<BalanceWatersDto> loader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("余额");
        tvRight = findViewById(R.id.tv_right);
        tvRight.setText("充值");
        tvRight.setVisibility(View.VISIBLE);
        tvAmount = findViewById(R.id.tv_amount);
        // The same list instance goes to the adapter and to the loader, which fills it.
        List<BalanceWatersDto> data = new ArrayList<>();
        WaterAdapter adapter = new WaterAdapter(context, data);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        loader = new PageLoader<BalanceWatersDto>(this, data, adapter, null) {
            @Override
            protected Observable<JsonResult<List<BalanceWatersDto>>> page(Map<String, Object> map) {
                // This is true only when pageNumber is the Integer 1. So load(1) or a pull
                // refreshes the amount, while later pages fetch only the ledger.
                if (map.get("pageNumber").equals(1)) {
                    amount().compose(context.applySchedulers()).subscribe(new RequestCallBack<Object>() {
                        @Override
                        public void success(Object amountDto) {
                            // The raw Observable gives an untyped result, so its class decides
                            // which getter supplies the text.
                            if (amountDto instanceof BalanceAmoutDto) {
                                tvAmount.setText(((BalanceAmoutDto) amountDto).getBalanceAmout());
                            } else if (amountDto instanceof RewardAmoutDto) {
                                tvAmount.setText(((RewardAmoutDto) amountDto).getRewardAmout());
                            }
                        }

                        @Override
                        public void fail(int code, String msg) {
                            // A failed amount only shows a toast. The ledger request is returned
                            // below regardless.
                            ToastUtils.showToast(context, code, msg);
                        }
                    });
                }
                return waters(map);
            }
        };
        // The first page is loaded as soon as the screen is set up.
        loader.load(1);
    }

    @Override
    public void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight();
            }
        });
    }

    protected void onRight() {
        // Opens ChargeActivity with no extras; subclasses replace this target.
        startActivity(null, ChargeActivity.class);
    }

    /** The request of the amount shown. */
    protected Observable amount() {
        // The raw return type lets an override return a request for another dto.
        return mineApi.getBalanceAmout();
    }

    /** The request of one page of the ledger. */
    protected Observable waters(Map<String, Object> map) {
        // The map comes from PageLoader and carries at least pageNumber.
        return mineApi.getBalanceWaters(map);
    }
}
