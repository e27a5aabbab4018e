/*
 * Binds the goods row holder to its layout. The constructor finds seven views by id: image, title,
 * subtitle, price, unit, add button and the row container. Each is required and checked against
 * its widget type. unbind nulls every one of those fields and then the target, and a second call
 * throws.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class CategroyRightChildAdapter$ViewHolder_ViewBinding<T extends CategroyRightChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategroyRightChildAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // renaming or retyping a view in the layout fails as soon as a row is bound.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvDanwei = null;
    target.ivAdd = null;
    target.llItem = null;

    this.target = null;
  }
}
