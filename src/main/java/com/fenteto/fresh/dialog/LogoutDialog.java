/*
 * Shows a full-width bottom sheet with a logout choice and a cancel choice, and tells whoever
 * called setListener when logout is tapped. The constructor inflates the layout and routes both
 * buttons to onClick. onStart places and sizes the window each time the dialog starts. onClick
 * forwards only the logout tap and then dismisses.
 */
package com.fenteto.fresh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenteto.fresh.R;

/**
 * Bottom sheet with 退出登录 and 取消. Only 退出登录 calls the listener (with 0); both close the sheet.
 */
public class LogoutDialog extends Dialog implements View.OnClickListener {
    private CallBack mListener;

    public LogoutDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_logout);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Runs on every show, so the bottom gravity, slide animation, full screen width and
     * transparent background are applied again each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the display's full pixel width; the height keeps whatever the window
        // attributes already hold.
        window.setLayout(dm.widthPixels, layoutParams.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(CallBack listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a logout tap just closes the sheet.
        if (view.getId() == R.id.tv_logout && mListener != null) {
            mListener.onCallBack(0);
        }
        dismiss();
    }

    public interface CallBack {
        void onCallBack(int indexOrId);
    }
}
