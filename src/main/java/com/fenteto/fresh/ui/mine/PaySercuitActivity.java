/*
 * Shows whether the user has set a payment password and links to the matching screens. Each
 * onResume calls initData, which asks MineApi.checkSetPayPwd and then shows either the
 * set-password entry or the change and forget entries. Returning from any of those screens
 * triggers onResume again, so the choice is refreshed. onViewClicked is bound through ButterKnife
 * in onCreate and opens the screen for the tapped view with no extras.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.CheckSetPayPwdDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

public class PaySercuitActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_set_psw)
    LinearLayout llSetPsw;
    @BindView(R.id.tv_change_psw)
    TextView tvChangePsw;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.ll_has_psw)
    LinearLayout llHasPsw;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Created in the constructor and used only by initData.
     */
    private MineApi mineApi;

    public PaySercuitActivity(){
        mineApi= Http.http.createApi(MineApi.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_sercuit;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("支付安全");
    }

    @Override
    public void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload repeats the same check, starting again from the loading state.
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first start, so a password set on
        // another screen shows up here at once.
        initData();
    }

    private void initData(){
        tipLayout.showLoading();
        mineApi.checkSetPayPwd().compose(context.applySchedulers()).subscribe(new RequestCallBack<CheckSetPayPwdDto>() {
            @Override
            public void success(CheckSetPayPwdDto checkSetPayPwdDto) {
                // Content is shown even for a null body; in that case neither group's visibility
                // changes, and both keep what the layout file sets.
                tipLayout.showContent();
                if (null!=checkSetPayPwdDto){
                    // True shows the change/forget group ll_has_psw and hides ll_set_psw; false
                    // does the reverse, so exactly one group is visible after any non-null reply.
                    if (checkSetPayPwdDto.isIsSetPayPwd()){
                        llHasPsw.setVisibility(View.VISIBLE);
                        llSetPsw.setVisibility(View.GONE);
                    }else{
                        llHasPsw.setVisibility(View.GONE);
                        llSetPsw.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(int errCode, String errorMsg) {
                // The error view's reload button calls initData again.
                tipLayout.showNetError();
                ToastUtils.showToast(context,errCode,errorMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_set_psw, R.id.tv_change_psw, R.id.tv_forget_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set_psw:
                // Passing null starts the target screen without any extras.
                startActivity(null,SetPayPswActivity.class);
                break;
            case R.id.tv_change_psw:
                startActivity(null,SetPwdActivity.class);
                break;
            case R.id.tv_forget_psw:
                startActivity(null,ForgetPayPswActivity.class);
                break;
        }
    }
}
