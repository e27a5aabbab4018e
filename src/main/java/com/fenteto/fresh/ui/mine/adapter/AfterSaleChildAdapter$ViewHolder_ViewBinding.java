/*
 * Finds the image, title and spec views of an AfterSaleChildAdapter.ViewHolder by id in a row view
 * and stores them in its fields; unbind sets them back to null. target is cleared last, so a
 * second unbind finds null and throws IllegalStateException.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class AfterSaleChildAdapter$ViewHolder_ViewBinding<T extends AfterSaleChildAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AfterSaleChildAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view has another
        // class.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImage = null;
        target.tvTitle = null;
        target.tvSpec = null;

        this.target = null;
    }
}
