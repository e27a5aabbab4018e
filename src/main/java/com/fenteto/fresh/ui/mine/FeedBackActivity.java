/*
 * Sends the trimmed feedback text in one request and closes on success. Text that CheckUtil.isNull
 * rejects is refused locally with a message.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;

/**
 * 功能:意见反馈
 * Opened from the settings screen. Sends the text, then closes.
 */
public class FeedBackActivity extends BaseActivity {

    private MineApi mineApi = Http.http.createApi(MineApi.class);

    private EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("意见反馈");
        // Looked up once here; feedBack reads it on each tap.
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBack();
            }
        });
    }

    private void feedBack() {
        // Trimmed first, so surrounding spaces never reach the server.
        String content = etContent.getText().toString().trim();
        if (CheckUtil.isNull(content)) {
            showMessage("请输入反馈内容");
            return;
        }
        // The dialog is dismissed in both callbacks, so it does not stay up after the request
        // ends.
        showLoadingDialog();
        mineApi.feedBack(content).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                showMessage("提交成功，感谢您的反馈");
                // Closing only on success keeps the text in place for another try after a failure.
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }
}
