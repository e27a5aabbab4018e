/*
 * Looks up each of the checkout screen's views inside a root view, stores them in the target
 * activity's fields, and wires ten clickable rows, icons and the commit button so that every click
 * goes to the activity's single onViewClicked method. The constructor does all lookups and
 * listener setup in one pass on the UI thread, and unbind later reverses it by nulling the same
 * target fields and detaching each listener. The ten click-view fields are the state the two
 * share: they are written only in the constructor and read only in unbind. The required order is
 * therefore to construct once and then unbind at most once.
 */
package com.fenteto.fresh.ui.shopcart;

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
import com.library.widget.CircleImageView;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

/**
 * Typed on T so the same binding serves JieSuanActivity and any subclass. Because it assigns the
 * activity's fields directly, those fields cannot be private.
 */
public class JieSuanActivity_ViewBinding<T extends JieSuanActivity> implements Unbinder {
  /**
   * Held until unbind. A non-null value marks the bindings as live, and unbind uses null here to
   * reject a second call.
   */
  protected T target;

  /**
   * Each of these ten references keeps the view that received a click listener. They are stored
   * apart from the typed target fields so that unbind can still reach each view to clear its
   * listener after those target fields have been nulled.
   */
  private View tongchengClickView;

  private View mendianClickView;

  private View emptyClickView;

  private View addressClickView;

  private View timeClickView;

  private View jianClickView;

  private View addClickView;

  private View youhuiClickView;

  private View peisongClickView;

  private View commitClickView;

  /**
   * Each lookup throws if its id is absent from the layout or the view has the wrong type. A
   * layout change that drops or retypes any of these ids therefore fails when the screen is bound,
   * not later at first use. The quoted string passed with each id only feeds that error message.
   */
  @UiThread
  public JieSuanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for every clickable view. Each one is fetched untyped, then cast for
    // the target field and captured for unbind through this one variable.
    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTongcheng = Utils.findRequiredViewAsType(source, R.id.tv_tongcheng, "field 'tvTongcheng'", TextView.class);
    // Fetching first and casting second lets one View object serve the typed field, the listener
    // and the unbind reference. The cast throws if ll_tongcheng is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_tongcheng, "field 'llTongcheng' and method 'onViewClicked'");
    target.llTongcheng = Utils.castView(view, R.id.ll_tongcheng, "field 'llTongcheng'", LinearLayout.class);
    tongchengClickView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass. That enabled flag is shared by all such listeners, so two
    // near-simultaneous taps on different rows still give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards the clicked view to the same method, which must tell the ten
        // sources apart by view id. The listener captures the target, which is why unbind has to
        // remove it.
        target.onViewClicked(clicked);
      }
    });
    target.tvMendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mendian, "field 'llMendian' and method 'onViewClicked'");
    target.llMendian = Utils.castView(view, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
    mendianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", CircleImageView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    // NListView and CircleImageView are project widgets, so the layout must declare these types or
    // subclasses of them, not plain ListView or ImageView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
    // ivJian and ivAdd are the only clickable views cast to ImageView. Their clicks still go to
    // the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    jianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCountEdit = Utils.findRequiredViewAsType(source, R.id.tv_count_edit, "field 'tvCountEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEditCount = Utils.findRequiredViewAsType(source, R.id.ll_edit_count, "field 'llEditCount'", LinearLayout.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_youhui, "field 'llYouhui' and method 'onViewClicked'");
    target.llYouhui = Utils.castView(view, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    youhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_peisong, "field 'llPeisong' and method 'onViewClicked'");
    target.llPeisong = Utils.castView(view, R.id.ll_peisong, "field 'llPeisong'", LinearLayout.class);
    peisongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // btn_commit is the only Button among the clickable views. Like the rest, it has no dedicated
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here on take no clicks and are only bound, so unbind nulls them but has no
    // listener to detach.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.llShopAddress = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'llShopAddress'", LinearLayout.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tvShopAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast here instead of reaching the already-null click-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the view tree. Any activity code that
    // reads these fields after unbind will see null.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTongcheng = null;
    target.llTongcheng = null;
    target.tvMendian = null;
    target.llMendian = null;
    target.llEmpty = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivDriver = null;
    target.tvArriveTime = null;
    target.llTime = null;
    target.ivShop = null;
    target.tvShopname = null;
    target.listView = null;
    target.ivJian = null;
    target.tvCountEdit = null;
    target.ivAdd = null;
    target.llEditCount = null;
    target.llCount = null;
    target.tvYouhui = null;
    target.llYouhui = null;
    target.tvJiangli = null;
    target.tvPeisong = null;
    target.llPeisong = null;
    target.etContent = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.btnCommit = null;
    target.tipLayout = null;
    target.tvTimeType = null;
    target.llShopAddress = null;
    target.tvShopAddress = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the target and would otherwise keep it reachable through these views.
    tongchengClickView.setOnClickListener(null);
    tongchengClickView = null;
    mendianClickView.setOnClickListener(null);
    mendianClickView = null;
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    jianClickView.setOnClickListener(null);
    jianClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    youhuiClickView.setOnClickListener(null);
    youhuiClickView = null;
    peisongClickView.setOnClickListener(null);
    peisongClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
