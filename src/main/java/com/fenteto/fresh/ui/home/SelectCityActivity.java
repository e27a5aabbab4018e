/*
 * Shows a screen for picking a service city. On start it launches a location lookup that writes
 * the detected city name into the header, and separately fetches the service city list from
 * HomeApi. Each returned city is copied into a CityDto, and one list feeds the adapter, the side
 * IndexBar and the SuspensionDecoration that draws group titles. Tapping a row packs the chosen
 * CityDto into a Bundle under the key "CityDto" and finishes with that Intent as the result, which
 * SelectShopActivity unpacks.
 */
package com.fenteto.fresh.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.CityDto;
import com.fenteto.fresh.dto.ServiceCityDto;
import com.fenteto.fresh.ui.home.adapter.SelectCityAdapter;
import com.fenteto.fresh.utils.AMapLocationUtil;
import com.fenteto.fresh.utils.ToastUtils;
import com.fenteto.fresh.widget.indexbar.IndexBar;
import com.fenteto.fresh.widget.indexbar.SuspensionDecoration;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Dp2PxUtil;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */

public class SelectCityActivity extends BaseActivity{

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;//HintTextView
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Created in initActivity with locationCallback; calling start begins a lookup whose outcome
     * lands in tvCity.
     */
    private AMapLocationUtil aMapLocationUtil;
    private SelectCityAdapter mAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Shared by the RecyclerView and the IndexBar so that touching a letter scrolls the same list;
     * assigned only once the city list arrives.
     */
    LinearLayoutManager manager;

    /**
     * Rebuilt from the server's cities on every successful fetch.
     */
    private List<CityDto> allCityDtos = new ArrayList<>();
    /**
     * Passed to the adapter, IndexBar and decoration; it is refilled with clear and addAll so the
     * field keeps the same list object.
     */
    private List<CityDto> selectCityDtos = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("选择城市");

        // The location lookup and the city-list request run independently and either may finish
        // first; tvCity reflects only the location result.
        aMapLocationUtil = new AMapLocationUtil(context, locationCallback);
        aMapLocationUtil.start();
        allCityList();
    }

    /**
     * Initialized as a field, so it already exists when initActivity hands it to AMapLocationUtil
     * even though it is declared below that method.
     */
    private AMapLocationUtil.LocationCallback  locationCallback = new AMapLocationUtil.LocationCallback() {
        @Override
        public void onLocationCallback(AMapLocationUtil aMapLocationUtil, boolean isSuccess) {
            if (isSuccess) {
                LogUtil.e("dsfafda", "成功");
                // On success the util's city name is shown; on failure the same label shows the
                // failure text, so tvCity is filled after either outcome.
                tvCity.setText(aMapLocationUtil.getCity());
            } else {
                showMessage("定位失败");
                tvCity.setText("定位失败");
            }
        }
    };

    /**
     * Built when the activity object is constructed, from the shared Http instance.
     */
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    private void allCityList() {
        // The dialog is dismissed in both success and fail.
        showLoadingDialog();
        homeApi.getServiceCity()
                .compose(context.<ServiceCityDto>applySchedulers())
                .subscribe(new RequestCallBack<ServiceCityDto>() {
                    @Override
                    public void success(ServiceCityDto result) {
                        dismissLoadingDialog();
                        // A null result leaves the list unset and shows no message.
                        if (result != null) {
                            allCityDtos.clear();
                            // Copies id, city, area, province, center address, coordinates and
                            // status; the server's id becomes areaId, which SelectShopActivity
                            // later sends as the store query's id.
                            for (int i = 0; i < result.getCityList().size(); i++) {
                                CityDto cityDto = new CityDto();
                                cityDto.setAreaId(result.getCityList().get(i).getId());
                                cityDto.setCityName(result.getCityList().get(i).getCity());
                                cityDto.setArea(result.getCityList().get(i).getArea());
                                cityDto.setProvince(result.getCityList().get(i).getProvince());
                                cityDto.setCenterAddress(result.getCityList().get(i).getCenterAddress());
                                cityDto.setLongitude(result.getCityList().get(i).getLongitude());
                                cityDto.setLatitude(result.getCityList().get(i).getLatitude());
                                cityDto.setStatus(result.getCityList().get(i).getStatus());
                                allCityDtos.add(cityDto);
                            }
                            // The layout manager and adapter are attached only here, so before the
                            // first success the RecyclerView has no rows.
                            manager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(manager);

                            selectCityDtos.clear();
                            selectCityDtos.addAll(allCityDtos);
                            // The index bar gets the data before the adapter exists; invalidate
                            // makes it redraw its letters.
                            indexBar.setmSourceDatas(selectCityDtos)//设置数据
                                    .invalidate();
                            mAdapter = new SelectCityAdapter(selectCityDtos, context);
                            recyclerView.setAdapter(mAdapter);
                            // Title height of 36dp and font size of 12dp are converted to pixels
                            // for the current screen density.
                            mDecoration = new SuspensionDecoration(context, selectCityDtos)
                                    .setmTitleHeight(Dp2PxUtil.dip2px(context, 36))
                                    .setTitleFontSize(Dp2PxUtil.dip2px(context, 12))
                                    .setColorTitleFont(getResources().getColor(R.color.color_333333));
                            recyclerView.addItemDecoration(mDecoration);
                            // Hooked up after the adapter is set, so the index bar scrolls a list
                            // that already holds its rows.
                            indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                                    .setNeedRealIndex(false)//不需要真实的索引
                                    .setmLayoutManager(manager);//设置RecyclerView的LayoutManager

                            mAdapter.setCallBack(new SelectCityAdapter.CallBack() {
                                @Override
                                public void onClick(CityDto cityDto) {

                                    // The CityDto is wrapped in a Bundle, and that Bundle is put
                                    // under the same key "CityDto"; the reader must call
                                    // getBundleExtra and then getSerializable with that key.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("CityDto", cityDto);
                                    Intent intent = new Intent();
                                    intent.putExtra("CityDto", bundle);

                                    finishResult(intent);
                                }
                            });

                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        // The toast carries the error code and message; the list stays as it was.
                        ToastUtils.showToast(context, code, msg);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through SelectCityActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above, since each binding is required.
        return R.layout.activity_select_city;
    }

    @Override
    public void initListener() {

    }
}
