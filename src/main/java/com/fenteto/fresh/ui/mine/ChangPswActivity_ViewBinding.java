/*
 * Looks up ChangPswActivity's views by id, assigns them to its fields, and sends clicks on the
 * tv_right view to onViewClicked through a debouncing listener. unbind undoes this by nulling each
 * bound field and removing that listener. The constructor has to run before the fields are read. A
 * second unbind finds target already null and throws IllegalStateException.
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

public class ChangPswActivity_ViewBinding<T extends ChangPswActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is kept so that unbind can detach the click listener from the same view it was
   * attached to.
   */
  private View tvRightView;

  @UiThread
  public ChangPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is fetched once as a plain View because it serves as both the tvRight field and the
    // click source.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
                  target.onViewClicked(p0);
            }
      });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared. The check turns a repeated unbind
    // into an exception rather than a silent return.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPsw = null;

      tvRightView.setOnClickListener(null);
      tvRightView = null;
    this.target = null;
  }
}
