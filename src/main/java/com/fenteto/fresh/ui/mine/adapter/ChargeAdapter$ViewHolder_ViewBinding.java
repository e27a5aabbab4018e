/*
 * Finds the price, unit, background and bonus views of a ChargeAdapter.ViewHolder by id in a row
 * view and stores them. unbind nulls those four fields and then target, so a second unbind finds
 * target null and throws IllegalStateException.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class ChargeAdapter$ViewHolder_ViewBinding<T extends ChargeAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ChargeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws, quoting the field name, if the id is missing from the row
        // or the view is of another class.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.tvZengsong = Utils.findRequiredViewAsType(source, R.id.tv_zengsong, "field 'tvZengsong'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPrice = null;
        target.tvDanwei = null;
        target.llBg = null;
        target.tvZengsong = null;

        this.target = null;
    }
}
