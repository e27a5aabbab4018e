/*
 * Settings screen whose views are bound by ButterKnife and whose clicks all go through
 * onViewClicked. initActivity shows the current cache size. Each click either opens a sub-screen,
 * asks for confirmation before clearing the cache, shows a fixed update message, or confirms
 * logout. Logout clears the stored session and leaves only LoginActivity running.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dialog.LogoutDialog;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.ui.auth.LoginActivity;
import com.fenteto.fresh.utils.JPushUtil;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.AppManager;
import com.library.utils.CacheClearUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 功能:设置
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.ll_clear_cash)
    LinearLayout llClearCash;

    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_aboutus)
    TextView tvAboutus;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("设置");

        // The size comes from the app cache directory; if reading it throws, tvCash keeps its
        // layout text and the trace is only printed.
        try {
            String size = CacheClearUtil.getCacheSize(context.getCacheDir());
            tvCash.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * One handler for eight ids; tv_bind has no bound field and is wired here by id alone.
     */
    @OnClick({R.id.tv_feedback, R.id.tv_bind, R.id.tv_pay, R.id.ll_clear_cash, R.id.tv_update, R.id.tv_help, R.id.tv_aboutus, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback:
                startActivity(null, FeedBackActivity.class);
                break;
            case R.id.tv_bind:
                startActivity(null, BindAccountActivity.class);
                break;
            case R.id.tv_pay:
                startActivity(null, PaySercuitActivity.class);//支付安全

                break;
            case R.id.ll_clear_cash:
                // The cache is cleared only after the user confirms, and the size is then read
                // again so tvCash shows what remains.
                WarnDialog dialog = new WarnDialog(context, "是否删除缓存？");
                dialog.show();
                dialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        try {
                            CacheClearUtil.cleanInternalCache(context);
                            dismissLoadingDialog();
                            String size = CacheClearUtil.getCacheSize(context.getCacheDir());
                            tvCash.setText(size);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Running the dismiss in finally means it still happens when clearing
                            // or measuring the cache throws.
                            dismissLoadingDialog();
                        }

                    }
                });
                break;
            case R.id.tv_update:
                // Only shows this fixed message; no version check or download is made here.
                WarnDialog updateDialog = new WarnDialog(context, "已发布最新版本，快去下载吧");
                updateDialog.show();
                break;
            case R.id.tv_help:
                startActivity(null, HelpCenterActivity.class);//帮助中心


                break;
            case R.id.tv_aboutus:
                startActivity(null, AboutusActivity.class);
                break;
            case R.id.btn_logout:
                // The callback argument is not inspected, so any callback from the dialog logs
                // out.
                LogoutDialog logoutDialog = new LogoutDialog(context);
                logoutDialog.show();
                logoutDialog.setListener(new LogoutDialog.CallBack() {
                    @Override
                    public void onCallBack(int indexOrId) {
                        // Logout clears the session in memory and in Hawk storage and resets the
                        // login flag, so later requests and a restart both behave as logged out.
                        // Pushes for this user stop reaching the device, as on a lost session.
                        JPushUtil.get().clearAlias();
                        Http.user_session = "";
                        Hawk.put("sessionId", "");
                        Hawk.put("has_login", false);
                        // LoginActivity is started before the others are finished, so it is left
                        // as the only activity and back cannot return to a logged-in page.
                        startActivity(null, LoginActivity.class);
                        AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
                    }
                });
                break;
        }
    }
}
