/*
 * Collects a password and its confirmation, then sends them to the register call along with the
 * phone, code and third-party identity read from the extras. onGetBundle fills those fields before
 * any click can call register. On success the new session goes into Http.user_session and Hawk
 * before the screen closes with a result.
 */
package com.fenteto.fresh.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.dto.LoginDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码
 *
 * Opened by BindAcountActivity when the phone has no account yet; its extras carry the phone, the
 * code and the third-party identity. Registers the phone with a password and the third-party
 * account, keeps the session and returns to BindAcountActivity, which logs the user in.
 */
public class BindPswActivity extends BaseActivity {

    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    private EditText etPassword;
    private EditText etConfirm;
    private String phone;
    private String phoneCode;
    private int registerType;
    /**
     * These four fields come only from the extras. A missing extra leaves its string null and
     * registerType 0, and the value is sent to the server as it is.
     */
    private String OPENID;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_psw;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        phone = bundle.getString("phone");
        phoneCode = bundle.getString("phoneCode");
        registerType = bundle.getInt("registerType");
        OPENID = bundle.getString("OPENID");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("设置密码");
        etPassword = findViewById(R.id.et_password);
        etConfirm = findViewById(R.id.et_confirm);
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        String password = etPassword.getText().toString().trim();
        // The length check runs on the trimmed text, so spaces at the ends never count. For
        // example, "abc12" has 5 characters and is rejected, while "abc123" has 6 and passes;
        // anything over 16 is also rejected.
        if (password.length() < 6 || password.length() > 16) {
            showMessage(getString(R.string.input_6_psw));
            return;
        }
        // The confirmation is trimmed the same way, so the two fields still match when only one of
        // them has spaces at the ends.
        if (!password.equals(etConfirm.getText().toString().trim())) {
            showMessage(getString(R.string.psw_bu_yizhi));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", phoneCode);
        params.put("password", password);
        params.put("thirdType", registerType);
        params.put("thirdId", OPENID);
        // The dialog is shown before the request and dismissed in both callbacks, so it does not
        // stay up after a failure.
        showLoadingDialog();
        authApi.register(params).compose(applySchedulers()).subscribe(new RequestCallBack<LoginDto>() {
            @Override
            public void success(LoginDto loginDto) {
                dismissLoadingDialog();
                // The session is written to the shared Http field, for later requests in this run,
                // and to Hawk under "sessionId", so it is kept in storage.
                Http.user_session = loginDto.getSessionId();
                Hawk.put("sessionId", loginDto.getSessionId());
                // Closes with an empty result; no profile is fetched on this screen.
                finishResult(null);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                // On failure the screen stays open with the typed passwords, so the user can try
                // again.
                ToastUtils.showToast(context, code, msg);
            }
        });
    }
}
