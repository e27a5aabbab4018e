/*
 * Connects ApplyAfterActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id through Utils, failing if a view is missing or of the wrong type. It
 * gives the four clickable views a DebouncingOnClickListener that forwards to onViewClicked. Those
 * four views are also kept in fields, so unbind can detach their listeners after nulling the
 * activity's fields.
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

public class ApplyAfterActivity_ViewBinding<T extends ApplyAfterActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View tvAddEditView;

  private View llReasonView;

  private View btnCommitView;

  private View llAddressView;

  @UiThread
  public ApplyAfterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the typed field is cast from it, the listener attached, and
    // the view stored for unbind.
    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_edit, "field 'tvAddEdit' and method 'onViewClicked'");
    target.tvAddEdit = Utils.castView(view, R.id.tv_add_edit, "field 'tvAddEdit'", TextView.class);
    tvAddEditView = view;
    // DebouncingOnClickListener ignores a further click that arrives before its reset runs on the
    // main thread, so a rapid double tap on one of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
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
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NGridView.class);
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
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiverName, "field 'tvReceiverName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.llRecevierAddress = Utils.findRequiredViewAsType(source, R.id.ll_recevier_address, "field 'llRecevierAddress'", LinearLayout.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTuihuoTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuihuo_tuikuan, "field 'llTuihuoTuikuan'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // May run only once; a second call throws because target is already null. It clears every
    // bound field on the activity, then detaches and drops the four click listeners.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvAddEdit = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvReason = null;
    target.llReason = null;
    target.etPrice = null;
    target.tvMaxPrice = null;
    target.etContent = null;
    target.gridview = null;
    target.btnCommit = null;
    target.gridGoods = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvAddress2 = null;
    target.llRecevierAddress = null;
    target.tvNoAddress = null;
    target.llAddress = null;
    target.llTuihuoTuikuan = null;
    target.llGoods = null;

    // Removing the listeners drops their references to target, so these views no longer hold the
    // activity.
    tvAddEditView.setOnClickListener(null);
    tvAddEditView = null;
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
