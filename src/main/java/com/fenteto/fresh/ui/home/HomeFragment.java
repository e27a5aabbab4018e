/*
 * Drives the home screen: it gets a location fix, asks the server whether that point is in
 * delivery scope, and then either lists candidate stores or loads the chosen store's index data
 * and paged top goods. The chosen store is saved in Hawk under "IsDeliveryScopeDto" and copied
 * into the static Constant.storeId. getIndexData, topGoods and the banner click all read
 * Constant.storeId, so it must be set before they run. Work starts from the location callback, the
 * store list click, the city picker result, an event with code 19 and GPS switch notices.
 * Promotion image clicks reuse indexDataDto from the last index response.
 */
package com.fenteto.fresh.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dialog.MyLikesDialog;
import com.fenteto.fresh.dto.CityDto;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.dto.IndexDataDto;
import com.fenteto.fresh.dto.IsDeliveryScopeDto;
import com.fenteto.fresh.dto.MylikesDto;
import com.fenteto.fresh.dto.ViewAritleDto;
import com.fenteto.fresh.ui.category.adapter.GoodsDetailActivity;
import com.fenteto.fresh.ui.home.adapter.HomeAdapter;
import com.fenteto.fresh.ui.home.adapter.HomeClassfyAdapter;
import com.fenteto.fresh.ui.home.adapter.HomeGoodsAdapter;
import com.fenteto.fresh.ui.mine.ChargeActivity;
import com.fenteto.fresh.ui.mine.VipRankActivity;
import com.fenteto.fresh.utils.AMapLocationUtil;
import com.fenteto.fresh.utils.GPS_Interface;
import com.fenteto.fresh.utils.GPS_Presenter;
import com.fenteto.fresh.utils.ToastUtils;
import com.fenteto.fresh.widget.BannerLayout;
import com.library.activity.BaseFragment;
import com.library.activity.WebViewActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Constant;
import com.library.utils.GlideUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.NGridView;
import com.library.widget.SelectableRoundedImageView;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GPS_Interface so that gps_presenter can report GPS switch changes to gpsSwitchState.
 */
public class HomeFragment extends BaseFragment implements GPS_Interface {

