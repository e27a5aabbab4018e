/*
 * Looks up MineFragment's views by id, stores them in the fragment's fields, and sends taps on
 * twenty of them to the fragment's onViewClicked. The constructor looks up each view in source,
 * checks its type and assigns it to the matching field of target. For clickable views it also
 * keeps the View in a private field and attaches a debouncing listener. unbind undoes this: it
 * nulls each field, removes each listener and finally clears target, so a second unbind fails. The
 * holder of this instance calls unbind once, when the fragment's views are no longer used.
 */
package com.fenteto.fresh.ui.mine;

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
import com.library.widget.CircleImageView;

/**
 * Binds the views of MineFragment and routes the taps on its entries to onViewClicked.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; unbind treats a null here as
   * proof that it already ran.
   */
  protected T target;

  /**
   * The views that carry a click listener, kept so unbind can take the listeners off again.
   */
  private View ivSettingView;
  private View llInviteView;
  private View llDaipingjiaView;
  private View llShouhouView;
  private View ivRankView;
  private View llKefuView;
  private View llCopounView;
  private View ivCodeView;
  private View llPayView;
  private View llBalanceView;
  private View llAddressView;
  private View llOrderView;
  private View llDaifukuanView;
  private View llDaifahuoView;
  private View llDaishouhuoView;
  private View llPersonView;
  private View llDetailView;
  private View llJiangliView;
  private View ivImageView;
  private View rlMessageView;

  /**
   * Must run on the main thread, because it sets listeners on live views. Any id missing from
   * source, or a view of the wrong class, makes the constructor throw. In that case nothing after
   * the failing lookup is bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view. Each block copies it into its own
    // field before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent instead of returning null. The quoted text only
    // appears in that error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView. It throws with the quoted field name if
    // not, so a layout change of widget type fails here rather than at a later ClassCastException.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // The untyped View is kept so unbind can remove this listener even after the fragment's
    // ivSetting field has been nulled.
    ivSettingView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one's handling
    // has finished posting back to the main thread. This stops a double tap from, for example,
    // opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with itself as the argument. The
        // fragment must tell them apart by the view's id, so a new clickable entry needs a new
        // case there as well.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are fetched and type-checked in one call. They get no private
    // View field, because they carry no listener that unbind would have to remove.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    // ivImage is cast to CircleImageView, not plain ImageView. Swapping the widget in the layout
    // for another class makes this cast throw.
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBalance and tvAward are display-only. The clickable container next to them is llBalance,
    // bound above.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daifukuan, "field 'llDaifukuan' and method 'onViewClicked'");
    target.llDaifukuan = Utils.castView(view, R.id.ll_daifukuan, "field 'llDaifukuan'", LinearLayout.class);
    llDaifukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daifahuo, "field 'llDaifahuo' and method 'onViewClicked'");
    target.llDaifahuo = Utils.castView(view, R.id.ll_daifahuo, "field 'llDaifahuo'", LinearLayout.class);
    llDaifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daishouhuo, "field 'llDaishouhuo' and method 'onViewClicked'");
    target.llDaishouhuo = Utils.castView(view, R.id.ll_daishouhuo, "field 'llDaishouhuo'", LinearLayout.class);
    llDaishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daipingjia, "field 'llDaipingjia' and method 'onViewClicked'");
    target.llDaipingjia = Utils.castView(view, R.id.ll_daipingjia, "field 'llDaipingjia'", LinearLayout.class);
    llDaipingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouhou, "field 'llShouhou' and method 'onViewClicked'");
    target.llShouhou = Utils.castView(view, R.id.ll_shouhou, "field 'llShouhou'", LinearLayout.class);
    llShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiangli, "field 'llJiangli' and method 'onViewClicked'");
    target.llJiangli = Utils.castView(view, R.id.ll_jiangli, "field 'llJiangli'", LinearLayout.class);
    llJiangliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copoun, "field 'llCopoun' and method 'onViewClicked'");
    target.llCopoun = Utils.castView(view, R.id.ll_copoun, "field 'llCopoun'", LinearLayout.class);
    llCopounView = view;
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
    // These five count containers sit beside the five order-state entries bound above. They are
    // plain lookups, so taps on them are not routed here.
    target.llDaifukuanCount = Utils.findRequiredViewAsType(source, R.id.ll_daifukuan_count, "field 'llDaifukuanCount'", LinearLayout.class);
    target.llDaifahuoCount = Utils.findRequiredViewAsType(source, R.id.ll_daifahuo_count, "field 'llDaifahuoCount'", LinearLayout.class);
    target.llDaishouhuoCount = Utils.findRequiredViewAsType(source, R.id.ll_daishouhuo_count, "field 'llDaishouhuoCount'", LinearLayout.class);
    target.llDaipingjiaCount = Utils.findRequiredViewAsType(source, R.id.ll_daipingjia_count, "field 'llDaipingjiaCount'", LinearLayout.class);
    target.llShouhouCount = Utils.findRequiredViewAsType(source, R.id.ll_shouhou_count, "field 'llShouhouCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five TextViews below pair with the count containers above. Each order state has an
    // entry, a container and a text.
    target.tvDaifukuan = Utils.findRequiredViewAsType(source, R.id.tv_daifukuan, "field 'tvDaifukuan'", TextView.class);
    target.tvDaifahuo = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo, "field 'tvDaifahuo'", TextView.class);
    target.tvDaishouhuo = Utils.findRequiredViewAsType(source, R.id.tv_daishouhuo, "field 'tvDaishouhuo'", TextView.class);
    target.tvDaipingjia = Utils.findRequiredViewAsType(source, R.id.tv_daipingjia, "field 'tvDaipingjia'", TextView.class);
    target.tvShouhou = Utils.findRequiredViewAsType(source, R.id.tv_shouhou, "field 'tvShouhou'", TextView.class);
    // llNologin and llLogin are both bound unconditionally. Both ids must therefore exist in the
    // layout even though, presumably, only one is shown at a time.
    target.llNologin = Utils.findRequiredViewAsType(source, R.id.ll_nologin, "field 'llNologin'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
  }

  /**
   * Must be called at most once; later overrides must call this through super. It first nulls the
   * fragment's fields, then detaches the listeners, and clears target last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor assigned is nulled here, in the same order. This keeps the
    // fragment from holding views after they are gone, and any later use of one fails with a
    // NullPointerException.
    target.ivSetting = null;
    target.rlMessage = null;
    target.tvCount = null;
    target.llCount = null;
    target.ivImage = null;
    target.tvName = null;
    target.ivCode = null;
    target.llBalance = null;
    target.llAddress = null;
    target.llOrder = null;
    target.tvBalance = null;
    target.tvAward = null;
    target.ivRank = null;
    target.llDaifukuan = null;
    target.llDaifahuo = null;
    target.llDaishouhuo = null;
    target.llDaipingjia = null;
    target.llShouhou = null;
    target.llPay = null;
    target.llDetail = null;
    target.llJiangli = null;
    target.llKefu = null;
    target.llCopoun = null;
    target.llInvite = null;
    target.llDaifukuanCount = null;
    target.llDaifahuoCount = null;
    target.llDaishouhuoCount = null;
    target.llDaipingjiaCount = null;
    target.llShouhouCount = null;
    target.llPerson = null;
    target.tvDaifukuan = null;
    target.tvDaifahuo = null;
    target.tvDaishouhuo = null;
    target.tvDaipingjia = null;
    target.tvShouhou = null;
    target.llNologin = null;
    target.llLogin = null;

    // Each anonymous listener captured target, so detaching it stops the view tree from keeping
    // the fragment reachable. The view field is then nulled too.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llDaipingjiaView.setOnClickListener(null);
    llDaipingjiaView = null;
    llShouhouView.setOnClickListener(null);
    llShouhouView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llCopounView.setOnClickListener(null);
    llCopounView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llDaifukuanView.setOnClickListener(null);
    llDaifukuanView = null;
    llDaifahuoView.setOnClickListener(null);
    llDaifahuoView = null;
    llDaishouhuoView.setOnClickListener(null);
    llDaishouhuoView = null;
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    llJiangliView.setOnClickListener(null);
    llJiangliView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    // Cleared only after all views are released. This is the null that the check at the top relies
    // on for the next call.
    this.target = null;
  }
}
