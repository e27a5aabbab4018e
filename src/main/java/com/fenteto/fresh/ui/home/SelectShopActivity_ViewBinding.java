/*
 * Binds SelectShopActivity's annotated fields to views in its layout and routes the city row's
 * click to the activity's onViewClicked handler. Every id is required, so a missing or mistyped
 * view fails at bind time. The clickable view is kept in llCityView so that unbind can detach the
 * listener installed here.
 */
package com.fenteto.fresh.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.TipLayout;

public class SelectShopActivity_ViewBinding<T extends SelectShopActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which removes its click listener.
   */
  private View llCityView;

  @UiThread
  public SelectShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The ll_city view is fetched once and used both for the llCity field and for the click
    // hookup, so the two refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not open the
    // city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvName = null;
    target.llHint = null;
    target.tvCity = null;
    target.llCity = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // The listener reaches the activity through target, so removing it also drops that reference.
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
