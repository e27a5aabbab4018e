/*
 * Links a third-party account, whose type and id arrive in the opening bundle, to a phone number.
 * The user first asks for an SMS code, which starts a 60 s countdown on the button, then taps done
 * to send the phone, code, type and id to checkThirdAccount. On success the session is stored and
 * the profile fetched; error 10002 detours through BindPswActivity and comes back to the same
 * profile fetch. Saving the profile marks the user logged in, sets the push alias and restarts
 * MainActivity, which closes the other screens. A loading dialog covers each request.
 */
package com.fenteto.fresh.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.LoginDto;
import com.fenteto.fresh.dto.UserInfoDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.utils.JPushUtil;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定账号
 *
 */

public class BindAcountActivity extends BaseActivity {

    /**
     * Created along with the activity instance, so Http.http has to be set up before this screen
     * opens.
     */
    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_gain_code)
    TextView tvGainCode;
    @BindView(R.id.et_code)
    EditText etCode;

    private int registerType;//第三方账号类型
    private String OPENID;//第三方账号唯一标识


    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing key gives 0 for the type and null for the id; both are sent as they are.
        registerType = bundle.getInt("registerType");
        OPENID = bundle.getString("OPENID");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("绑定账号");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // view与activity绑定
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_gain_code, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gain_code:
                msg();
                break;
            case R.id.tv_right:
                // Declared final so the callback can capture it; the input is trimmed, so
                // whitespace alone counts as empty.
                final String phone = etPhone.getText().toString().trim();
                if (CheckUtil.isNull(phone)) {
                    showMessage(getString(R.string.input_phone));
                    return;
                }
                final String code = etCode.getText().toString().trim();
                if (CheckUtil.isNull(code)) {
                    showMessage(getString(R.string.input_code));
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                params.put("code", code);
                params.put("thirdType", registerType);
                params.put("thirdId", OPENID);
                showLoadingDialog();
                authApi.checkThirdAccount(params).compose(applySchedulers()).subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto loginDto) {
                        dismissLoadingDialog();
                        // The session goes both onto Http and into Hawk before getUserInfo, so it
                        // is in place when the profile request is made.
                        Http.user_session = loginDto.getSessionId();
                        Hawk.put("sessionId", loginDto.getSessionId());
                        getUserInfo(loginDto);
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoadingDialog();
                        // Error 10002 continues to the password screen, carrying the phone, the
                        // code and the third-party identity; it comes back registered and logged
                        // in (onActivityResult). Any other error only shows a toast.
                        if (errorCode == 10002) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", phone);
                            bundle.putString("phoneCode", code);
                            bundle.putInt("registerType", registerType);
                            bundle.putString("OPENID", OPENID);
                            startForResult(bundle, 1, BindPswActivity.class);
                        } else {
                            ToastUtils.showToast(context, errorCode, error);
                        }
                    }
                });
                break;
        }
    }

    /**
     * BindPswActivity registered the phone with the third-party account and keeps its session.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // No LoginDto exists on this path, so null is passed.
            getUserInfo(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * 获取用户信息
     *
     * @param loginDto
     */
    private void getUserInfo(final LoginDto loginDto) {
        showLoadingDialog();
        authApi.profile().compose(applySchedulers()).subscribe(new RequestCallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto infoDto) {
                dismissLoadingDialog();
                // A null profile only closes the dialog, and the user stays on this screen.
                if (infoDto != null) {
                    saveData(infoDto);
                }
            }

            @Override
            public void fail(int code, String error) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, error);
            }
        });
    }

    /**
     * 保存数据
     *
     * @param infoDto
     */
    private void saveData(UserInfoDto infoDto) {
        Hawk.put("UserInfoDto", infoDto);
        Hawk.put("has_login", true);
        // Empty strings replace any account and password saved before.
        Hawk.put("account", "");
        Hawk.put("password", "");
        // Pushes are addressed to the user id, as after a password login.
        JPushUtil.get().setAlias(infoDto.getUserId());
        // The existing MainActivity is finished and a new one started, so the home screen is
        // rebuilt after login; then every other activity except MainActivity is closed.
        AppManager.getInstance().finishActivity(MainActivity.class);
        startActivity(null, MainActivity.class);
        showMessage(getString(R.string.login_success));
        AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
        finish();
    }


    /**
     * 获取验证码
     */
    private void msg() {
        String phone = etPhone.getText().toString().trim();
        if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
            return;
        }
        showLoadingDialog();
        // The countdown starts only on success, so a failed send leaves the button usable at once.
        authApi.msg(phone, 3).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                showMessage(getString(R.string.send_code_success));
                countDownTimer.start();
            }

            @Override
            public void fail(int code, String error) {
                dismissLoadingDialog();
                showMessage(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the teardown, so no tick or finish callback runs for a destroyed
        // screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * A 60 s countdown with 1 s ticks. The button shows the seconds left, for example 59 followed
     * by the resend text, and stays disabled until onFinish. The null checks cover ticks that
     * arrive after the views are unbound; leaving the screen cancels it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGainCode == null) {
                return;
            }
            tvGainCode.setText((millisUntilFinished / 1000) + getString(R.string.chongfa));
            tvGainCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            if (tvGainCode == null) {
                return;
            }
            tvGainCode.setText(getString(R.string.send_code));
            tvGainCode.setEnabled(true);
        }
    };
}
