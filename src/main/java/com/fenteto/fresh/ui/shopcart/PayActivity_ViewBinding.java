/*
 * Binds a PayActivity to its layout. The constructor looks up twelve views by id and stores them
 * in the activity's fields. It also gives three LinearLayout rows and the Button a click listener
 * that forwards the clicked view to the activity's single onViewClicked. unbind undoes this by
 * clearing those fields and detaching the four listeners. It works once per binding, and a second
 * call throws.
 */
package com.fenteto.fresh.ui.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; unbind checks for null to tell
     * whether it already ran.
     */
    protected T target;

    /**
     * Only the four clickable views are kept, so unbind can detach their listeners.
     */
    private View llPingtaiView;
    private View llApilayView;
    private View llWechatView;
    private View btnPayView;

    @UiThread
    public PayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout lacking any of these views fails at bind time rather than later with a
        // null field.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.ivPingtai = Utils.findRequiredViewAsType(source, R.id.iv_pingtai, "field 'ivPingtai'", ImageView.class);
        // The description string only appears in the exception message when the view is missing;
        // it names both the field and the handler that need it.
        view = Utils.findRequiredView(source, R.id.ll_pingtai, "field 'llPingtai' and method 'onViewClicked'");
        target.llPingtai = Utils.castView(view, R.id.ll_pingtai, "field 'llPingtai'", LinearLayout.class);
        llPingtaiView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners call the same method, so the activity has to tell them apart
                // by the clicked view.
                target.onViewClicked(clickedView);
            }
        });
        target.ivApilay = Utils.findRequiredViewAsType(source, R.id.iv_apilay, "field 'ivApilay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_apilay, "field 'llApilay' and method 'onViewClicked'");
        target.llApilay = Utils.castView(view, R.id.ll_apilay, "field 'llApilay'", LinearLayout.class);
        llApilayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        llWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the views be collected even if the activity object outlives its
        // layout.
        target.tvBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvPrice = null;
        target.tvBalance = null;
        target.ivPingtai = null;
        target.llPingtai = null;
        target.ivApilay = null;
        target.llApilay = null;
        target.ivWechat = null;
        target.llWechat = null;
        target.btnPay = null;

        // The anonymous listeners capture target, so detaching them removes the views' path back
        // to the activity.
        llPingtaiView.setOnClickListener(null);
        llPingtaiView = null;
        llApilayView.setOnClickListener(null);
        llApilayView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;

        this.target = null;
    }
}
