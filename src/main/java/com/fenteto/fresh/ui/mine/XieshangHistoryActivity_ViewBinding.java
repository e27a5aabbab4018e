/*
 * Binds the thirty-seven view fields of XieshangHistoryActivity from its inflated layout and
 * clears them again in unbind. No click listeners are set, so unbind only has to null the fields
 * and drop the target. The class name is the activity's name plus _ViewBinding, which is how
 * ButterKnife.bind(this) in the activity finds it, so renaming one without the other breaks
 * binding.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.CircleImageView;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;

public class XieshangHistoryActivity_ViewBinding<T extends XieshangHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Every field is required. A missing id or a view of another class throws at once, naming the
   * field in the message, instead of leaving a null that would only fail when the activity uses
   * it. Lookups are by id within source, so their order only mirrors the field list.
   */
  @UiThread
  public XieshangHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The same three ids open WithdrawWayActivity's binding, so both layouts must keep tv_back,
    // tv_title and tv_right as TextViews.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ivHead1 and the other CircleImageView fields are checked against the library's
    // CircleImageView class, so replacing one with a plain ImageView in the layout makes its line
    // throw.
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", CircleImageView.class);
    target.tvPingtai = Utils.findRequiredViewAsType(source, R.id.tv_pingtai, "field 'tvPingtai'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    target.tvTuihuo = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo, "field 'tvTuihuo'", TextView.class);
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    target.tvSay = Utils.findRequiredViewAsType(source, R.id.tv_say, "field 'tvSay'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.ivUser2 = Utils.findRequiredViewAsType(source, R.id.iv_user2, "field 'ivUser2'", CircleImageView.class);
    target.tvUser2 = Utils.findRequiredViewAsType(source, R.id.tv_user2, "field 'tvUser2'", TextView.class);
    target.tvUserTime2 = Utils.findRequiredViewAsType(source, R.id.tv_user_time2, "field 'tvUserTime2'", TextView.class);
    target.tvUserContent2 = Utils.findRequiredViewAsType(source, R.id.tv_user_content2, "field 'tvUserContent2'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiverName, "field 'tvReceiverName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTuihuoSay = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_say, "field 'tvTuihuoSay'", TextView.class);
    target.llUser2 = Utils.findRequiredViewAsType(source, R.id.ll_user2, "field 'llUser2'", LinearLayout.class);
    target.ivPingtai2 = Utils.findRequiredViewAsType(source, R.id.iv_pingtai2, "field 'ivPingtai2'", CircleImageView.class);
    target.tvPingtai2 = Utils.findRequiredViewAsType(source, R.id.tv_pingtai2, "field 'tvPingtai2'", TextView.class);
    target.tvPingtaiTime2 = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_time2, "field 'tvPingtaiTime2'", TextView.class);
    target.tvMaijia = Utils.findRequiredViewAsType(source, R.id.tv_maijia, "field 'tvMaijia'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // gridView must be an NGridView in the layout, because the cast is checked against that class.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NGridView.class);
    target.llPingtai2 = Utils.findRequiredViewAsType(source, R.id.ll_pingtai2, "field 'llPingtai2'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // tipLayout and listView are the views that initActivity and initData use. Binding must have
    // run before those calls, or showLoading and setAdapter would be called on null.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any field added to the constructor needs a matching line in this list, or the activity keeps
    // a reference to that view after unbind.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivHead1 = null;
    target.tvPingtai = null;
    target.tvTime1 = null;
    target.tvContent = null;
    target.llFirst = null;
    target.ivUser = null;
    target.tvUser = null;
    target.tvUserTime = null;
    target.tvTuihuo = null;
    target.tvWuliu = null;
    target.tvDanhao = null;
    target.tvSay = null;
    target.llUser = null;
    target.ivUser2 = null;
    target.tvUser2 = null;
    target.tvUserTime2 = null;
    target.tvUserContent2 = null;
    target.tvReceiverName = null;
    target.tvAddress = null;
    target.tvTuihuoSay = null;
    target.llUser2 = null;
    target.ivPingtai2 = null;
    target.tvPingtai2 = null;
    target.tvPingtaiTime2 = null;
    target.tvMaijia = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvReason = null;
    target.tvDesc = null;
    target.gridView = null;
    target.llPingtai2 = null;
    target.scrollView = null;
    target.tipLayout = null;
    target.listView = null;

    this.target = null;
  }
}
