/*
 * Collects a star score and a text for the order id given in the bundle and sends them in one
 * request. Success posts an EventCenter on the default EventBus and closes the screen. Failure
 * keeps the screen open with what the user typed.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:评价
 * Opened from the order list and the order detail with the bundle key "orderId".
 */
public class EvaluateActivity extends BaseActivity {

    private String orderId;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Null if the bundle lacks the key; the value is sent as it is.
        orderId = bundle.getString("orderId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("评价");
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Sends the score and the text; on success event 12 tells the order screens, and this one closes.
     */
    private void submit() {
        String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
        // Checked after trimming, so text made only of spaces counts as empty and no request is
        // made.
        if (content.isEmpty()) {
            showMessage("请输入评价内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // getRating returns a float and the cast drops the fraction, so a half-star rating of 3.5
        // is sent as 3.
        map.put("score", (int) ((RatingBar) findViewById(R.id.rb_score)).getRating());
        map.put("content", content);
        showLoadingDialog();
        Http.http.createApi(MineApi.class).evaluateSave(map).compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoadingDialog();
                        showMessage("评价成功");
                        // Posted only on success and before finish.
                        EventBus.getDefault().post(new EventCenter(12));
                        finish();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }
}
