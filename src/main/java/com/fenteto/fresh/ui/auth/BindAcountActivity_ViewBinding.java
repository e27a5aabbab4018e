/*
 * Connects BindAcountActivity's fields to layout views by id and routes clicks on the done and
 * get-code views to onViewClicked. DebouncingOnClickListener drops a click that arrives before the
 * previous one has been handled. The two clickable views are kept in fields so that unbind can
 * detach their listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.fenteto.fresh.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class BindAcountActivity_ViewBinding<T extends BindAcountActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  private View tvGainCodeView;

  @UiThread
  public BindAcountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that serves both as a field and as a click source.
    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first, because the same object is cast into the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gain_code, "field 'tvGainCode' and method 'onViewClicked'");
    target.tvGainCode = Utils.castView(view, R.id.tv_gain_code, "field 'tvGainCode'", TextView.class);
    tvGainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPhone = null;
    target.tvGainCode = null;
    target.etCode = null;

    // Detaching the listeners stops clicks on views still on screen from reaching a target that
    // has been unbound.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvGainCodeView.setOnClickListener(null);
    tvGainCodeView = null;

    this.target = null;
  }
}
