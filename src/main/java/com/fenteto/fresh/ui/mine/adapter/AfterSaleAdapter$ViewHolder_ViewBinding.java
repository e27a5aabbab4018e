/*
 * Fills the six view fields of an AfterSaleAdapter.ViewHolder from a row view by id. These include
 * the nested NListView of goods and the clickable item layout. unbind nulls them, and clears
 * target last, so it works once; a second call finds null and throws IllegalStateException.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.NListView;

public class AfterSaleAdapter$ViewHolder_ViewBinding<T extends AfterSaleAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder whose fields this instance filled; null after unbind.
     */
    protected T target;

    @UiThread
    public AfterSaleAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is absent or the view is
        // not of the given class, so the layout and the holder must stay in step.
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
        target.tvStauts = Utils.findRequiredViewAsType(source, R.id.tv_stauts, "field 'tvStauts'", TextView.class);
        target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", Button.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivShop = null;
        target.tvShopname = null;
        target.listView = null;
        target.tvStauts = null;
        target.btnDetail = null;
        target.llItem = null;

        this.target = null;
    }
}