    @BindView(R.id.banner_layout)
    BannerLayout bannerLayout;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    SelectableRoundedImageView ivImage2;
    @BindView(R.id.iv_image3)
    SelectableRoundedImageView ivImage3;
    @BindView(R.id.iv_image4)
    SelectableRoundedImageView ivImage4;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout_home)
    MySmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.gridView)
    NGridView gridView;
    @BindView(R.id.tipLayout_address)
    TipLayout tipLayoutAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_no_gps)
    LinearLayout llNoGps;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_charge)
    LinearLayout llCharge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.grid_classfy)
    NGridView gridClassfy;
    @BindView(R.id.ll_noaddress)
    LinearLayout llNoaddress;
    @BindView(R.id.ll_has_address)
    LinearLayout llHasAddress;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    Unbinder unbinder;
    /**
     * Request code for the system location settings screen, matched in onActivityResult.
     */
    private final int OPEN_LOCATION = 11;
    private HomeAdapter mAdapter;
    /**
     * Request code for SelectCityActivity, matched in onActivityResult.
     */
    private final int SELECT_CITY = 22;
    /**
     * Candidate stores shown by mAdapter; a list click position indexes straight into this list,
     * so it must stay in step with the adapter.
     */
    private List<IsDeliveryScopeDto> mData = new ArrayList<>();
    /**
     * Banner picture URLs, cleared and rebuilt from the banner list on each successful index load.
     */
    private List<String> urls = new ArrayList<>();
    private List<IndexDataDto.ClassListBean> classListBeanList = new ArrayList<>();
    /**
     * Goods shown by homeGoodsAdapter; topGoods clears it on page 1 and appends on later pages.
     */
    private List<GoodsSearchDto> homeData = new ArrayList<>();
    private HomeGoodsAdapter homeGoodsAdapter;
    /**
     * Both APIs are created when the fragment object is built, so Http.http must already be set up
     * by then.
     */
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    private AuthApi authApi = Http.http.createApi(AuthApi.class);
    private AMapLocationUtil aMapLocationUtil;
    /**
     * -1 means no successful fix yet; the success callback overwrites both values, and
     * onViewClicked checks locLat against -1 before opening the store selector.
     */
    private double locLng = -1, locLat = -1;
    private GPS_Presenter gps_presenter;
    /**
     * Set only in gpsSwitchState and never cleared here, so a GPS-on notice restarts location at
     * most once per fragment instance.
     */
    private boolean isOpen;
    /**
     * Last successful index response, null until getIndexData first succeeds; the promotion image
     * clicks search its promotion list.
     */
    private IndexDataDto indexDataDto;
    private HomeClassfyAdapter classfyAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * On success it stores the coordinates, shows the city, hides the no-GPS bar and checks
     * delivery scope. On failure it shows the no-GPS bar and hides both address panels. The
     * coordinates keep their old values, which is still -1 if no fix has ever succeeded.
     */
    private AMapLocationUtil.LocationCallback locationCallback = new AMapLocationUtil.LocationCallback() {
        @Override
        public void onLocationCallback(AMapLocationUtil aMapLocationUtil, boolean success) {
            if (success) {
                LogUtil.e("dsfafda", "成功");
                locLng = aMapLocationUtil.getGeoLng();
                locLat = aMapLocationUtil.getGeoLat();
                llNoGps.setVisibility(View.GONE);
                tvAddress.setText(aMapLocationUtil.getCity());
                isDeliveryScope();
            } else {
                tvAddress.setText("定位失败");
                llNoGps.setVisibility(View.VISIBLE);
                llNoaddress.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);

            }
        }
    };

    /**
     * Area id from the city picker, passed to SelectShopActivity; null until a city has been
     * chosen.
     */
    private String id;

    @Override
    public void initFragment(Bundle bundle) {
        // The fix arrives later through locationCallback, which then drives the scope check and
        // data loading.
        aMapLocationUtil = new AMapLocationUtil(context, locationCallback);
        aMapLocationUtil.start();

        gps_presenter = new GPS_Presenter(context, this);

        // Restores the last chosen store, so the header name and Constant.storeId show that store
        // even if location later fails.
        IsDeliveryScopeDto item = Hawk.get("IsDeliveryScopeDto", null);

        if (item != null) {
            tvName.setText(item.getStoreName());
            Constant.storeId = item.getStoreId();
        }
        mAdapter = new HomeAdapter(context, mData);
        listView.setAdapter(mAdapter);

        classfyAdapter = new HomeClassfyAdapter(context, classListBeanList);
        gridClassfy.setAdapter(classfyAdapter);
        homeGoodsAdapter = new HomeGoodsAdapter(context, homeData);
        gridView.setAdapter(homeGoodsAdapter);

        // The likes dialog needs a logged-in user and a "show_myLike" flag that is not false; the
        // flag defaults to true, so a missing value counts as shown.
        boolean hasLogin = Hawk.get("has_login", false);
        boolean show_myLikes = Hawk.get("show_myLike", true);
        if (hasLogin)
            if (show_myLikes)
                homeApi.myLikes().compose(context.applySchedulers()).subscribe(new RequestCallBack<List<MylikesDto>>() {
                    @Override
                    public void success(List<MylikesDto> response) {
                        // Only a non-empty list opens the dialog, and a failed request is ignored
                        // without a message.
                        if (response != null && response.size() > 0) {
                            new MyLikesDialog(context, response).show();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });


    }

    /**
     * Sends the current coordinates as strings. An out-of-scope answer (isInScope 0) shows the
     * hint and the no-address panel and loads no store data. An in-scope answer lists candidate
     * stores if none was saved before, or else reloads the saved store. A null response changes
     * nothing.
     */
    private void isDeliveryScope() {
        homeApi.isDeliveryScope(StringUtil.toString(locLng), StringUtil.toString(locLat)).
                compose(context.applySchedulers()).subscribe(new RequestCallBack<IsDeliveryScopeDto>() {
            @Override
            public void success(IsDeliveryScopeDto response) {
                if (response != null) {
                    if (response.getIsInScope() == 0) {
                        llHint.setVisibility(View.VISIBLE);
                        llNoaddress.setVisibility(View.VISIBLE);
                    } else {
                        llHint.setVisibility(View.GONE);
                        IsDeliveryScopeDto item = Hawk.get("IsDeliveryScopeDto", null);
                        // The saved store is re-read here, not taken from the response, so the
                        // store the user picked earlier wins over anything the scope check
                        // returns.
                        if (item == null) {  //第一次
                            LogUtil.e("dafsfds", "第一次");
                            llNoaddress.setVisibility(View.VISIBLE);
                            getDataOutScope();
                        } else {
                            LogUtil.e("dafsfds", "不是一次");
                            llNoaddress.setVisibility(View.GONE);
                            rlAddress.setVisibility(View.VISIBLE);
                            tvName.setText(item.getStoreName());
                            Constant.storeId = item.getStoreId();
                            getIndexData();
                            topGoods();
                        }
                    }
                }
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * Sends the coordinates plus the current city text. That text is the located city, the city
     * picked in SelectCityActivity, or the failure text set by the callback. A non-null list
     * replaces mData as a whole; a null list leaves the old stores and tip state as they were.
     */
    private void getDataOutScope() {  //检测
        showLoadingDialog();
        homeApi.getDataOutScope(StringUtil.toString(locLng), StringUtil.toString(locLat)
                , tvAddress.getText().toString()).compose(context.applySchedulers()).
                subscribe(new RequestCallBack<List<IsDeliveryScopeDto>>() {
                    @Override
                    public void success(List<IsDeliveryScopeDto> list) {
                        dismissLoadingDialog();
                        if (list != null) {
                            llNoaddress.setVisibility(View.VISIBLE);
                            mData.clear();
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // An empty but non-null list shows the empty state instead of a blank
                            // list.
                            if (mData.size() == 0)
                                tipLayout.showEmpty();
                            else tipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Pages through the store's top goods, using the refresh layout's pageSize and pageNumber and
     * the current Constant.storeId. Example: page 1 returns 10 items, so homeData holds 10. A
     * load-more for page 2 then returns 4 items, giving 14 in homeData and onLoad(4).
     */
    private void topGoods() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("pageSize", refreshLayoutHome.pageSize);
        bodyMap.put("pageNumber", refreshLayoutHome.pageNumber);
        bodyMap.put("storeId", Constant.storeId);
        homeApi.topGoods(bodyMap).compose(applySchedulers()).subscribe(new RequestCallBack<List<GoodsSearchDto>>() {
            @Override
            public void success(List<GoodsSearchDto> list) {
                dismissLoadingDialog();
                if (list != null) {
                    // Clearing only on page 1 lets a refresh replace the grid while load-more
                    // pages append to it.
                    if (refreshLayoutHome.pageNumber == 1) {
                        homeData.clear();
                    }
                    homeData.addAll(list);
                    homeGoodsAdapter.notifyDataSetChanged();
                    refreshLayoutHome.onLoad(list.size());
                } else {
                    // A null list is reported as zero items, so the refresh layout still finishes
                    // its loading state.
                    refreshLayoutHome.onLoad(0);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
                tipLayout.showNetError();
                refreshLayoutHome.onLoad(-1);
            }
        });
    }

    /**
     * Loads the store's categories, promotion images and banners into the address tip layout,
     * showing its loading state first. A failure switches that layout to its network-error view,
     * whose reload calls this method again.
     */
    private void getIndexData() {
        tipLayoutAddress.showLoading();
        homeApi.getIndexData(Constant.storeId).compose(context.applySchedulers()).subscribe(new RequestCallBack<IndexDataDto>() {
            @Override
            public void success(IndexDataDto response) {
                tipLayoutAddress.showContent();
                if (response != null) {
                    indexDataDto = response;
                    classListBeanList.clear();
                    classListBeanList.addAll(response.getClassList());
                    classfyAdapter.notifyDataSetChanged();

                    // All four images start hidden, so with no promotions at all none of them take
                    // up space.
                    ivImage1.setVisibility(View.GONE);
                    ivImage2.setVisibility(View.GONE);
                    ivImage3.setVisibility(View.GONE);
                    ivImage4.setVisibility(View.GONE);

                    // With promotions present, images 2 to 4 become INVISIBLE rather than GONE, so
                    // they keep their place in the row while image 1 stays out of it. Promotion
                    // types 10, 20, 30 and 40 each map to images 1 to 4. The first matching item
                    // for a type fills its image and makes it visible.
                    if (response.getPromotionList() != null && response.getPromotionList().size() > 0) {
                        ivImage1.setVisibility(View.GONE);
                        ivImage2.setVisibility(View.INVISIBLE);
                        ivImage3.setVisibility(View.INVISIBLE);
                        ivImage4.setVisibility(View.INVISIBLE);
                        for (int i = 0; i < response.getPromotionList().size(); i++) {
                            if (response.getPromotionList().get(i).getActivityType() == 10) {
                                GlideUtil.loadPicture(response.getPromotionList().get(i).getActivityPicture(), ivImage1);
                                ivImage1.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        for (int i = 0; i < response.getPromotionList().size(); i++) {
                            if (response.getPromotionList().get(i).getActivityType() == 20) {
                                GlideUtil.loadPicture(response.getPromotionList().get(i).getActivityPicture(), ivImage2);
                                ivImage2.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        for (int i = 0; i < response.getPromotionList().size(); i++) {
                            if (response.getPromotionList().get(i).getActivityType() == 30) {
                                GlideUtil.loadPicture(response.getPromotionList().get(i).getActivityPicture(), ivImage3);
                                ivImage3.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        for (int i = 0; i < response.getPromotionList().size(); i++) {
                            if (response.getPromotionList().get(i).getActivityType() == 40) {
                                GlideUtil.loadPicture(response.getPromotionList().get(i).getActivityPicture(), ivImage4);
                                ivImage4.setVisibility(View.VISIBLE);
                                break;
                            }
                        }

                        // A single promotion of type 10 removes images 2 to 4 entirely. Example:
                        // the list [type 10] shows only image 1. The list [type 20] shows image 2
                        // and keeps 3 and 4 as invisible space.
                        if (response.getPromotionList().size() == 1 && response.getPromotionList().get(0).getActivityType() == 10) {
                            ivImage2.setVisibility(View.GONE);
                            ivImage3.setVisibility(View.GONE);
                            ivImage4.setVisibility(View.GONE);
                        }


                    }
                    urls.clear();
                    for (int i = 0; i < response.getBannerList().size(); i++) {
                        urls.add(response.getBannerList().get(i).getPicture());
                    }
                    bannerLayout.setViewUrls(urls);
                    // The listener is registered again on every load and captures this response,
                    // so a banner position always indexes the banner list it was built from.
                    bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            // Type 1 opens goods detail for the current store, type 2 opens a web
                            // page with the banner link, and type 3 opens one with the banner
                            // content. Other types do nothing.
                            int type = response.getBannerList().get(position).getType();
                            switch (type) {
                                case 1:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goodsId", response.getBannerList().get(position).getShopGoodsId());
                                    bundle.putString("storeId", Constant.storeId);
                                    startActivity(bundle, GoodsDetailActivity.class);
                                    break;
                                case 2:
                                    WebViewActivity.open(context, response.getBannerList().get(position).getTitle(), response.getBannerList().get(position).getLink());
                                    break;
                                case 3:
                                    WebViewActivity.open(context,
                                            response.getBannerList().get(position).getTitle(),
                                            response.getBannerList().get(position).getContent());
                                    break;
                            }
                        }
                    });

                }
            }

            @Override
            public void fail(int code, String msg) {
                tipLayoutAddress.showNetError();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    @Override
    public void initListener() {
        // Retries the store list with whatever coordinates and city text are current at the time
        // of the tap.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getDataOutScope();
            }
        });

        tipLayoutAddress.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getIndexData();
            }
        });

        // A pull refresh resets to page 1, and load-more advances the page before fetching. A
        // failed load-more steps pageNumber back in onLoad(-1), so the next one asks again.
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayoutHome.pageNumber = 1;
                topGoods();
            }
        });

        refreshLayoutHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayoutHome.pageNumber++;
                topGoods();
            }
        });

        // Tapping an in-scope store makes it the current store everywhere: in Hawk for later
        // launches, in Constant.storeId for requests, and in the header.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores reported out of scope are refused with a message and never saved.
                if (mData.get(position).getIsInScope() == 0) {
                    showMessage("当前门店不在配送范围，请重新选择");
                    return;
                }
                Hawk.put("IsDeliveryScopeDto", mData.get(position));
                Constant.storeId = mData.get(position).getStoreId();
                tvName.setText(mData.get(position).getStoreName());
                // Resetting to page 1 before topGoods makes the new store's goods replace the old
                // grid instead of adding to it.
                refreshLayoutHome.pageNumber = 1;
                getIndexData();
                topGoods();
                rlAddress.setVisibility(View.VISIBLE);
                llNoaddress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * One bundle serves every case; only the store selector and promotion cases put extras into
     * it.
     */
    @OnClick({R.id.ll_hint, R.id.tv_name, R.id.ll_activity,
            R.id.ll_address, R.id.ll_charge, R.id.ll_vip, R.id.tv_open, R.id.iv_image1, R.id.iv_image2,
            R.id.iv_image3, R.id.iv_image4, R.id.ll_search, R.id.ll_invite})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_activity:
                viewAritle();
                break;
            case R.id.ll_hint:
            case R.id.tv_name:  //列表
                // The store selector needs a location fix. While locLat is still -1 it shows a
                // message and returns instead.
                if (locLat == -1) {
                    showMessage("请开启gps定位");
                    return;
                }
                bundle.putString("id", id);
                startActivity(bundle, SelectShopActivity.class);
                break;
            case R.id.tv_open:  //开启定位
                // Opens the system location settings; onActivityResult restarts location when it
                // comes back with RESULT_OK.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), OPEN_LOCATION);
                break;
            case R.id.ll_address:   //选择城市
                // The picked city comes back through onActivityResult under SELECT_CITY.
                startActivityForResult(new Intent(context, SelectCityActivity.class), SELECT_CITY);
                break;
            case R.id.ll_charge:    //充值
                startActivity(null, ChargeActivity.class);
                break;
            case R.id.ll_vip:      //vip等级
                startActivity(null, VipRankActivity.class);
                break;
            case R.id.ll_search:   //搜索
                startActivity(null, SearchActivity.class);
                break;
            case R.id.ll_invite:  //邀请
                startActivity(null, InviteActivity.class);
                break;

            // Each promotion image searches for the first item of its own type, the same rule that
            // filled the image, so the click opens the activity whose picture is shown.
            // indexDataDto is set by a successful getIndexData, the same path that makes these
            // images visible.
            case R.id.iv_image1:  //图片1
                for (int i = 0; i < indexDataDto.getPromotionList().size(); i++) {
                    if (indexDataDto.getPromotionList().get(i).getActivityType() == 10) {
                        bundle.putString("activityId", indexDataDto.getPromotionList().get(i).getId());
                        startActivity(bundle, HuodongPageActivity.class);
                        break;
                    }
                }
                break;
            case R.id.iv_image2:  //  图片2
                for (int i = 0; i < indexDataDto.getPromotionList().size(); i++) {
                    if (indexDataDto.getPromotionList().get(i).getActivityType() == 20) {
                        bundle.putString("activityId", indexDataDto.getPromotionList().get(i).getId());
                        startActivity(bundle, HuodongPageActivity.class);
                        break;
                    }
                }
                break;
            case R.id.iv_image3:  //  图片3
                for (int i = 0; i < indexDataDto.getPromotionList().size(); i++) {
                    if (indexDataDto.getPromotionList().get(i).getActivityType() == 30) {
                        bundle.putString("activityId", indexDataDto.getPromotionList().get(i).getId());
                        startActivity(bundle, HuodongPageActivity.class);
                        break;
                    }
                }
                break;
            case R.id.iv_image4:  //  图片4
                for (int i = 0; i < indexDataDto.getPromotionList().size(); i++) {
                    if (indexDataDto.getPromotionList().get(i).getActivityType() == 40) {
                        bundle.putString("activityId", indexDataDto.getPromotionList().get(i).getId());
                        startActivity(bundle, HuodongPageActivity.class);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Fetches one article with the fixed argument "10" and opens its title and content in
     * WebViewActivity. The loading dialog closes on both success and failure.
     */
    private void viewAritle() {
        showLoadingDialog();
        authApi.viewAritle("10").compose(applySchedulers())
                .subscribe(new RequestCallBack<ViewAritleDto>() {
                    @Override
                    public void success(ViewAritleDto response) {
                        dismissLoadingDialog();
                        WebViewActivity.open(context, response.getTitle(), response.getContent());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case OPEN_LOCATION:
                    LogUtil.e("dfasdfdsf", "获取定位");
                    // Starting location again sends a new fix through locationCallback and then on
                    // to the scope check.
                    aMapLocationUtil.start();
                    break;
                case SELECT_CITY:  //选择城市返回
                    LogUtil.e("dfashflh", "选择册灰姑娘是");
                    // The CityDto is nested in a bundle extra, and both the extra and the entry
                    // inside it are named "CityDto".
                    Bundle bundle = data.getBundleExtra("CityDto");
                    CityDto cityDto = (CityDto) bundle.getSerializable("CityDto");
                    // The city name is put in tvAddress because getDataOutScope sends that text.
                    // The area id is kept for the store selector.
                    tvAddress.setText(cityDto.getCityName());
                    id = cityDto.getAreaId();
                    getDataOutScope();
                    break;
            }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // For event code 19 the saved store's name is refreshed from Hawk. The data is then
        // reloaded from page 1 using Constant.storeId as it already stands.
        if (eventCenter.getEventCode() == 19) {
            IsDeliveryScopeDto item = Hawk.get("IsDeliveryScopeDto", null);
            if (item != null) {
                tvName.setText(item.getStoreName());
            }
            refreshLayoutHome.pageNumber = 1;
            getIndexData();
            topGoods();
            rlAddress.setVisibility(View.VISIBLE);
            llNoaddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initFragment created the presenter.
        if (gps_presenter != null)
            gps_presenter.onDestroy();
    }

    @Override
    public void gpsSwitchState(boolean gpsState) {
        if (gpsState) {
            LogUtil.e("dfsjljs", "手机GPS 打开");
            if (!isOpen)
                if (llNoGps.getVisibility() == View.VISIBLE) {
                    isOpen = true;
                    aMapLocationUtil.start();
                }
        } else {
            LogUtil.e("dfsjljs", "手机GPS 关闭");
        }
    }
}
