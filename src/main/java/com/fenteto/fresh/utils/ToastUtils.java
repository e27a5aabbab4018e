/*
 * Shows an error message on a BaseActivity and, for code 40001, also logs the user out. logOut
 * clears the push alias and the stored session, then opens LoginActivity and finishes every other
 * activity.
 */
package com.fenteto.fresh.utils;

import com.fenteto.fresh.ui.auth.LoginActivity;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;

public class ToastUtils {

    public static void showToast(BaseActivity activity, int errCode, String errMsg) {
        switch (errCode) {
            case 40001:
                // When the stored login flag is true, a fixed expiry message replaces errMsg.
                // Logout runs in both cases.
                boolean hasLogin = Hawk.get("has_login", false);
                if (!hasLogin) {
                    activity.showMessage(errMsg);
                } else {
                    activity.showMessage("登录信息已过期");
                }
                logOut(activity);
                break;
            default:
                activity.showMessage(errMsg);
                break;
        }
    }

    private static void logOut(BaseActivity activity) {
        JPushUtil.get().clearAlias();
        Http.user_session = "";
        Hawk.put("sessionId", "");
        Hawk.put("has_login", false);
        AppManager.getInstance().finishActivity(LoginActivity.class);
        activity.startActivity(null, LoginActivity.class);
        AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
    }
}
