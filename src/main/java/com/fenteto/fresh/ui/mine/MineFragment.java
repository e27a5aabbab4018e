/*
 * Shows the user's profile screen and sends taps on its entries to other screens. The profile part
 * holds the avatar, name, balance, bonus, unread-message badge, member-rank image and per-status
 * order count badges. On each resume it reads the "has_login" flag from Hawk and switches between
 * the logged-out and logged-in layouts. When logged in, it also fetches person-center data through
 * MineApi. Each successful reply is cached in Hawk under "PersonCenterDto", so initFragment can
 * paint the last known values before a new reply arrives. Most taps check the same flag first and
 * send a logged-out user to LoginActivity instead.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.PersonCenterDto;
import com.fenteto.fresh.ui.auth.LoginActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

/**
 * ButterKnife binds the view fields in onCreateView and releases them in onDestroyView, so those
 * fields can only be used between these two calls.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_award)
    TextView tvAward;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.ll_daifukuan)
    LinearLayout llDaifukuan;
    @BindView(R.id.ll_daifahuo)
    LinearLayout llDaifahuo;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout llDaishouhuo;
    @BindView(R.id.ll_daipingjia)
    LinearLayout llDaipingjia;
    @BindView(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_jiangli)
    LinearLayout llJiangli;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_copoun)
    LinearLayout llCopoun;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_daifukuan_count)
    LinearLayout llDaifukuanCount;
    @BindView(R.id.ll_daifahuo_count)
    LinearLayout llDaifahuoCount;
    @BindView(R.id.ll_daishouhuo_count)
    LinearLayout llDaishouhuoCount;
    @BindView(R.id.ll_daipingjia_count)
    LinearLayout llDaipingjiaCount;
    @BindView(R.id.ll_shouhou_count)
    LinearLayout llShouhouCount;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_daifukuan)
    TextView tvDaifukuan;
    @BindView(R.id.tv_daifahuo)
    TextView tvDaifahuo;
    @BindView(R.id.tv_daishouhuo)
    TextView tvDaishouhuo;
    @BindView(R.id.tv_daipingjia)
    TextView tvDaipingjia;
    @BindView(R.id.tv_shouhou)
    TextView tvShouhou;
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which would throw
     * if onCreateView had not run first.
     */
    Unbinder unbinder;
    /**
     * llNologin and llLogin are shown as opposites by onResume: exactly one of them is visible,
     * depending on the login flag.
     */
    @BindView(R.id.ll_nologin)
    LinearLayout llNologin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Both API proxies are built once, when the fragment object is created, from the shared
     * Http.http instance. mineApi serves the person-center request and homeApi serves the platform
     * phone request.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    @Override
    public void initListener() {

    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Reads the reply cached by the last successful personCenter call; the null default covers
        // the case where nothing has been cached yet.
        PersonCenterDto dto = Hawk.get("PersonCenterDto", null);
        if (dto != null) {
            // The cached data is painted only while the login flag is true, so a cache left from
            // an earlier session is not shown to a logged-out user.
            if (Hawk.get("has_login", false)) {
                setUserInfo(dto);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so the layout follows login or logout done on
        // other screens. It also means the person-center request is repeated each time the
        // fragment comes back to the front.
        if (Hawk.get("has_login", false)) {
            llNologin.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            llCopoun.setVisibility(View.VISIBLE);
            llInvite.setVisibility(View.VISIBLE);
            personCenter();
        } else {
            llNologin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            llCopoun.setVisibility(View.GONE);
            llInvite.setVisibility(View.GONE);
            llCopoun.setVisibility(View.GONE);
        }
    }

    //个人中心
    private void personCenter() {
        // The request runs through the scheduler transformer that context supplies. Only the
        // success branch touches the views.
        mineApi.personCenter().compose(context.applySchedulers()).subscribe(new RequestCallBack<PersonCenterDto>() {
            @Override
            public void success(PersonCenterDto response) {
                if (response != null) {
                    // The reply is cached before it is painted, so the next initFragment starts
                    // from these values.
                    Hawk.put("PersonCenterDto", response);
                    setUserInfo(response);
                    // Badge rule, repeated for each order count: 0 or less hides the badge, 1 to
                    // 99 shows the number, and above 99 shows "99+". For example, 5 shows "5", 99
                    // shows "99" and 150 shows "99+".
                    if (response.getNotPayCount() > 0) {
                        llDaifukuanCount.setVisibility(View.VISIBLE);
                        if (response.getNotPayCount() > 99) {
                            tvDaifukuan.setText("99+");
                        } else {
                            tvDaifukuan.setText(response.getNotPayCount() + "");
                        }
                    } else {
                        llDaifukuanCount.setVisibility(View.GONE);
                    }

                    if (response.getNotDeliverCount() > 0) {
                        llDaifahuoCount.setVisibility(View.VISIBLE);
                        if (response.getNotDeliverCount() > 99) {
                            tvDaifahuo.setText("99+");
                        } else {
                            tvDaifahuo.setText(response.getNotDeliverCount() + "");
                        }
                    } else {
                        llDaifahuoCount.setVisibility(View.GONE);
                    }

                    if (response.getNotReceivingCount() > 0) {
                        llDaishouhuoCount.setVisibility(View.VISIBLE);
                        if (response.getNotReceivingCount() > 99) {
                            tvDaishouhuo.setText("99+");
                        } else {
                            tvDaishouhuo.setText(response.getNotReceivingCount() + "");
                        }
                    } else {
                        llDaishouhuoCount.setVisibility(View.GONE);
                    }

                    if (response.getNotEvaluationCount() > 0) {
                        llDaipingjiaCount.setVisibility(View.VISIBLE);
                        if (response.getNotEvaluationCount() > 99) {
                            tvDaipingjia.setText("99+");
                        } else {
                            tvDaipingjia.setText(response.getNotEvaluationCount() + "");
                        }
                    } else {
                        llDaipingjiaCount.setVisibility(View.GONE);
                    }
                }
            }

            // Failures are ignored, so the screen keeps whatever initFragment or an earlier
            // success painted.
            @Override
            public void fail(int code, String msg) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow the base class's onCreateView, because ButterKnife looks the ids
        // up in the returned view tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutResId() {

        // Every @BindView and @OnClick id in this class must exist in this layout.
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view references after the view is destroyed; any later use of a
        // bound field in a late callback would then meet null.
        unbinder.unbind();
    }

    /**
     * One handler serves all listed ids. An id missing from this list never reaches the switch,
     * even if it has a case below.
     */
    @OnClick({R.id.iv_setting, R.id.ll_invite, R.id.ll_daipingjia, R.id.ll_shouhou, R.id.iv_rank, R.id.ll_kefu,R.id.ll_copoun,
            R.id.iv_code, R.id.ll_pay, R.id.ll_balance, R.id.ll_address, R.id.ll_order, R.id.ll_daifukuan, R.id.ll_daifahuo, R.id.ll_daishouhuo,R.id.ll_person,R.id.ll_detail,
            R.id.ll_jiangli,R.id.iv_image,R.id.rl_message})
    public void onViewClicked(View view) {
        // The bundle is filled only in the order cases; every other target is started with null
        // extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Settings and the customer-service entry are the only ones that skip the login check.
            case R.id.iv_setting:
                startActivity(null, SettingActivity.class);
                break;
            case R.id.ll_jiangli:
                // Each guarded case follows the same shape. If logged out, it opens LoginActivity
                // and returns early, so the requested screen is not opened as well.
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, JiangliActivity.class);
                break;
            case R.id.ll_detail:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, Tihuoctivity.class);
                break;
            case R.id.ll_person:
            case R.id.iv_image:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, PersonInfoActivity.class);
                break;
            case R.id.ll_copoun:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, CouponActivity.class);
                break;
            case R.id.ll_kefu:
                platformPhone();
                break;
            case R.id.ll_pay:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, PaySercuitActivity.class);
                break;
            case R.id.ll_invite:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, MyInviteActivity.class);
                break;
            case R.id.ll_shouhou:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, AfterSaleActivity.class);
                break;
            case R.id.iv_rank:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, VipRankActivity.class);
                break;
            case R.id.ll_daipingjia:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                // The order entries differ only in the "position" int passed to OrderActivity: 0
                // from ll_order, then 1 to 4 from ll_daifukuan, ll_daifahuo, ll_daishouhuo and
                // ll_daipingjia.
                bundle.putInt("position", 4);
                startActivity(bundle, OrderActivity.class);
                break;
            case R.id.ll_daishouhuo:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                bundle.putInt("position", 3);
                startActivity(bundle, OrderActivity.class);
                break;
            case R.id.ll_daifahuo:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                bundle.putInt("position", 2);
                startActivity(bundle, OrderActivity.class);
                break;
            case R.id.ll_daifukuan:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                bundle.putInt("position", 1);
                startActivity(bundle, OrderActivity.class);
                break;
            case R.id.ll_order:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                bundle.putInt("position", 0);
                startActivity(bundle, OrderActivity.class);
                break;
            case R.id.ll_address:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, AddressActivity.class);
                break;
            case R.id.ll_balance:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, BalanceActivity.class);
                break;
            case R.id.iv_code:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, VipCodeActivity.class);
                break;
            case R.id.rl_message:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, MessageActivity.class);
                break;
        }
    }

    /**
     * Shared by the cached path in initFragment and the fresh path in personCenter, so both paint
     * the profile the same way.
     */
    private void setUserInfo(PersonCenterDto response) {
        GlideUtil.loadPicture(response.getAvatar(), ivImage);
        tvName.setText(response.getNickname());
        // Balance and bonus are joined as they are, through string concatenation, with no number
        // formatting applied.
        tvBalance.setText("余额：¥" + response.getBalance());
        tvAward.setText("奖励金：¥" + response.getBonus());
        // The unread threshold uses "< 99", unlike the "> 99" used for the order badges. So 98
        // shows "98", but 99 already shows "99+"; 0 hides the badge.
        if (response.getUnReadMsgNum() > 0) {
            llCount.setVisibility(View.VISIBLE);
            if (response.getUnReadMsgNum() < 99) {
                tvCount.setText("" + response.getUnReadMsgNum());
            } else {
                tvCount.setText("99+");
            }
        } else {
            llCount.setVisibility(View.GONE);
        }
        // Levels 0, 1 and 2 each pick an image. Any other level leaves ivRank showing whatever it
        // held before.
        switch (response.getMemberLevel()) {
            case 0:
                ivRank.setImageResource(R.mipmap.e_vip_p);
                break;
            case 1:
                ivRank.setImageResource(R.mipmap.e_vip_y);
                break;
            case 2:
                ivRank.setImageResource(R.mipmap.e_vip_j);
                break;
        }

    }

    private void platformPhone() {
        // The loading dialog opened here is closed in both the success and the fail callback, so
        // it never stays open after the request ends.
        showLoadingDialog();
        homeApi.platformPhone().compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoadingDialog();
                        // The returned string is used twice: as the dialog text and as the number
                        // handed to the dialer.
                        WarnDialog dialog = new WarnDialog(context, response);
                        dialog.setConfrimContent("拨打");
                        dialog.show();
                        // The listener is attached after show(). Confirming, with the button text
                        // set to "拨打", builds the dial intent from the same response string.
                        dialog.setListener(new WarnDialog.CallBack() {
                            @Override
                            public void onConfirm() {
                                //用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response));
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // leaves placing the call to the user, so no call permission is
                                // needed.
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        // Shows the failure code and message to the user once the loading dialog
                        // has been closed.
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }
}
