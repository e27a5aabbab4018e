/*
 * Binds a CategroyFragment's views to its fields with ButterKnife: the constructor finds the
 * search bar, grid and tip layout in the source view and sends clicks on the search bar to the
 * fragment's onViewClicked. unbind clears those fields, detaches the listener and may run only
 * once per binding.
 */
package com.fenteto.fresh.ui.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.TipLayout;

public class CategroyFragment_ViewBinding<T extends CategroyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the fragment's llSearch field has been
   * cleared.
   */
  private View llSearchView;

  @UiThread
  public CategroyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.gridView = null;
    target.tipLayout = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;

    this.target = null;
  }
}
