/*
 * Second step of the password change. The new password and its confirmation are read and trimmed,
 * and each must be present, 6 to 16 characters long, and equal to the other before
 * MineApi.modifyPassWord is called. Each failed check shows one message and stops, in field order.
 * On success the user is told to log in again. AppManager then closes any open LoginActivity, a
 * fresh one is started, and the remaining activities are finished with LoginActivity as the class
 * to keep. On failure the screen stays open and shows an error toast.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.ui.auth.LoginActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;

/**
 * @describe  修改密码第二步 即重新设置密码
 */
public class ChangPswNextActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_confrim_psw)
    EditText etConfrimPsw;

    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_psw_next;
    }

    @Override
    public void initActivity(Bundle bundle) {
        setTitleBar("设置新密码");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this activity's @BindView fields and its @OnClick handler to the views after
        // the superclass has run its own onCreate.
        ButterKnife.bind(this);
    }


    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Because of the trim, a password made only of spaces counts as empty. Length is
                // measured without leading or trailing spaces.
                String psw = etPsw.getText().toString().trim();

                if (CheckUtil.isNull(psw)) {
                    showMessage(getString(R.string.set_pwd));
                    return;
                }
                // Both bounds are inclusive, so 6 and 16 characters pass. For example, "abc12" has
                // length 5 and shows the input_6_psw message; a 17-character value fails the same
                // way.
                if (psw.length() < 6 || psw.length() > 16) {
                    showMessage(getString(R.string.input_6_psw));
                    return;
                }

                // The confirmation is read only after the first field passes its checks, so the
                // user sees one error at a time.
                String confirmPsw = etConfrimPsw.getText().toString().trim();

                if (CheckUtil.isNull(confirmPsw)) {
                    showMessage(getString(R.string.input_confirm_psw));
                    return;
                }
                if (confirmPsw.length() < 6 || confirmPsw.length() > 16) {
                    showMessage(getString(R.string.input_6_psw));
                    return;
                }
                // The comparison happens after trimming, so "secret1 " and "secret1" count as
                // equal.
                if (!psw.equals(confirmPsw)) {
                    showMessage(getString(R.string.psw_bu_yizhi));
                    return;
                }

                showLoadingDialog();
                mineApi.modifyPassWord(psw, psw)
                        .compose(context.applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto emptyDto) {
                                dismissLoadingDialog();
                                showMessage("密码修改成功，请重新登录");
                                // Closing any existing LoginActivity first and then starting one
                                // leaves a single login screen. The next call then passes
                                // LoginActivity as the class to keep while clearing the others.
                                AppManager.getInstance().finishActivity(LoginActivity.class);
                                context.startActivity(null,LoginActivity.class);
                                AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
                            }

                            @Override
                            public void fail(int code, String msg) {
                                dismissLoadingDialog();
                                // On failure the typed passwords stay in the fields, so the user
                                // can retry without re-entering them.
                                ToastUtils.showToast(context, code, msg);
                            }
                        });
                break;
        }
    }



}
