/*
 * Connects an order-detail screen's layout to the fields of an OrderDetailActivity and sends
 * clicks on fifteen views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under the source view and assigns it to the matching target field. For
 * each clickable view, it also stores the view in a private field and attaches a debounced
 * listener. unbind reverses this: it nulls every target field, detaches each stored listener, then
 * clears target, so a second unbind call fails.
 */
package com.fenteto.fresh.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteto.fresh.R;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
	/**
	 * The activity being bound; it is set once in the constructor, and unbind uses null here as
	 * the sign that the bindings are already cleared.
	 */
	protected T target;
	/**
	 * Each bound...View field keeps the clickable view found in the constructor, so unbind can
	 * remove its listener even after the matching target field has been nulled.
	 */
	private View boundWuliuView;
	private View boundCopyView;
	private View boundKefuView;
	private View boundPhoneView;
	private View boundCancelView;
	private View boundPayView;
	private View boundConfirmOrderView;
	private View boundEvaluateView;
	private View boundSeeEvaluateView;
	private View boundSeeLogisticsView;
	private View boundDeleteView;
	private View boundSeeLogistics3View;
	private View boundSeeLogistics2View;
	private View boundQujianView;
	/**
	 * The shop row is the only clickable view with no matching field on target, so this reference
	 * is the only handle unbind has to it.
	 */
	private View boundShopView;

	/**
	 * Butter Knife's required lookups throw if an id is absent from source; the quoted description
	 * goes into that error, so a layout missing any of these ids fails here, not later at first
	 * use.
	 */
	@UiThread
	public OrderDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Views that only display data are found and cast in one call, with no listener attached.
		target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
		target.tvStauts = Utils.findRequiredViewAsType(source, R.id.tv_stauts, "field 'tvStauts'", TextView.class);
		target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
		target.tvWuliuInfo = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_info, "field 'tvWuliuInfo'", TextView.class);
		target.tvWuliuTime = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'tvWuliuTime'", TextView.class);
		// Shared local reused for each clickable view: it is found once, cast into the target
		// field, kept in a bound field and given a listener, in that order.
		View view;
		view = Utils.findRequiredView(source, R.id.ll_wuliu, "field 'llWuliu' and method 'onViewClicked'");
		// The cast is a separate step so a wrong widget type in the layout gives an error that
		// names the field.
		target.llWuliu = Utils.castView(view, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
		boundWuliuView = view;
		// The anonymous listener captures the final constructor parameter target, not this.target,
		// so it keeps reaching the activity until unbind removes it from the view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every clickable view calls this same handler, so the activity can tell them
				// apart only through the view passed in, for example by its id.
				target.onViewClicked(v);
			}
		});
		target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		// llAddress is bound as a plain LinearLayout with no listener, unlike llWuliu, llKefu and
		// llPhone.
		target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
		target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
		target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
		target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
		target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
		target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
		target.tvPeisongFuwu = Utils.findRequiredViewAsType(source, R.id.tv_peisong_fuwu, "field 'tvPeisongFuwu'", TextView.class);
		target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
		target.tvQiwangTime = Utils.findRequiredViewAsType(source, R.id.tv_qiwang_time, "field 'tvQiwangTime'", TextView.class);
		target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
		target.tvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tvOrdersn'", TextView.class);
		// The copy text view is both a display field and a click source, so it follows the find,
		// cast, store and listen pattern.
		view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
		target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
		boundCopyView = view;
		// DebouncingOnClickListener ignores a click that arrives right after another debounced
		// click, so a quick double tap on any of these views gives one onViewClicked call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
		target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
		target.llPaytime = Utils.findRequiredViewAsType(source, R.id.ll_paytime, "field 'llPaytime'", LinearLayout.class);
		target.tvFahuoTime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time, "field 'tvFahuoTime'", TextView.class);
		target.llFahuoTime = Utils.findRequiredViewAsType(source, R.id.ll_fahuo_time, "field 'llFahuoTime'", LinearLayout.class);
		target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
		target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
		target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
		boundKefuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
		target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
		boundPhoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The id and field keep the spelling btn_canlce/btnCanlce; renaming one means renaming the
		// layout id, the R reference and the description together.
		view = Utils.findRequiredView(source, R.id.btn_canlce, "field 'btnCanlce' and method 'onViewClicked'");
		target.btnCanlce = Utils.castView(view, R.id.btn_canlce, "field 'btnCanlce'", Button.class);
		boundCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
		target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
		boundPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// llDaifukuan and the other ll containers between the buttons are bound without listeners;
		// only the buttons inside them receive clicks.
		target.llDaifukuan = Utils.findRequiredViewAsType(source, R.id.ll_daifukuan, "field 'llDaifukuan'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_confrim_order, "field 'btnConfrimOrder' and method 'onViewClicked'");
		target.btnConfrimOrder = Utils.castView(view, R.id.btn_confrim_order, "field 'btnConfrimOrder'", Button.class);
		boundConfirmOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llYifahuo = Utils.findRequiredViewAsType(source, R.id.ll_yifahuo, "field 'llYifahuo'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'onViewClicked'");
		target.btnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
		boundEvaluateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llDaipingjia = Utils.findRequiredViewAsType(source, R.id.ll_daipingjia, "field 'llDaipingjia'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_see_evaluate, "field 'btnSeeEvaluate' and method 'onViewClicked'");
		target.btnSeeEvaluate = Utils.castView(view, R.id.btn_see_evaluate, "field 'btnSeeEvaluate'", Button.class);
		boundSeeEvaluateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// llFinish is bound without a listener, while btnSeeLogistics below gets one.
		target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_see_logistics, "field 'btnSeeLogistics' and method 'onViewClicked'");
		target.btnSeeLogistics = Utils.castView(view, R.id.btn_see_logistics, "field 'btnSeeLogistics'", Button.class);
		boundSeeLogisticsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llSeeWuliu = Utils.findRequiredViewAsType(source, R.id.ll_see_wuliu, "field 'llSeeWuliu'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
		target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
		boundDeleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
		// tipLayout is typed as the library TipLayout, so the layout must declare that widget
		// class under this id or the cast fails.
		target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
		target.llPeisongInfo = Utils.findRequiredViewAsType(source, R.id.ll_peisong_info, "field 'llPeisongInfo'", LinearLayout.class);
		target.tvZiquTime = Utils.findRequiredViewAsType(source, R.id.tv_ziqu_time, "field 'tvZiquTime'", TextView.class);
		target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
		target.llZiquInfo = Utils.findRequiredViewAsType(source, R.id.ll_ziqu_info, "field 'llZiquInfo'", LinearLayout.class);
		// btnSeeLogistics3 and btnSeeLogistics2 are bound in that order, and each has its own
		// bound field, so unbind clears both listeners separately.
		view = Utils.findRequiredView(source, R.id.btn_see_logistics3, "field 'btnSeeLogistics3' and method 'onViewClicked'");
		target.btnSeeLogistics3 = Utils.castView(view, R.id.btn_see_logistics3, "field 'btnSeeLogistics3'", Button.class);
		boundSeeLogistics3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_see_logistics2, "field 'btnSeeLogistics2' and method 'onViewClicked'");
		target.btnSeeLogistics2 = Utils.castView(view, R.id.btn_see_logistics2, "field 'btnSeeLogistics2'", Button.class);
		boundSeeLogistics2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
		// btnQujian follows the same find, cast, store and listen steps as the other buttons.
		view = Utils.findRequiredView(source, R.id.btn_qujian, "field 'btnQujian' and method 'onViewClicked'");
		target.btnQujian = Utils.castView(view, R.id.btn_qujian, "field 'btnQujian'", Button.class);
		boundQujianView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llYijianhuo = Utils.findRequiredViewAsType(source, R.id.ll_yijianhuo, "field 'llYijianhuo'", LinearLayout.class);
		// ll_shop is found without a cast because no field receives it; its description names only
		// the method, and that text appears in the error if the id is missing.
		view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
		boundShopView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The field is read into a local so the null check and all the clears below work on one
		// reference.
		T target = this.target;
		// Calling unbind twice reaches this throw, because the last step sets this.target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each view field stops the activity from holding views after unbind; code that
		// reads these fields after unbind will see null.
		target.tvBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.tvStauts = null;
		target.tvLastTime = null;
		target.tvWuliuInfo = null;
		target.tvWuliuTime = null;
		target.llWuliu = null;
		target.tvDay = null;
		target.tvName = null;
		target.tvPhone = null;
		target.tvAddress = null;
		target.llAddress = null;
		target.ivShop = null;
		target.tvShopname = null;
		target.listView = null;
		target.tvTotalPrice = null;
		target.tvPeisong = null;
		target.tvYouhui = null;
		target.tvRealPay = null;
		target.tvPeisongFuwu = null;
		target.tvDriver = null;
		target.tvQiwangTime = null;
		target.tvAddress2 = null;
		target.tvOrdersn = null;
		target.tvCopy = null;
		target.tvCreateTime = null;
		target.tvPayTime = null;
		target.llPaytime = null;
		target.tvFahuoTime = null;
		target.llFahuoTime = null;
		target.tvFinishTime = null;
		target.llFinishTime = null;
		target.llKefu = null;
		target.llPhone = null;
		target.btnCanlce = null;
		target.btnPay = null;
		target.llDaifukuan = null;
		target.btnConfrimOrder = null;
		target.llYifahuo = null;
		target.btnEvaluate = null;
		target.llDaipingjia = null;
		target.btnSeeEvaluate = null;
		target.llFinish = null;
		target.btnSeeLogistics = null;
		target.llSeeWuliu = null;
		target.btnDelete = null;
		target.llClose = null;
		target.llContent = null;
		target.tipLayout = null;
		target.llPeisongInfo = null;
		target.tvZiquTime = null;
		target.tvShopAddress = null;
		target.llZiquInfo = null;
		target.btnSeeLogistics3 = null;
		target.btnSeeLogistics2 = null;
		target.tvRemark = null;
		target.btnQujian = null;
		// This is the last target field cleared; the shop row has no field, so its reference is
		// cleared only through boundShopView below.
		target.llYijianhuo = null;

		// Removing each listener matters because the listener still holds the captured activity;
		// nulling the field alone would leave the view calling onViewClicked on later clicks.
		boundWuliuView.setOnClickListener(null);
		boundWuliuView = null;
		boundCopyView.setOnClickListener(null);
		boundCopyView = null;
		boundKefuView.setOnClickListener(null);
		boundKefuView = null;
		boundPhoneView.setOnClickListener(null);
		boundPhoneView = null;
		boundCancelView.setOnClickListener(null);
		boundCancelView = null;
		boundPayView.setOnClickListener(null);
		boundPayView = null;
		boundConfirmOrderView.setOnClickListener(null);
		boundConfirmOrderView = null;
		boundEvaluateView.setOnClickListener(null);
		boundEvaluateView = null;
		boundSeeEvaluateView.setOnClickListener(null);
		boundSeeEvaluateView = null;
		boundSeeLogisticsView.setOnClickListener(null);
		boundSeeLogisticsView = null;
		boundDeleteView.setOnClickListener(null);
		boundDeleteView = null;
		boundSeeLogistics3View.setOnClickListener(null);
		boundSeeLogistics3View = null;
		boundSeeLogistics2View.setOnClickListener(null);
		boundSeeLogistics2View = null;
		boundQujianView.setOnClickListener(null);
		boundQujianView = null;
		// boundShopView is cleared like the others, though no target field was ever set for it.
		boundShopView.setOnClickListener(null);
		boundShopView = null;

		// Cleared last, so if any step above throws, target is still set and the state is not yet
		// marked as cleared.
		this.target = null;
	}
}
