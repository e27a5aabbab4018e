/*
 * Checks the old pay password on SetPwdActivity2's keypad before the new one may be set.
 * initActivity calls super first and then retitles, and initListener replaces the parent's input
 * handling without calling super. When six digits are in, the server validates them. On success a
 * plain SetPwdActivity2 is opened and this screen closes. On failure the digits are cleared so the
 * user can type again.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.fenteto.fresh.widget.paydialog.OnPasswordInputFinish;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/**
 * 修改支付密码, opened from PaySercuitActivity's "修改支付密码": the old pay password on
 * SetPwdActivity2's keypad; once the server accepts it, SetPwdActivity2 takes the new one.
 */
public class SetPwdActivity extends SetPwdActivity2 {

    /**
     * One API proxy per activity instance, used for the old-password check.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // Runs after super.initActivity, so this text replaces any title the parent set.
        title.setText("请输入原支付密码");
    }

    @Override
    public void initListener() {
        setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                showLoadingDialog();
                mineApi.validOldPayPassword(getStrPassword()).compose(context.applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto response) {
                                dismissLoadingDialog();
                                // Opened without extras, and this screen finishes, so Back from
                                // the new-password step does not return to the old-password
                                // prompt.
                                startActivity(null, SetPwdActivity2.class);
                                finish();
                            }

                            @Override
                            public void fail(int code, String msg) {
                                dismissLoadingDialog();
                                // Empties the keypad so the next six digits start a fresh check.
                                clearText();
                                ToastUtils.showToast(context, code, msg);
                            }
                        });
            }

            @Override
            public void inputFirst() {
            }
        });
    }
}
