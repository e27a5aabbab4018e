/*
 * Attaches HomeFragment's views to its fields when constructed and detaches them in unbind. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. For each click target it also keeps the found view in a private field and sets a
 * listener that forwards the tapped view to target.onViewClicked, so one method receives every
 * tap. unbind later nulls every target field, strips the listeners through those private fields
 * and clears target, so a second unbind is rejected.
 */
package com.fenteto.fresh.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.fenteto.fresh.widget.BannerLayout;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.NGridView;
import com.library.widget.SelectableRoundedImageView;
import com.library.widget.TipLayout;

/**
 * Binds the views of HomeFragment and routes taps on its thirteen click targets to onViewClicked.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared at the end of unbind, where
   * null marks the binding as already released.
   */
  protected T target;

  /**
   * Each ...View field keeps a clickable view apart from the target's field, so unbind can still
   * remove its listener after the target's fields are nulled.
   */
  private View ivImage1View;

  private View ivImage2View;

  private View ivImage3View;

  private View ivImage4View;

  private View llHintView;

  private View llAddressView;

  private View llVipView;

  private View tvOpenView;

  private View llChargeView;

  private View tvNameView;

  private View llSearchView;

  private View llActivityView;

  private View llInviteView;

  /**
   * Must run on the main thread with a source view that holds every id below. A missing id makes
   * Utils throw IllegalStateException naming the field, so the binding fails outright instead of
   * leaving a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view with no click handler is found and cast in one step; the quoted text only goes into
    // the error message.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", BannerLayout.class);
    // A click target is first found as a plain View, so the same reference can both be cast into
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    // ivImage1 is cast to ImageView, while the other three images are SelectableRoundedImageView.
    // castView throws IllegalStateException if the layout's view has another type.
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    ivImage1View = view;
    // DebouncingOnClickListener drops further taps on any debounced view until the main thread has
    // run the post that re-enables them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so every target makes the same method call and only the
        // view argument tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", SelectableRoundedImageView.class);
    ivImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", SelectableRoundedImageView.class);
    ivImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image4, "field 'ivImage4' and method 'onViewClicked'");
    target.ivImage4 = Utils.castView(view, R.id.iv_image4, "field 'ivImage4'", SelectableRoundedImageView.class);
    ivImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
    target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    llHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to tipLayoutAddress the views are only referenced, with no listener, so unbind
    // just nulls them.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayoutHome'", MySmartRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NGridView.class);
    target.tipLayoutAddress = Utils.findRequiredViewAsType(source, R.id.tipLayout_address, "field 'tipLayoutAddress'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoGps = Utils.findRequiredViewAsType(source, R.id.ll_no_gps, "field 'llNoGps'", LinearLayout.class);
    // tvOpen is its own click target, separate from llNoGps, which gets only a field reference.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_charge, "field 'llCharge' and method 'onViewClicked'");
    target.llCharge = Utils.castView(view, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
    llChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridClassfy = Utils.findRequiredViewAsType(source, R.id.grid_classfy, "field 'gridClassfy'", NGridView.class);
    target.llNoaddress = Utils.findRequiredViewAsType(source, R.id.ll_noaddress, "field 'llNoaddress'", LinearLayout.class);
    target.llHasAddress = Utils.findRequiredViewAsType(source, R.id.ll_has_address, "field 'llHasAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onViewClicked'");
    target.llActivity = Utils.castView(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views, so a fragment that outlives
    // its view no longer holds that view tree.
    target.bannerLayout = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.llHint = null;
    target.listView = null;
    target.refreshLayoutHome = null;
    target.tipLayout = null;
    target.gridView = null;
    target.tipLayoutAddress = null;
    target.llAddress = null;
    target.llVip = null;
    target.llNoGps = null;
    target.tvOpen = null;
    target.tvAddress = null;
    target.llCharge = null;
    target.tvName = null;
    target.gridClassfy = null;
    target.llNoaddress = null;
    target.llHasAddress = null;
    target.llSearch = null;
    target.llActivity = null;
    target.llInvite = null;
    target.rlAddress = null;

    // Each listener is removed before its reference is dropped. The anonymous listener captures
    // target, and left in place it would keep the fragment reachable from the view.
    ivImage1View.setOnClickListener(null);
    ivImage1View = null;
    ivImage2View.setOnClickListener(null);
    ivImage2View = null;
    ivImage3View.setOnClickListener(null);
    ivImage3View = null;
    ivImage4View.setOnClickListener(null);
    ivImage4View = null;
    llHintView.setOnClickListener(null);
    llHintView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    llChargeView.setOnClickListener(null);
    llChargeView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;

    // Cleared last; this is the null that the check at the top of unbind tests on the next call.
    this.target = null;
  }
}
