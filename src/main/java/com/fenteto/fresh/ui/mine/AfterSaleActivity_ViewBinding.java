/*
 * Fills the six view fields of an AfterSaleActivity by looking up each id in the source view and
 * casting it to the field's type, then nulls them again on unbind. findRequiredViewAsType throws
 * if a view is missing or has the wrong type.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.TipLayout;

public class AfterSaleActivity_ViewBinding<T extends AfterSaleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AfterSaleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once: the first call sets target to null, so a second call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // Dropping the reference lets the activity be collected once unbinding is done.
    this.target = null;
  }
}
