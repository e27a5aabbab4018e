/*
 * Lets the user choose a store. On start it begins a location lookup; a successful fix stores the
 * coordinates and shows the city, then fetches the service city list to find that city's id, and
 * finally queries stores by coordinates and city id. Pull-to-refresh restarts the whole chain from
 * the location step, while picking a city through SelectCityActivity reruns only the store query.
 * Tapping a store saves it in Hawk under "IsDeliveryScopeDto", sets Constant.storeId, posts
 * EventCenter 19 on EventBus and closes.
 */
package com.fenteto.fresh.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.CityDto;
import com.fenteto.fresh.dto.GetStoresByCityDto;
import com.fenteto.fresh.dto.IsDeliveryScopeDto;
import com.fenteto.fresh.dto.ServiceCityDto;
import com.fenteto.fresh.ui.home.adapter.SelectShopAdapter;
import com.fenteto.fresh.utils.AMapLocationUtil;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.Constant;
import com.library.utils.LogUtil;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择门店
 */

public class SelectShopActivity extends BaseActivity{
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private AMapLocationUtil aMapLocationUtil;
    /**
     * City id sent with the store query; it may come from the launch bundle, the city match in
     * allCityList or the city picked in SelectCityActivity, and the latest writer wins.
     */
    private String id;
    /**
     * Coordinates from the last successful location; they stay 0.0 until one arrives, and a city
     * picked by hand is still queried with them.
     */
    private double locLat;
    private double locLng;


    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);

        // getString returns null when the key is absent, and getStoresByCity then leaves id out
        // unless a later step sets it.
        id = bundle.getString("id");

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("选择门店");
        // Only pull-to-refresh is used; stores come back in one request with no paging.
        refreshLayout.setEnableLoadMore(false);

        aMapLocationUtil = new AMapLocationUtil(context, locationCallback);
        aMapLocationUtil.start();

        // The store chosen earlier, if any, is read from Hawk and shown as the current store.
        IsDeliveryScopeDto isDeliveryScopeDto = Hawk.get("IsDeliveryScopeDto", null);
        if (isDeliveryScopeDto != null) {

            llHint.setVisibility(View.VISIBLE);
            tvName.setText("当前门店：" + isDeliveryScopeDto.getStoreName());
        } else {
            llHint.setVisibility(View.GONE);
        }

        // The adapter is bound to mData once; later loads change mData in place and notify it.
        mAdapter = new SelectShopAdapter(context, mData);
        listView.setAdapter(mAdapter);

        // These empty-state settings appear when the store query returns an empty list.
        tipLayout.setEmptyImageResource(R.mipmap.bg_noresult);
        tipLayout.setEmptyText("当前城市暂无服务门店");
    }

    private AMapLocationUtil.LocationCallback  locationCallback = new AMapLocationUtil.LocationCallback() {
        @Override
        public void onLocationCallback(AMapLocationUtil aMapLocationUtil, boolean isSuccess) {
            if (isSuccess) {
                LogUtil.e("dsfafda", "成功");
                locLng = aMapLocationUtil.getGeoLng();
                locLat = aMapLocationUtil.getGeoLat();

                tvCity.setText(aMapLocationUtil.getCity());
                // The store list is only requested after a successful location. On failure the
                // refresh ends, and the user may pick a city by hand.
                allCityList();
            } else {

                tvCity.setText("定位失败");
                refreshLayout.finishRefresh();
            }
        }
    };

    private ServiceCityDto serviceCityDto;
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    private void allCityList() {
        showLoadingDialog();
        homeApi.getServiceCity()
                .compose(context.<ServiceCityDto>applySchedulers())
                .subscribe(new RequestCallBack<ServiceCityDto>() {
                    @Override
                    public void success(ServiceCityDto result) {
                        dismissLoadingDialog();
                        if (result != null) {
                            serviceCityDto = result;
                            for (int i = 0; i < result.getCityList().size(); i++) {
                                // Matching is by substring: the located label only has to contain
                                // the server's city name, e.g. a label "Hangzhou City" matches a
                                // server city "Hangzhou". The first match wins; with no match, id
                                // keeps its earlier value.
                                if (tvCity.getText().toString().contains(result.getCityList().get(i).getCity())) {
                                    id = result.getCityList().get(i).getId();
                                    break;
                                }
                            }
                            // The store query runs even when no city matched.
                            getStoresByCity();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                        // On failure the chain stops here and the refresh indicator is released.
                        refreshLayout.finishRefresh();
                    }
                });

    }

    private List<GetStoresByCityDto> mData = new ArrayList<>();
    private SelectShopAdapter mAdapter;
    private void getStoresByCity() {

        // Coordinates are always sent; id only when it is set.
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", locLng);
        params.put("latitude", locLat);
        if (!CheckUtil.isNull(id)) {
            params.put("id", id);
        }

        showLoadingDialog();
        homeApi.getStoresByCity(params)
                .compose(context.<List<GetStoresByCityDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<GetStoresByCityDto>>() {
                    @Override
                    public void success(List<GetStoresByCityDto> result) {
                        dismissLoadingDialog();
                        // A null result leaves the list as it was.
                        if (result != null) {
                            mData.clear();
                            mData.addAll(result);
                            mAdapter.notifyDataSetChanged();

                            if (mData.size() == 0) {
                                tipLayout.showEmpty();
                            } else {
                                tipLayout.showContent();
                            }
                        }
                        // The refresh is finished whether or not the result was null.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                        refreshLayout.finishRefresh();
                    }
                });

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh re-locates rather than re-querying stores, and the callback then runs
                // the city and store requests again.
                aMapLocationUtil.start();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only id and name are stored; initActivity reads this same entry back to show the
                // current store.
                IsDeliveryScopeDto isDeliveryScopeDto = new IsDeliveryScopeDto();
                isDeliveryScopeDto.setStoreId(mData.get(position).getId());
                isDeliveryScopeDto.setStoreName(mData.get(position).getStoreName());
                Hawk.put("IsDeliveryScopeDto", isDeliveryScopeDto);

                // The static storeId and event code 19 pass the new store to other parts of the
                // app before this screen closes.
                Constant.storeId = mData.get(position).getId();
                EventBus.getDefault().post(new EventCenter(19));
                finish();
            }
        });

    }

    /**
     * Request code that routes the city picker's result in onActivityResult.
     */
    private final int SELECT_CITY = 0x16;
    @OnClick(R.id.ll_city)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // Opens SelectCityActivity with no extras; its chosen CityDto comes back in
                // onActivityResult.
                startForResult(null, SELECT_CITY, SelectCityActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.e("dfasdfdsf", "获取订单");

        switch (requestCode) {

            case SELECT_CITY:
                // 未选择城市直接返回时没有结果数据
                if (data == null) {
                    break;
                }
                // Unpacks the two-level structure SelectCityActivity builds: a Bundle under
                // "CityDto" holding a Serializable CityDto under the same key.
                Bundle bundle = data.getBundleExtra("CityDto");
                CityDto cityDto = (CityDto) bundle.getSerializable("CityDto");
                tvCity.setText(cityDto.getCityName());
                // The picked city's areaId replaces id, and the store query reuses the last
                // located coordinates.
                id = cityDto.getAreaId();

                getStoresByCity();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every id bound in SelectShopActivity_ViewBinding.
        return R.layout.activity_select_shop;
    }

}
