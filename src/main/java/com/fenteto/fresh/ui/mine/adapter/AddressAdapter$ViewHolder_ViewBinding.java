/*
 * Connects an AddressAdapter.ViewHolder to the views of one address row. The constructor finds
 * five views by id in the source view and stores them in the holder's fields. unbind sets them
 * back to null and then clears target, so a second call throws.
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

public class AddressAdapter$ViewHolder_ViewBinding<T extends AddressAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields were filled. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public AddressAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: it throws, naming the quoted field, if the id is missing or the
        // view has another class.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvPhone = null;
        target.tvDefault = null;
        target.tvAddress = null;
        target.ivEdit = null;

        this.target = null;
    }
}
