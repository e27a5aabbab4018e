package com.fenteto.fresh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;

/**
 * A centred question with 取消 and a confirm button (确定 unless setConfrimContent changes it). Both
 * buttons close the dialog; only confirm calls the listener, which may be set after show().
 */
public class WarnDialog extends Dialog implements View.OnClickListener {
    private TextView tvContent;
    private TextView tvConfirm;
    private CallBack mListener;

    public WarnDialog(Context context, String content) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_warn);
        setCanceledOnTouchOutside(true);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvContent.setText(content);
        tvConfirm.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Sets the confirm button's text, e.g. "拨打" when the content is a phone number.
     */
    public void setConfrimContent(String content) {
        // This can be called any time after construction, because tvConfirm is bound in the
        // constructor.
        tvConfirm.setText(content);
    }

    public void setListener(CallBack listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // 取消 skips the listener, and a confirm with no listener set just closes.
        if (view.getId() == R.id.tv_confirm && mListener != null) {
            mListener.onConfirm();
        }
        // dismiss runs after onConfirm, so the dialog is still showing during the callback.
        dismiss();
    }

    public interface CallBack {
        void onConfirm();
    }
}
