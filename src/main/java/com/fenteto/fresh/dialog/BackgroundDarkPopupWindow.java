package com.fenteto.fresh.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow that can dim the screen behind it (darkFillScreen) until it is dismissed. The
 * content view must come from an Activity's inflater.
 */
public class BackgroundDarkPopupWindow extends PopupWindow {

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void darkFillScreen() {
        setWindowAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        // Alpha goes back to 1 on every dismiss, even if darkFillScreen was never called.
        super.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        // The cast throws ClassCastException unless the content view's context is an Activity.
        Activity activity = (Activity) getContentView().getContext();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
