/*
 * Binds ShowDialog's content text and its two buttons, and sends clicks on either button to
 * onViewClicked, which tells them apart by view id. A missing view, or a view of another type,
 * fails the constructor. unbind clears the fields and both listeners and may be called only once.
 */
package com.fenteto.fresh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class ShowDialog_ViewBinding<T extends ShowDialog> implements Unbinder {
  protected T target;

  private View tvCancleView;

  private View tvConfirmView;

  @UiThread
  public ShowDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The content text gets no click listener here; its tappable segments are set up by the dialog
    // through Util.setText.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debounced, so a rapid repeat tap is dropped instead of reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvCancle = null;
    target.tvConfirm = null;

    // Removing the listeners releases the target, which each anonymous listener captures.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
