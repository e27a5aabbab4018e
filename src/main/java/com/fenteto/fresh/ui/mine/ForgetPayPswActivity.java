/*
 * One click handler serves both the code button and the title bar's right text. It picks sendCode
 * or validCode by the clicked id, and the two share the loading dialog and the error toast. Only a
 * validated code moves on: SetPwdActivity2 starts without extras and this screen closes.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;

/**
 * 忘记支付密码, opened from PaySercuitActivity's "忘记支付密码": a code sent to the logged-in user's
 * phone; once the server accepts it, SetPwdActivity2 takes the new pay password.
 */
public class ForgetPayPswActivity extends BaseActivity implements View.OnClickListener {

    private EditText etCode;
    private TextView tvRight;
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_psw;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("忘记支付密码");
        etCode = findViewById(R.id.et_code);
        tvRight = findViewById(R.id.tv_right);
        // Turned into the next-step button; onClick handles its click together with the code
        // button's.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("下一步");
    }

    @Override
    public void initListener() {
        tvRight.setOnClickListener(this);
        findViewById(R.id.tv_gain_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the code button is treated as the next step; only these two views
        // carry this listener.
        final boolean send = v.getId() == R.id.tv_gain_code;
        String code = etCode.getText().toString().trim();
        // Sending a code needs no input, so the empty check applies only to the next step.
        if (!send && CheckUtil.isNull(code)) {
            showMessage(getString(R.string.input_code));
            return;
        }
        showLoadingDialog();
        (send ? mineApi.sendCode() : mineApi.validCode(code)).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        if (send) {
                            showMessage(getString(R.string.send_code_success));
                        } else {
                            // Closing after starting the next screen means back from there skips
                            // this step.
                            startActivity(null, SetPwdActivity2.class);
                            finish();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }
}
