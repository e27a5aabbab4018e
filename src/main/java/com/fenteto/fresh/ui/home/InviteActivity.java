/*
 * Fetches the user's invite code and the activity's HTML text in one request while a loading
 * dialog shows, then fills the code label and the web view. The code is kept in recommendCode,
 * which the share button needs to build the share text and a link carrying the code before it
 * opens ShareDialog.
 */
package com.fenteto.fresh.ui.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.ShareDialog;
import com.fenteto.fresh.dto.RecommendCodeAndAritleDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/**
 * 邀请有礼 (opened from the home screen): the activity's text, the user's invite code, and a
 * share of the invitation through the share dialog.
 */
public class InviteActivity extends BaseActivity {

    /**
     * Null until a successful response with a body arrives; a failed or empty response leaves it
     * null and the share button inactive.
     */
    private String recommendCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("邀请有礼");
        showLoadingDialog();
        Http.http.createApi(MineApi.class).getRecommendCodeAndAritle().compose(this.<RecommendCodeAndAritleDto>applySchedulers())
                .subscribe(new RequestCallBack<RecommendCodeAndAritleDto>() {
                    @Override
                    public void success(RecommendCodeAndAritleDto dto) {
                        dismissLoadingDialog();
                        // A null body only closes the dialog, leaving the code label and web view
                        // empty.
                        if (dto != null) {
                            recommendCode = dto.getRecommendCode();
                            ((TextView) findViewById(R.id.tv_code)).setText("我的邀请码：" + recommendCode);
                            ((WebView) findViewById(R.id.web_view)).loadDataWithBaseURL(null, dto.getContont(), "text/html", "UTF-8", null);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The dialog is closed on failure too, since otherwise it would stay over
                        // the screen.
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared only once the code is known, since the invitation carries it.
                if (recommendCode == null) {
                    return;
                }
                // The code becomes the link's code parameter, e.g. code ABC12 ends the link with
                // ?code=ABC12.
                String url = "http://api.shop.example/sxH5/invite.html?code=" + recommendCode;
                new ShareDialog(context, "邀请有礼", "我在鲜果园买水果，填我的邀请码" + recommendCode + "一起领奖励金", url, null).show();
            }
        });
    }
}
