/*
 * Binds the right category row holder to its layout. The constructor stores the target and finds
 * the title text and the nested list by id, each lookup required and type-checked. unbind nulls
 * both fields and then the target, so the row views can be released.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.NListView;

public class CategroyRightAdapter$ViewHolder_ViewBinding<T extends CategroyRightAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategroyRightAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.listView = null;

    this.target = null;
  }
}
