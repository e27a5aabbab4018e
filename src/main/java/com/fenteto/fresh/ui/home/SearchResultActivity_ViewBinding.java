/*
 * Binds SearchResultActivity's annotated view fields to views found by id in source, and routes
 * clicks on five of those views to onViewClicked. The constructor does all lookups and listener
 * setup at once. unbind reverses it by nulling every field, removing the five listeners and
 * dropping target. Because target doubles as the bound/unbound marker, unbind may run only once
 * after construction; a second call throws IllegalStateException.
 */
package com.fenteto.fresh.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.TipLayout;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * The five clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View rlShopcartView;

  private View llZongheView;

  private View llSaleView;

  private View llPriceView;

  @UiThread
  public SearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain View, because the same object is cast into the
    // field, saved for unbind and given a listener. The text names the field and method for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener passes the clicked view on, so onViewClicked picks its branch by
    // getId; all five listeners share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivShopcart = Utils.findRequiredViewAsType(source, R.id.iv_shopcart, "field 'ivShopcart'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcart, "field 'rlShopcart' and method 'onViewClicked'");
    target.rlShopcart = Utils.castView(view, R.id.rl_shopcart, "field 'rlShopcart'", RelativeLayout.class);
    rlShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    // Indicator views are plain View fields, so no type cast is needed.
    target.viewZonghe = Utils.findRequiredView(source, R.id.view_zonghe, "field 'viewZonghe'");
    view = Utils.findRequiredView(source, R.id.ll_zonghe, "field 'llZonghe' and method 'onViewClicked'");
    target.llZonghe = Utils.castView(view, R.id.ll_zonghe, "field 'llZonghe'", LinearLayout.class);
    llZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.viewSale = Utils.findRequiredView(source, R.id.view_sale, "field 'viewSale'");
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    llSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views once unbound.
    target.ivBack = null;
    target.etContent = null;
    target.llSearch = null;
    target.ivShopcart = null;
    target.tvCount = null;
    target.llCount = null;
    target.rlShopcart = null;
    target.tvZonghe = null;
    target.viewZonghe = null;
    target.llZonghe = null;
    target.tvSale = null;
    target.viewSale = null;
    target.llSale = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.viewPrice = null;
    target.gridView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // Removing the listeners means the views no longer reach target through the anonymous
    // listeners, which hold it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlShopcartView.setOnClickListener(null);
    rlShopcartView = null;
    llZongheView.setOnClickListener(null);
    llZongheView = null;
    llSaleView.setOnClickListener(null);
    llSaleView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;

    // Cleared last, so the guard above only fires after a complete unbind.
    this.target = null;
  }
}
