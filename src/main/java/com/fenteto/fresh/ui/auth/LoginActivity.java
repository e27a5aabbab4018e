package com.fenteto.fresh.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.dto.LoginDto;
import com.fenteto.fresh.dto.UserInfoDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.utils.JPushUtil;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 登录
 *
 * Logs in with phone and password, keeps the session and the profile, then goes back to the
 * screen that opened it. When the login screen is the only one left (a lost session or a logout
 * closed the others), it opens MainActivity instead.
 */
public class LoginActivity extends BaseActivity {

    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    private EditText etPhone;
    private EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("登录");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        if (CheckUtil.isNull(phone)) {
            showMessage(getString(R.string.input_phone));
            return;
        }
        String password = etPassword.getText().toString().trim();
        if (CheckUtil.isNull(password)) {
            showMessage("请输入密码");
            return;
        }
        showLoadingDialog();
        // As in BindAcountActivity, the session is stored before the profile request so that
        // request is sent with it.
        authApi.login(phone, password).compose(applySchedulers()).subscribe(new RequestCallBack<LoginDto>() {
            @Override
            public void success(LoginDto loginDto) {
                dismissLoadingDialog();
                Http.user_session = loginDto.getSessionId();
                Hawk.put("sessionId", loginDto.getSessionId());
                getUserInfo();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        showLoadingDialog();
        authApi.profile().compose(applySchedulers()).subscribe(new RequestCallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto infoDto) {
                dismissLoadingDialog();
                if (infoDto != null) {
                    saveData(infoDto);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData(UserInfoDto infoDto) {
        Hawk.put("UserInfoDto", infoDto);
        Hawk.put("has_login", true);
        // Pushes are addressed to the user id; ToastUtils clears the alias on logout.
        JPushUtil.get().setAlias(infoDto.getUserId());
        showMessage(getString(R.string.login_success));
        // Nothing is left below after a lost session or a logout, so the home screen is opened.
        if (isTaskRoot()) {
            startActivity(null, MainActivity.class);
        }
        finish();
    }
}
