/*
 * Binds PaySercuitActivity's eight view fields by id and routes clicks on ll_set_psw,
 * tv_change_psw and tv_forget_psw to the activity's onViewClicked. Those three views are also kept
 * in private fields, so unbind can detach their click listeners after it clears the activity's
 * fields. Every lookup is required, so a missing id or a wrong view type fails when the binding is
 * built. unbind may be called only once.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.TipLayout;

public class PaySercuitActivity_ViewBinding<T extends PaySercuitActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the clickable views apart from the target's fields, because unbind sets those
     * fields to null before it removes the listeners.
     */
    private View llSetPswSource;
    private View tvChangePswSource;
    private View tvForgetPswSource;

    @UiThread
    public PaySercuitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // findRequiredView checks that the view exists and castView checks its type. The message
        // names both the field and the click method, so a failure points to both uses of the id.
        target.llSetPsw = Utils.castView(Utils.findRequiredView(source, R.id.ll_set_psw, "field 'llSetPsw' and method 'onViewClicked'"), R.id.ll_set_psw, "field 'llSetPsw'", LinearLayout.class);
        llSetPswSource= source.findViewById(R.id.ll_set_psw);
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the
        // next screen once rather than twice.
        llSetPswSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Passes the clicked view on, so onViewClicked can switch on its id.
                target.onViewClicked(source);
            }
        });

        target.tvChangePsw = Utils.castView(Utils.findRequiredView(source, R.id.tv_change_psw, "field 'tvChangePsw' and method 'onViewClicked'"), R.id.tv_change_psw, "field 'tvChangePsw'", TextView.class);
        tvChangePswSource=source.findViewById(R.id.tv_change_psw);
        tvChangePswSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        target.tvForgetPsw = Utils.castView(Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw' and method 'onViewClicked'"), R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
        tvForgetPswSource=source.findViewById(R.id.tv_forget_psw);
        tvForgetPswSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        target.llHasPsw = Utils.findRequiredViewAsType(source, R.id.ll_has_psw, "field 'llHasPsw'", LinearLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.llSetPsw = null;
        target.tvChangePsw = null;
        target.tvForgetPsw = null;
        target.llHasPsw = null;
        target.tipLayout = null;

        // Each anonymous listener holds the target activity; removing the listeners drops that
        // reference from the views.
        llSetPswSource.setOnClickListener(null);
        llSetPswSource = null;
        tvChangePswSource.setOnClickListener(null);
        tvChangePswSource = null;
        tvForgetPswSource.setOnClickListener(null);
        tvForgetPswSource = null;
    }
}
