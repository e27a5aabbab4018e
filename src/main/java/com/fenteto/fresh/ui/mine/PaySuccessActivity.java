/*
 * Confirmation screen shown after a payment. It displays the amount passed in the launching Bundle
 * under rechargeAmount and offers two ways out. rl_home posts event code 0 on the default
 * EventBus, then calls AppManager with MainActivity as the class to keep. rl_balance simply closes
 * this screen.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.ui.MainActivity;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {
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
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;

    private String rechargeAmount;   //充值金额

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Read here and used later by initActivity to fill tvPrice.
        rechargeAmount =bundle.getString("rechargeAmount");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("支付成功");
        // Prefixes the yuan sign to the amount string exactly as received, with no number
        // formatting.
        tvPrice.setText("¥"+rechargeAmount);
    }

    @Override
    public void initListener() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_home, R.id.rl_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                // The event is posted before the AppManager call changes the activity stack.
                EventBus.getDefault().post(new EventCenter(0));
                AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                break;
            case R.id.rl_balance:
                finish();
                break;
        }
    }
}
