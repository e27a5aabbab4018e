/*
 * Binds ChangPswNextActivity's back, title and right-text views and both password fields by id,
 * and routes debounced clicks on the right-text view to onViewClicked. unbind nulls those five
 * fields and removes the listener. Like the first-step binding, it may run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

/**
 * @describe 修改密码第二步
 * Binds the views of ChangPswNextActivity, including the confirmation field.
 */
public class ChangPswNextActivity_ViewBinding<T extends ChangPswNextActivity> implements Unbinder {
  protected T target;

  /**
   * This reference exists only so that unbind can clear the click listener on the exact view it
   * was set on.
   */
  private View tvRightView;

  @UiThread
  public ChangPswNextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
      tvRightView = view;
      // DebouncingOnClickListener ignores a second tap that arrives right after the first. This
      // keeps a quick double tap on the "完成" text from starting two modify requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
                  target.onViewClicked(p0);
            }
      });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // The confirmation field is bound alongside the rest. onViewClicked reads it only after the
    // first password passes its checks.
    target.etConfrimPsw = Utils.findRequiredViewAsType(source, R.id.et_confrim_psw, "field 'etConfrimPsw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPsw = null;
    target.etConfrimPsw = null;

      // The listener is removed before the reference is dropped, so the view no longer calls into
      // the activity after unbinding.
      tvRightView.setOnClickListener(null);
      tvRightView = null;
    this.target = null;
  }
}
