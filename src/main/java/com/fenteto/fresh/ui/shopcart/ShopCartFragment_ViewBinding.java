/*
 * Binds ShopCartFragment's views into its fields and sends taps on five of them to the fragment's
 * onViewClicked. The constructor finds each view in the source layout by id, writes it into the
 * target field, and keeps the views that take a click listener in private fields. unbind later
 * nulls every target field, removes those five listeners and drops the target. A second unbind
 * throws, so it must run exactly once after the binding is made.
 */
package com.fenteto.fresh.ui.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.NGridView;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

/**
 * Binds the views of ShopCartFragment and routes taps on its five click targets to onViewClicked.
 */
public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * Set to null by unbind, and this null marks the binding as cleared.
   */
  protected T target;

  /**
   * The five click views are kept so unbind can remove their listeners. Without these references
   * the listeners would stay on the views and keep holding the fragment.
   */
  private View checkClickView;

  private View jiesuanClickView;

  private View deleteClickView;

  private View rightClickView;

  private View clearClickView;

  /**
   * Must run on the UI thread. Each Utils.findRequired* call throws if its id is missing from
   * source or the view has the wrong type, and the message quotes the field it was meant for.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw view so it can be both cast into the field
    // and given a listener.
    View view;
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    checkClickView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkout button takes the same route: one shared onViewClicked that tells the targets
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_jiesuan, "field 'btnJiesuan' and method 'onViewClicked'");
    target.btnJiesuan = Utils.castView(view, R.id.btn_jiesuan, "field 'btnJiesuan'", Button.class);
    jiesuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvManjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tvManjian'", TextView.class);
    target.llManjian = Utils.findRequiredViewAsType(source, R.id.ll_manjian, "field 'llManjian'", LinearLayout.class);
    target.llJiesuan = Utils.findRequiredViewAsType(source, R.id.ll_jiesuan, "field 'llJiesuan'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The delete button is set up the same way, with the delete view kept so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    // tvRight is a clickable text view, and it is wired like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.listShixiao = Utils.findRequiredViewAsType(source, R.id.list_shixiao, "field 'listShixiao'", NListView.class);
    // tvClear is the last clickable view and also reports to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShixiao = Utils.findRequiredViewAsType(source, R.id.ll_shixiao, "field 'llShixiao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views of a layout it no longer shows.
    target.ivCheck = null;
    target.llCheck = null;
    target.btnJiesuan = null;
    target.tvPrice = null;
    target.tvManjian = null;
    target.llManjian = null;
    target.llJiesuan = null;
    target.llBottom = null;
    target.gridView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.btnDelete = null;
    target.llHot = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.listView = null;
    target.listShixiao = null;
    target.tvClear = null;
    target.llShixiao = null;

    // Each listener is removed before its reference is dropped, since each one holds the target.
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    jiesuanClickView.setOnClickListener(null);
    jiesuanClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;

    // Cleared last; this null makes any later unbind throw.
    this.target = null;
  }
}
