/*
 * Wires a ChangeApplyActivity instance to the views of its inflated layout. The constructor looks
 * up each view by id and stores it in a field of the target. For three of those views it also
 * installs a debouncing click listener that forwards to the target's onViewClicked. unbind
 * reverses this: it nulls the target's view fields and detaches the three listeners. It works only
 * once per binding, since the kept target reference is what marks the binding as live.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;

/**
 * Binds ChangeApplyActivity's views and sends the clicks of ll_address, ll_reason and btn_commit to
 * onViewClicked. Each required lookup throws if the id is missing from activity_change_apply or has
 * another view type.
 */
public class ChangeApplyActivity_ViewBinding<T extends ChangeApplyActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding was already released,
   * which unbind checks to reject a second call.
   */
  protected T target;

  /**
   * The three clickable views are also kept as plain View references, so unbind can still remove
   * their listeners after the target's typed fields have been nulled.
   */
  private View llAddressView;

  private View llReasonView;

  private View btnCommitView;

  @UiThread
  public ChangeApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result so the same instance can
    // be cast into the target's field and also given the listener.
    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NGridView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    // Clickable views are found untyped first, with a description naming both the field and the
    // method, so a failed lookup reports both uses; castView then checks the type as a separate
    // step.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked has to
        // tell ll_address, ll_reason and btn_commit apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiverName, "field 'tvReceiverName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.llRecevierAddress = Utils.findRequiredViewAsType(source, R.id.ll_recevier_address, "field 'llRecevierAddress'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.llTuihuoTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuihuo_tuikuan, "field 'llTuihuoTuikuan'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = Utils.castView(view, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridGoods = Utils.findRequiredViewAsType(source, R.id.grid_goods, "field 'gridGoods'", NGridView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the activity while this binding already reads as released.
    T target = this.target;
    // A second unbind fails fast here instead of dereferencing null further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to every bound view, so code running after unbind sees null
    // rather than a view from the discarded layout.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.gridview = null;
    target.tvNoAddress = null;
    target.tvAddress2 = null;
    target.llAddress = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvName = null;
    target.ivImage = null;
    target.tvSpec = null;
    target.llRecevierAddress = null;
    target.llGoods = null;
    target.tvMaxPrice = null;
    target.etPrice = null;
    target.llTuihuoTuikuan = null;
    target.tvReason = null;
    target.llReason = null;
    target.etContent = null;
    target.btnCommit = null;
    target.gridGoods = null;
    target.tipLayout = null;

    // Listeners are removed through the saved View references because the target's fields were
    // nulled just above. Removing them also breaks each anonymous listener's captured hold on
    // target.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
