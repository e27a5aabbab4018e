/*
 * Fetches one order's evaluation by the orderId from the bundle and shows its score, text and
 * creation time. The single request runs in initActivity; its outcome either fills three views or
 * shows a toast.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.EvaluateDetailDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/**
 * 功能:查看评价
 * Opened from the order list and the order detail with the bundle key "orderId".
 */
public class SeeEvaluateActivity extends BaseActivity {

    /**
     * Read in onGetBundle, before initActivity sends it to evaluateDetail.
     */
    private String orderId;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // With no "orderId" key this is null, and the null is passed to evaluateDetail.
        orderId = bundle.getString("orderId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_evaluate;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("查看评价");
        showLoadingDialog();
        // No explicit type argument is needed here, unlike in the other screens; the callback's
        // type fixes it.
        Http.http.createApi(MineApi.class).evaluateDetail(orderId).compose(applySchedulers())
                .subscribe(new RequestCallBack<EvaluateDetailDto>() {
                    @Override
                    public void success(EvaluateDetailDto dto) {
                        // The views are looked up only on success, so on failure the layout keeps
                        // its defaults.
                        dismissLoadingDialog();
                        ((RatingBar) findViewById(R.id.rb_score)).setRating(dto.getScore());
                        ((TextView) findViewById(R.id.tv_content)).setText(dto.getContent());
                        ((TextView) findViewById(R.id.tv_time)).setText(dto.getCreateTime());
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }

    @Override
    public void initListener() {

    }
}
