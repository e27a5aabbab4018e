/*
 * Binds CategroyNameActivity's eleven views to its fields with ButterKnife and sends clicks on the
 * search icon and the cart area to the activity's onViewClicked, which tells them apart by view
 * id. The constructor runs once on the UI thread. unbind clears every field and both listeners,
 * and a second call throws.
 */
package com.fenteto.fresh.ui.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.TipLayout;

public class CategroyNameActivity_ViewBinding<T extends CategroyNameActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept in these two fields so unbind can remove their listeners after
   * the activity's own fields are nulled.
   */
  private View ivSearchView;

  private View rlShopcartView;

  @UiThread
  public CategroyNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than later.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // Both clickable views share one handler; the debouncing listener filters rapid repeated taps
    // before it is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'listLeft'", ListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listRight = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'listRight'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.ivShopcart = null;
    target.tvCount = null;
    target.llCount = null;
    target.rlShopcart = null;
    target.listLeft = null;
    target.recyclerView = null;
    target.listRight = null;
    target.tipLayout = null;

    // The listeners capture target, so they are detached to stop the views from keeping the
    // activity reachable.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    rlShopcartView.setOnClickListener(null);
    rlShopcartView = null;

    this.target = null;
  }
}
