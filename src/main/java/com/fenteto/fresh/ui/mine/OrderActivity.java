package com.fenteto.fresh.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:我的订单
 * Five tabs (全部, 待付款, 待发货, 待收货, 待评价); each shows an OrderFragment whose orderStatus is
 * the tab index. The bundle key "position" selects the first tab; without a bundle it is tab 0.
 */
public class OrderActivity extends BaseActivity {

    private TextView[] tabs;
    private int position;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // The tab index doubles as OrderFragment's orderStatus, so 2 opens 待发货. A missing key
        // gives 0 (全部).
        position = bundle.getInt("position", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("我的订单");
        // Array order is the tab index that selectTab passes to OrderFragment.getInstance, so it
        // must stay tv_tab0 to tv_tab4.
        tabs = new TextView[]{findViewById(R.id.tv_tab0), findViewById(R.id.tv_tab1),
                findViewById(R.id.tv_tab2), findViewById(R.id.tv_tab3),
                findViewById(R.id.tv_tab4)};
        selectTab(position);
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current tab does nothing, so its fragment is not rebuilt and
                    // reloaded.
                    if (index != position) {
                        selectTab(index);
                    }
                }
            });
        }
    }

    /**
     * Marks the tab and puts a new OrderFragment for it in place of the current one.
     */
    private void selectTab(int index) {
        // Set before recolouring, so the click guard in initListener compares against the tab now
        // shown.
        position = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#73AB25") : Color.parseColor("#333333"));
        }
        // Every switch builds a new fragment, and the list loads afresh. With no back stack entry,
        // Back leaves the activity instead of stepping through tabs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_order, OrderFragment.getInstance(index))
                .commit();
    }
}
