/*
 * Binds PaySuccessActivity's six view fields by id and routes clicks on rl_home and rl_balance to
 * the activity's onViewClicked. The two clickable views are kept privately, so unbind can remove
 * their listeners after it clears the activity's fields. All lookups are required, so a missing id
 * or a wrong view type fails while the binding is being built.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can still reach these views after it has set the target's matching fields to
     * null.
     */
    private View rlHomeClickView;
    private View rlBalanceClickView;

    @UiThread
    public PaySuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.rlHome = Utils.castView(Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'"), R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        rlHomeClickView=source.findViewById(R.id.rl_home);
        // The debouncing listener drops rapid repeat taps, so a quick double tap on home posts the
        // event once rather than twice.
        rlHomeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.rlBalance = Utils.castView(Utils.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onViewClicked'"), R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
        rlBalanceClickView=source.findViewById(R.id.rl_balance);
        rlBalanceClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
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
        target.tvPrice = null;
        target.rlHome = null;
        target.rlBalance = null;

        // Both listeners capture the target activity; clearing them removes that reference from
        // the views.
        rlHomeClickView.setOnClickListener(null);
        rlHomeClickView = null;
        rlBalanceClickView.setOnClickListener(null);
        rlBalanceClickView = null;
    }
}
