/*
 * Keeps three parallel arrays, TYPES, NAMES and VIEWS, that share one index, plus an ids array
 * from getThree that records which account types are bound. A tap chooses bind or unbind from ids.
 * Both paths end in change, which sends the request and, on success, calls getThree again so the
 * labels and ids are refreshed from the server. Until the first getThree succeeds, all ids are
 * null, so any tap starts a bind.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alrizo.sharesdk.ShareType;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.GetThreeDto;
import com.fenteto.fresh.ui.auth.LoginActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;

import rx.Observable;
import rx.functions.Action2;

/**
 * 功能:绑定账号
 * Opened from the settings screen; not the login flow's BindAcountActivity. Shows which of QQ,
 * WeChat and Weibo are bound; a tap binds one through its sign-in, or unbinds it after asking.
 */
public class BindAccountActivity extends BaseActivity {

    /**
     * The order here must match NAMES, VIEWS and the order of the ids built in getThree's success
     * handler.
     */
    private static final ShareType[] TYPES = {ShareType.QQ, ShareType.Wechat, ShareType.Sina};
    private static final String[] NAMES = {"QQ", "微信", "微博"};
    private static final int[] VIEWS = {R.id.tv_qq, R.id.tv_wechat, R.id.tv_weibo};

    private MineApi mineApi = Http.http.createApi(MineApi.class);
    /** The bound account of each type, null while unbound. */
    private String[] ids = new String[3];

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("绑定账号");
        getThree();
    }

    @Override
    public void initListener() {
        for (int i = 0; i < VIEWS.length; i++) {
            // The index is captured per row. ids is read at click time, so the listener sees the
            // array as replaced by the latest refresh.
            final int index = i;
            findViewById(VIEWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null id means unbound: a tap starts a sign-in. Otherwise it asks before
                    // unbinding.
                    if (ids[index] == null) {
                        bind(TYPES[index]);
                    } else {
                        unBind(index);
                    }
                }
            });
        }
    }

    private void getThree() {
        showLoadingDialog();
        mineApi.getThree().compose(applySchedulers()).subscribe(new RequestCallBack<GetThreeDto>() {
            @Override
            public void success(GetThreeDto dto) {
                dismissLoadingDialog();
                // The array is replaced as a whole. Its positions follow TYPES: the first type's
                // id comes first, then the second's, then the third's.
                ids = new String[]{dto.getQqId(), dto.getWechatId(), dto.getSinaId()};
                for (int i = 0; i < VIEWS.length; i++) {
                    ((TextView) findViewById(VIEWS[i])).setText(NAMES[i] + (ids[i] == null ? "：未绑定" : "：已绑定"));
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    private void bind(ShareType shareType) {
        // The third-party sign-in hands back an openId and a numeric type, and both are sent as
        // the new binding.
        LoginActivity.thirdPartLogin(context, shareType, new Action2<String, Integer>() {
            @Override
            public void call(String openId, Integer type) {
                change(mineApi.bindThree(type, openId), "绑定成功");
            }
        });
    }

    private void unBind(final int index) {
        WarnDialog dialog = new WarnDialog(context, "确定解除" + NAMES[index] + "绑定吗？");
        dialog.show();
        dialog.setListener(new WarnDialog.CallBack() {
            @Override
            public void onConfirm() {
                // The unbind is keyed by the numeric type that LoginActivity.thirdType gives for
                // the ShareType, not by the stored id.
                change(mineApi.unBindThree(LoginActivity.thirdType(TYPES[index])), "解绑成功");
            }
        });
    }

    /**
     * Sends a bind or unbind, then shows the bound accounts again.
     */
    private void change(Observable<JsonResult<EmptyDto>> request, final String done) {
        showLoadingDialog();
        request.compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                // done is the success text chosen by the caller, either for a bind or for an
                // unbind.
                showMessage(done);
                // The screen reloads from the server instead of changing ids locally, so labels
                // show the server's state.
                getThree();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }
}
