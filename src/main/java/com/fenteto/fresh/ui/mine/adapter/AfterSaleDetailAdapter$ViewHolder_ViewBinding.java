/*
 * Fills the image, title and spec views of an AfterSaleDetailAdapter.ViewHolder from a row view by
 * id, and nulls them in unbind. The three ids match those of the after-sale child row, because
 * both adapters inflate item_after_sale_child.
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

public class AfterSaleDetailAdapter$ViewHolder_ViewBinding<T extends AfterSaleDetailAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AfterSaleDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // If an id is missing or a view has the wrong type, the lookup throws and names the quoted
        // field.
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
