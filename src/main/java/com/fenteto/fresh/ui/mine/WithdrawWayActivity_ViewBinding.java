/*
 * Binds WithdrawWayActivity's six TextViews from its inflated layout, routes clicks on the three
 * withdrawal options to onViewClicked, and undoes all of it in unbind. The constructor must run
 * before the activity touches those fields. unbind may be called once, after which the activity's
 * view fields are null.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

public class WithdrawWayActivity_ViewBinding<T extends WithdrawWayActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvBankView;

  private View tvApilayView;

  private View tvWechatView;

  @UiThread
  public WithdrawWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a quick double tap opens only one detail screen. The clicked view is passed on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apilay, "field 'tvApilay' and method 'onViewClicked'");
    target.tvApilay = Utils.castView(view, R.id.tv_apilay, "field 'tvApilay'", TextView.class);
    tvApilayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvBank = null;
    target.tvApilay = null;
    target.tvWechat = null;

    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvApilayView.setOnClickListener(null);
    tvApilayView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;

    this.target = null;
  }
}
