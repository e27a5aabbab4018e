package com.fenteto.fresh.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alrizo.sharesdk.ShareSdkUtil;
import com.alrizo.sharesdk.ShareType;
import com.alrizo.sharesdk.ThirdPartLoginCallback;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.dto.LoginDto;
import com.fenteto.fresh.dto.UserInfoDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.utils.JPushUtil;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

import cn.sharesdk.framework.Platform;
import rx.Observable;
import rx.functions.Action2;

/**
 * 登录
 *
 * Logs in with phone and password, keeps the session and the profile, then goes back to the
 * screen that opened it. When the login screen is the only one left (a lost session or a logout
 * closed the others), it opens MainActivity instead. QQ, WeChat and Weibo sign in through
 * ShareSDK; an account bound to no phone yet goes on to BindAcountActivity.
 */
public class LoginActivity extends BaseActivity {

    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    private EditText etPhone;
    private EditText etPassword;
    /** The third-party account being signed in, handed to BindAcountActivity when it is unbound. */
    private String openId;
    /**
     * Both fields are set just before a third-party request is sent, so the 10002 branch reads the
     * values of the latest attempt. A phone login leaves them as they were.
     */
    private int registerType;

    /** The type the server knows each third-party account by: 1 QQ, 2 WeChat, 3 Weibo. */
    public static int thirdType(ShareType shareType) {
        // Anything that is not QQ or Wechat maps to 3, Sina included, so a new ShareType would
        // also be sent as 3.
        return shareType == ShareType.QQ ? 1 : shareType == ShareType.Wechat ? 2 : 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        thirdLogin(R.id.tv_qq, ShareType.QQ);
        thirdLogin(R.id.tv_wechat, ShareType.Wechat);
        thirdLogin(R.id.tv_weibo, ShareType.Sina);
    }

    private void thirdLogin(int viewId, final ShareType shareType) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdPartLogin(context, shareType, new Action2<String, Integer>() {
                    @Override
                    public void call(String id, Integer type) {
                        // These are saved before the request because the fail callback reads them
                        // to open binding.
                        openId = id;
                        registerType = type;
                        signIn(authApi.loginByThird(id, type));
                    }
                });
            }
        });
    }

    /**
     * Signs in to the account of shareType through ShareSDK and hands its id and the server's type
     * to done; a failed or cancelled sign-in only shows a message.
     */
    public static void thirdPartLogin(final BaseActivity activity, ShareType shareType, final Action2<String, Integer> done) {
        ShareSdkUtil.thirdPartLogin(shareType, new ThirdPartLoginCallback() {
            @Override
            public void success(String openId, String name, String imgLarge, String imgSmall, ShareType type) {
                // The type passed on is the one ShareSDK reports back, mapped to 1, 2 or 3.
                done.call(openId, thirdType(type));
            }

            @Override
            public void error(Platform platform, Throwable throwable) {
                activity.showMessage("授权失败");
            }

            @Override
            public void cancel(Platform platform) {
                activity.showMessage("已取消授权");
            }
        });
    }

    private void login() {
        // The input is trimmed first, so a field of only spaces is checked as empty text.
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
        // Only presence is checked here; the phone's format and the password's length are left to
        // the server.
        signIn(authApi.login(phone, password));
    }

    private void signIn(Observable<JsonResult<LoginDto>> request) {
        showLoadingDialog();
        // As in BindAcountActivity, the session is stored before the profile request so that
        // request is sent with it.
        request.compose(applySchedulers()).subscribe(new RequestCallBack<LoginDto>() {
            @Override
            public void success(LoginDto loginDto) {
                // The dialog is closed here and opened again by getUserInfo, so each request owns
                // its own show and dismiss.
                dismissLoadingDialog();
                Http.user_session = loginDto.getSessionId();
                Hawk.put("sessionId", loginDto.getSessionId());
                getUserInfo();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                // A third-party account bound to no phone yet goes on to binding one.
                if (code == 10002) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("registerType", registerType);
                    bundle.putString("OPENID", openId);
                    startActivity(bundle, BindAcountActivity.class);
                    return;
                }
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // This runs only after the session is stored, so the profile request carries it.
        showLoadingDialog();
        authApi.profile().compose(applySchedulers()).subscribe(new RequestCallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto infoDto) {
                dismissLoadingDialog();
                // On a null profile nothing is saved and the screen stays open. The session stored
                // earlier is kept.
                if (infoDto != null) {
                    saveData(infoDto);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                // On failure the session stays stored but has_login is not set, and the screen
                // stays open.
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData(UserInfoDto infoDto) {
        // The profile and has_login are written before the screen finishes, so the screen returned
        // to already sees the user as logged in.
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
