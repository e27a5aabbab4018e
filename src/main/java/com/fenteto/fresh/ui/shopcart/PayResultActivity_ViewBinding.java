/*
 * Binds a PayResultActivity to its layout. The constructor fills its seven view fields from
 * source. It gives the home and order rows click listeners that pass the clicked view to
 * onViewClicked, where the activity switches on its id. unbind clears those fields and detaches
 * both listeners, and it throws if called a second time.
 */
package com.fenteto.fresh.ui.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.NGridView;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
    protected T target;

    /**
     * Raw references to the two clickable rows, held only so unbind can remove their listeners.
     */
    private View rlHomeView;
    private View rlOrderView;

    @UiThread
    public PayResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // findRequiredView throws when rl_home is missing from source; castView then throws if it
        // is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
        target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        rlHomeView = view;
        // This listener drops clicks that arrive before the main thread re-enables it, so a double
        // tap cannot finish activities or launch OrderActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
        target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        rlOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The lookup fails if the layout declares a different widget type under this id.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvPrice = null;
        target.rlHome = null;
        target.rlOrder = null;
        target.gridView = null;

        // Removing the listeners drops the views' references to the activity through the captured
        // target.
        rlHomeView.setOnClickListener(null);
        rlHomeView = null;
        rlOrderView.setOnClickListener(null);
        rlOrderView = null;

        this.target = null;
    }
}
