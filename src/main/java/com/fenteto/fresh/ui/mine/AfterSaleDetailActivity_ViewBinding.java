/*
 * Connects AfterSaleDetailActivity's fields to views inside the given source. The constructor
 * finds each id, checks its view type and assigns it to the target. Eight of the views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Those eight views are kept in
 * this class's own fields so that unbind can detach their listeners after the target's fields are
 * nulled. The binding is built once after the layout exists and unbound once; a second unbind
 * throws.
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
import com.library.widget.NListView;
import com.library.widget.TipLayout;

/**
 * Binds AfterSaleDetailActivity's views and sends the clicks of its @OnClick ids to onViewClicked.
 * Each required lookup throws if the id is missing from activity_after_sale_detail or has another
 * view type.
 */
public class AfterSaleDetailActivity_ViewBinding<T extends AfterSaleDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each *View field keeps one clickable view so that unbind can remove its listener even after
   * the target's matching field is null.
   */
  private View llHistoryView;

  private View llKefuView;

  private View llPhoneView;

  private View btnAgreeView;

  private View btnChexiaoView;

  private View btnYituiView;

  private View btnChange2View;

  private View btnChangeView;

  /**
   * Runs on the UI thread. source must be the inflated root that contains every id looked up
   * below.
   */
  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, then cast for the field and
    // given the listener.
    View view;
    // The quoted text names the field in the exception thrown when the id is missing or has
    // another type.
    target.tvStauts = Utils.findRequiredViewAsType(source, R.id.tv_stauts, "field 'tvStauts'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // listView is checked against NListView, so the layout must use that widget or a subclass of
    // it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvXianjin = Utils.findRequiredViewAsType(source, R.id.tv_xianjin, "field 'tvXianjin'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Finding and casting are separate steps here so that the uncast view can take the listener
    // and be kept in llPhoneView.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has moved on, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares onViewClicked, which receives the tapped view to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Same four steps as ll_phone: find the view, cast it into the field, keep it and attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_chexiao follows the same pattern and is released in unbind through btnChexiaoView.
    view = Utils.findRequiredView(source, R.id.btn_chexiao, "field 'btnChexiao' and method 'onViewClicked'");
    target.btnChexiao = Utils.castView(view, R.id.btn_chexiao, "field 'btnChexiao'", Button.class);
    btnChexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom is bound as a field only and gets no click listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_yitui, "field 'btnYitui' and method 'onViewClicked'");
    target.btnYitui = Utils.castView(view, R.id.btn_yitui, "field 'btnYitui'", Button.class);
    btnYituiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_kefu is clickable and is kept in llKefuView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_tuihuo is only bound, without a listener.
    target.llTuihuo = Utils.findRequiredViewAsType(source, R.id.ll_tuihuo, "field 'llTuihuo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change2, "field 'btnChange2' and method 'onViewClicked'");
    target.btnChange2 = Utils.castView(view, R.id.btn_change2, "field 'btnChange2'", Button.class);
    btnChange2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tipLayout is checked against TipLayout, so the layout needs that widget or a subclass of it.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
    target.tvFinishTime2 = Utils.findRequiredViewAsType(source, R.id.tv_finish_time2, "field 'tvFinishTime2'", TextView.class);
    // ll_history is the last clickable view; its listener is removed first in unbind.
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    llHistoryView = view;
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
    // A second call fails here instead of clearing the target twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released from this point on.
    this.target = null;

    // After this block the activity keeps no references to the bound views.
    target.tvStauts = null;
    target.tvContent = null;
    target.tvLastTime = null;
    target.tvTotalPrice = null;
    target.listView = null;
    target.tvType = null;
    target.tvZhifubao = null;
    target.tvYouhui = null;
    target.tvXianjin = null;
    target.tvReason = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvTime = null;
    target.tvSn = null;
    target.tvPrice = null;
    target.btnAgree = null;
    target.btnChexiao = null;
    target.llBottom = null;
    target.btnYitui = null;
    target.llKefu = null;
    target.tvBack = null;
    target.tvRight = null;
    target.btnChange = null;
    target.llTuihuo = null;
    target.btnChange2 = null;
    target.tipLayout = null;
    target.llContent = null;
    target.llTuikuan = null;
    target.tvFinishTime2 = null;
    target.llHistory = null;

    // The listeners are removed through the kept views because the target's fields are already
    // null. After this, no click reaches target.onViewClicked.
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnChexiaoView.setOnClickListener(null);
    btnChexiaoView = null;
    btnYituiView.setOnClickListener(null);
    btnYituiView = null;
    btnChange2View.setOnClickListener(null);
    btnChange2View = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
