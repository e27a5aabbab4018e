/*
 * Shows the amount paid and offers two exits: back to MainActivity or on to OrderActivity. The
 * amount comes from the launching bundle under "totalAmount" and is read in onGetBundle.
 * initActivity displays it, and views are bound in onCreate right after the base class runs.
 */
package com.fenteto.fresh.ui.shopcart;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.home.adapter.HomeGoodsAdapter;
import com.fenteto.fresh.ui.mine.OrderActivity;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.utils.AppManager;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.gridView)
    NGridView gridView;
    /**
     * Kept as the caller's string and shown unformatted after the prefix.
     */
    private String totalAmount;

    private HomeGoodsAdapter mAdapter;
    private List<GoodsSearchDto> mData = new ArrayList<>();

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        totalAmount = bundle.getString("totalAmount");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("支付成功");
        tvPrice.setText("实付¥"+totalAmount);

        // The grid's adapter is backed by mData, which starts empty.
        mAdapter = new HomeGoodsAdapter(context, mData);
        gridView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initActivity reads tvPrice and gridView, so they have to be bound before it uses them.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {};


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }


    @OnClick({R.id.rl_home, R.id.rl_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                // The event is posted before activities are closed, so MainActivity, which stays
                // open, can still receive it.
                EventBus.getDefault().post(new EventCenter(0));
                AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                break;
            case R.id.rl_order:
                // Closing any open OrderActivity first keeps one copy on the stack; finishing this
                // screen means back will not return to it.
                AppManager.getInstance().finishActivity(OrderActivity.class);
                startActivity(null, OrderActivity.class);
                finish();
                break;
        }
    }

}
