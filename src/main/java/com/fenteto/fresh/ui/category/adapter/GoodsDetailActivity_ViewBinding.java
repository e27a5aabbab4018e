/*
 * Connects GoodsDetailActivity's annotated view fields and its click handler to the views under a
 * given root. The constructor looks up each required view by id and casts it to its field's type.
 * For the five clickable views it also keeps the view and attaches a listener that forwards to
 * target.onViewClicked. unbind undoes all of this: it clears the fields, detaches those five
 * listeners and drops the target, and it may run only once per binding.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.fenteto.fresh.widget.BannerLayout;
import com.library.widget.NGridView;
import com.library.widget.ProgressWebView;
import com.library.widget.TipLayout;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept here because unbind needs them to remove their listeners
   * after the target's own fields have been nulled.
   */
  private View shareClickView;

  private View kefuClickView;

  private View shopcartClickView;

  private View buyNowClickView;

  private View rlShopcartClickView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type, so a layout mismatch fails as soon as binding runs.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivShopcart = Utils.findRequiredViewAsType(source, R.id.iv_shopcart, "field 'ivShopcart'", ImageView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", BannerLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    // For clickable views, lookup and cast are split so that the same View can be stored for
    // unbind and given a listener. The description names both the field and the method, so a
    // failure message points to both.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on a later main-thread
    // pass, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    kefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart' and method 'onViewClicked'");
    target.llShopcart = Utils.castView(view, R.id.ll_shopcart, "field 'llShopcart'", LinearLayout.class);
    shopcartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buynow, "field 'llBuynow' and method 'onViewClicked'");
    target.llBuynow = Utils.castView(view, R.id.ll_buynow, "field 'llBuynow'", LinearLayout.class);
    buyNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NGridView.class);
    target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llXiajia = Utils.findRequiredViewAsType(source, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llHuodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'llHuodong'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcart, "field 'rlShopcart' and method 'onViewClicked'");
    target.rlShopcart = Utils.castView(view, R.id.rl_shopcart, "field 'rlShopcart'", RelativeLayout.class);
    rlShopcartClickView = view;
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
    // A second unbind finds target already null and throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to these views, so any code that
    // reads them after unbind sees null.
    target.tvBack = null;
    target.ivShopcart = null;
    target.bannerLayout = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.tvGoodsname = null;
    target.ivShare = null;
    target.tvContent = null;
    target.webView = null;
    target.llKefu = null;
    target.llShopcart = null;
    target.llBuynow = null;
    target.gridView = null;
    target.tvXiajia = null;
    target.tvReason = null;
    target.llXiajia = null;
    target.tipLayout = null;
    target.tvSalePrice = null;
    target.tvOldPrice = null;
    target.llHuodong = null;
    target.llNormal = null;
    target.tvCount = null;
    target.llCount = null;
    target.rlShopcart = null;

    // Removing the listeners ends each view's reference to the target, which the listeners hold to
    // call onViewClicked.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    shopcartClickView.setOnClickListener(null);
    shopcartClickView = null;
    buyNowClickView.setOnClickListener(null);
    buyNowClickView = null;
    rlShopcartClickView.setOnClickListener(null);
    rlShopcartClickView = null;

    // Clearing target last marks the binding as used, so any later unbind call fails at the check
    // above.
    this.target = null;
  }
}
