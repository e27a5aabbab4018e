/*
 * Binds the left category row holder to its layout. The constructor looks up three views in the
 * row by id and stores them on the holder. unbind sets them back to null so the holder stops
 * referencing the row. Each lookup is required, so a missing id fails at bind time.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class CategroyLeftAdapter$ViewHolder_ViewBinding<T extends CategroyLeftAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategroyLeftAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.tvContent = null;
    target.llBg = null;

    this.target = null;
  }
}
