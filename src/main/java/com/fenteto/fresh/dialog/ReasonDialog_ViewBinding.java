/*
 * Connects ReasonDialog's bound fields to views in the given source and routes close-button clicks
 * to onViewClicked. The constructor looks up each required view and fails if it is absent or of
 * the wrong type. unbind undoes this and may be called only once.
 */
package com.fenteto.fresh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class ReasonDialog_ViewBinding<T extends ReasonDialog> implements Unbinder {
  protected T target;

  private View btnCloseView;

  @UiThread
  public ReasonDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // Debounced listener, so a rapid repeat tap on the close button is dropped instead of calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.btnClose = null;

    // Clearing the listener drops its hold on the target, which the anonymous listener captures.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
