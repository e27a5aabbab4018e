/*
 * Checks the user's current password before a password change. The typed password must be
 * non-empty, and it is sent to MineApi.validOldPassword. Only a successful reply opens
 * ChangPswNextActivity and closes this screen. A failure keeps the user here and shows a toast
 * built from the error code and message.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;

/**
 * @describe 修改密码第一步的界面
 */
public class ChangPswActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_psw)
    EditText etPsw;

    /**
     * This API proxy is created from the shared Http.http instance when the activity object is
     * constructed, so it is ready before any click arrives.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);


    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_psw;
    }

    @Override
    public void initActivity(Bundle bundle) {
        setTitleBar("验证原密码");
        // The title bar's right-hand text acts as the submit control. It is shown and labelled
        // here, and its click is routed to onViewClicked.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("下一步");
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The input is not trimmed, so surrounding spaces are sent exactly as typed. Only
                // a value that CheckUtil.isNull rejects stops the request.
                String psw = etPsw.getText().toString();
                if (CheckUtil.isNull(psw)) {
                    showMessage("请输入当前密码");
                    return;
                }

                showLoadingDialog();
                // applySchedulers is applied before subscribe so that the callbacks run under the
                // base context's scheduling. Both callbacks dismiss the loading dialog shown just
                // above.
                mineApi.validOldPassword(psw)
                        .compose(context.applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto emptyDto) {
                                dismissLoadingDialog();
                                startActivity(null, ChangPswNextActivity.class);
                                // Finishing here removes this step from the back stack. Pressing
                                // Back on the new-password screen therefore does not return to the
                                // old-password check.
                                finish();
                            }

                            @Override
                            public void fail(int code, String msg) {
                                dismissLoadingDialog();
                                ToastUtils.showToast(context, code, msg);
                            }
                        });
                break;
        }
    }
}
