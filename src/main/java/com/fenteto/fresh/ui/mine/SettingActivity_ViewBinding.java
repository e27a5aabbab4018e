/*
 * Connects SettingActivity to its layout. The constructor finds each view by id, casts it into the
 * activity's fields and, for the tappable rows, installs a debounced listener that forwards the
 * tapped view to onViewClicked, where the activity tells rows apart by id. unbind undoes this in
 * reverse: it nulls the fields, takes the listeners off and clears target. After that, a second
 * call throws. The constructor is meant for the UI thread.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;

/**
 * Binds the views of SettingActivity and routes the taps on its rows to onViewClicked. tv_bind has
 * a click but no field.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity that receives the views; null after unbind, which the guard in unbind uses to spot a
   * repeat call.
   */
  protected T target;

  /**
   * The views that carry a click listener, kept so unbind can take the listeners off again.
   */
  private View tvFeedbackView;
  /**
   * tv_bind's only reference, since the activity has no field for it; unbind needs it to remove
   * the listener.
   */
  private View tvBindView;
  private View tvPayView;
  private View llClearCashView;
  private View tvUpdateView;
  private View tvHelpView;
  private View tvAboutusView;
  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener.
    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener ignores taps that arrive before its re-enable runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All rows share one handler and pass the tapped view, so the activity switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cash, "field 'llClearCash' and method 'onViewClicked'");
    target.llClearCash = Utils.castView(view, R.id.ll_clear_cash, "field 'llClearCash'", LinearLayout.class);
    llClearCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutus, "field 'tvAboutus' and method 'onViewClicked'");
    target.tvAboutus = Utils.castView(view, R.id.tv_aboutus, "field 'tvAboutus'", TextView.class);
    tvAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four only get a field and no listener; findRequiredViewAsType finds and casts in one
    // step.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; no field is set.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    tvBindView = view;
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
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to every bound view.
    target.tvPay = null;
    target.llClearCash = null;
    target.tvUpdate = null;
    target.tvHelp = null;
    target.tvAboutus = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCash = null;
    target.btnLogout = null;
    target.tvFeedback = null;

    // Each listener captures target, so removing them stops the views from holding the activity.
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llClearCashView.setOnClickListener(null);
    llClearCashView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvAboutusView.setOnClickListener(null);
    tvAboutusView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
