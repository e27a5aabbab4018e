/*
 * Loads the member's level, points, level card and rules text once, when the screen opens, behind
 * a loading dialog. The dialog is dismissed on both outcomes. On success, fields are filled from
 * the reply and the rules HTML is loaded into the WebView with no base URL. On failure, a toast
 * shows the error code and message.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.MemberPointsDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.GlideUtil;

import java.text.DecimalFormat;

/**
 * 功能:会员等级
 * Opened from the profile tab and from the home tab: the level (0 普通, 1 银卡, 2 金卡, as the
 * profile tab's icons), the points, the card of the level and the rules (HTML).
 */
public class VipRankActivity extends BaseActivity {

    /**
     * Indexed by member level, so only levels 0 to 2 have a name.
     */
    private static final String[] LEVELS = {"普通会员", "银卡会员", "金卡会员"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_rank;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("会员等级");
        showLoadingDialog();
        Http.http.createApi(MineApi.class).getMemberPoints().compose(this.<MemberPointsDto>applySchedulers())
                .subscribe(new RequestCallBack<MemberPointsDto>() {
                    @Override
                    public void success(MemberPointsDto dto) {
                        dismissLoadingDialog();
                        // A null body leaves the screen unfilled; the dialog is already gone.
                        if (dto == null) {
                            return;
                        }
                        // A level outside 0 to 2, for example 3, shows an empty level name. Points
                        // print with up to two decimals, so 12.5 shows "12.5" and 12.0 shows "12".
                        int level = dto.getMemberLevel();
                        ((TextView) findViewById(R.id.tv_level)).setText(level >= 0 && level < LEVELS.length ? LEVELS[level] : "");
                        ((TextView) findViewById(R.id.tv_points)).setText("积分：" + new DecimalFormat("0.##").format(dto.getMemberPoints()));
                        ImageView ivCard = findViewById(R.id.iv_card);
                        // Level 2 takes the gold card and level 1 the silver one; any other level
                        // has no card, so the image is hidden.
                        String card = level == 2 ? dto.getGoldCard() : level == 1 ? dto.getSilverCard() : null;
                        if (card == null) {
                            ivCard.setVisibility(View.GONE);
                        } else {
                            GlideUtil.loadPicture(card, ivCard);
                        }
                        ((WebView) findViewById(R.id.web_view)).loadDataWithBaseURL(null, dto.getContont(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Closes the dialog before the toast, so a failure does not leave it
                        // spinning.
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    @Override
    public void initListener() {

    }
}
