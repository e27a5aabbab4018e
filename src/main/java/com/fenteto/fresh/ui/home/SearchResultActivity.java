/*
 * Shows a grid of goods that match a search keyword, and lets the user search again, refresh, page
 * through and reorder it. Every load goes through initData. It builds a request from searKey,
 * sort, storeId and the page fields kept on refreshLayout, then either replaces mData (page 1) or
 * appends to it, and sets tipLayout to its empty, content or error state. Each trigger (a sort
 * tab, the keyboard search action, pull-to-refresh, reload) sets pageNumber to 1 before calling
 * initData, while load-more raises pageNumber by one. A separate call, count, fills the
 * shopping-cart badge for logged-in users and runs again when event code 3 arrives.
 */
package com.fenteto.fresh.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.home.adapter.HomeGoodsAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.Constant;
import com.library.utils.KeyBoardUtil;
import com.library.utils.StringUtil;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseActivity {
    /**
     * Filled by SearchResultActivity_ViewBinding's constructor and set back to null by its unbind;
     * these fields can't be private, or that class could not assign them.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_shopcart)
    ImageView ivShopcart;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rlShopcart;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.view_zonghe)
    View viewZonghe;
    @BindView(R.id.ll_zonghe)
    LinearLayout llZonghe;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.view_sale)
    View viewSale;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.view_price)
    View viewPrice;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Keyword sent with every search; it is set from the launch bundle and replaced by a non-blank
     * search typed into etContent.
     */
    private String searKey;

    /**
     * Puts searKey in the bundle under the same key that onGetBundle reads. AppManager is asked to
     * finish SearchResultActivity first, and only then is the new screen started.
     */
    public static void open(@NonNull BaseActivity activity, String searKey) {
        Bundle bundle = new Bundle();
        bundle.putString("searKey", searKey);
        AppManager.getInstance().finishActivity(SearchResultActivity.class);
        activity.startActivity(bundle, SearchResultActivity.class);
    }

    /**
     * Results shown by the grid. It is handed to the adapter once in initActivity; later loads
     * change it in place and then call notifyDataSetChanged, instead of swapping in a new list.
     */
    private List<GoodsSearchDto> mData = new ArrayList<>();
    private HomeGoodsAdapter mAdapter;
    /**
     * Price direction flag. It starts true and is flipped before it is read, so the first tap on
     * the price tab picks sort 40 and the second picks 30.
     */
    private boolean isPriceDown = true;
    /**
     * Sort code sent with each search: 10 for the first tab, 20 for sales, 30 or 40 for price; 10
     * is the starting order.
     */
    private int sort = 10;
    private String storeId = Constant.storeId;
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        searKey = bundle.getString("searKey");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The empty text and image are set before the first load, so showEmpty in initData has
        // them.
        tipLayout.setEmptyText("搜索结果为空");
        tipLayout.setEmptyImageResource(R.mipmap.bg_noresult);
        mAdapter = new HomeGoodsAdapter(context, mData);
        gridView.setAdapter(mAdapter);
        // The search and the badge requests run independently; count returns at once for a user
        // who is not logged in.
        initData();
        count();
    }

    private void count() {
        // Without the has_login flag (read with a default of false) no request is made, and the
        // badge keeps its layout state.
        if (!Hawk.get("has_login", false)) {
            return;
        }
        // Reads Constant.storeId directly, not the storeId field, though that field was
        // initialised from it.
        homeApi.count(Constant.storeId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        if (s != null) {
                            // A count of 0 hides the badge, "5" shows 5 and "150" shows "99+"; a
                            // null body leaves the badge as it was.
                            if (StringUtil.toInt(s) > 0) {
                                llCount.setVisibility(View.VISIBLE);
                                if (StringUtil.toInt(s) > 99) {
                                    tvCount.setText("99+");
                                } else {
                                    tvCount.setText(s);
                                }
                            } else {
                                llCount.setVisibility(View.GONE);
                            }
                        }
                    }

                    // A failed count is ignored, so the badge keeps its previous state.
                    @Override
                    public void fail(int status, String msg) {
                    }
                });
    }

    /**
     * Loads one page of results using the current searKey, sort and page number. Callers set
     * pageNumber first, to 1 for a fresh list or one higher for the next page; the first load
     * relies on its initial 1.
     */
    private void initData() {
        // pageSize and pageNumber come from refreshLayout, which the listeners and the load
        // callbacks share.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", refreshLayout.pageSize);
        map.put("pageNumber", refreshLayout.pageNumber);
        map.put("keyword", searKey);
        map.put("storeId", storeId);
        map.put("sort", sort);
        // The dialog is dismissed on both the success and the failure path.
        showLoadingDialog();
        homeApi.goodsSearch(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsSearchDto>>() {
                    @Override
                    public void success(List<GoodsSearchDto> list) {
                        dismissLoadingDialog();
                        if (list != null) {
                            // Page 1 replaces the list and later pages append. After a sort
                            // change, for example, pageNumber is 1, so the old results are cleared
                            // before the new page is added.
                            if (refreshLayout.pageNumber == 1) {
                                mData.clear();
                            }
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // The empty state is judged on the whole list, so an empty later page
                            // still leaves the earlier results showing.
                            if (mData.size() == 0) {
                                tipLayout.showEmpty();
                            } else {
                                tipLayout.showContent();
                            }
                            // The page size tells refreshLayout whether more pages may exist. A
                            // null list ends the load as an empty page.
                            refreshLayout.onLoad(list.size());
                        } else {
                            refreshLayout.onLoad(0);
                        }
                    }

                    @Override
                    public void fail(int status, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, status, msg);
                        tipLayout.showNetError();
                        // -1 marks a failed load for refreshLayout, which steps a failed
                        // load-more's pageNumber back.
                        refreshLayout.onLoad(-1);
                    }
                });
    }

    @Override
    public void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // The retry starts again from page 1, so it replaces the list instead of appending
                // to it.
                refreshLayout.pageNumber = 1;
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The listener's parameter shadows the field, so the activity's refreshLayout is
                // reached through SearchResultActivity.this.
                SearchResultActivity.this.refreshLayout.pageNumber = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page, which initData then appends to mData.
                SearchResultActivity.this.refreshLayout.pageNumber++;
                initData();
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for any editor action, but only the search action runs a
                // query; returning true consumes every action.
                KeyBoardUtil.hideSoftKeyboard(activity);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // When CheckUtil.isNull rejects the text, searKey and the shown results stay
                    // as they were and a prompt appears instead.
                    if (!CheckUtil.isNull(etContent.getText().toString())) {
                        searKey = etContent.getText().toString();
                        refreshLayout.pageNumber = 1;
                        initData();
                    } else {
                        showMessage("请输入搜索内容");
                    }
                }
                return true;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_shopcart, R.id.ll_zonghe, R.id.ll_sale, R.id.ll_price})
    public void onViewClicked(View view) {
        // Each sort tab gives its own text the highlight colour, shows its own indicator, greys
        // out and hides the other two, sets sort, and reloads from page 1.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_shopcart:
                EventBus.getDefault().post(new EventCenter(1));
                AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                break;
            case R.id.ll_zonghe:
                tvZonghe.setTextColor(Color.parseColor("#73AB25"));
                tvSale.setTextColor(Color.parseColor("#666666"));
                tvPrice.setTextColor(Color.parseColor("#666666"));
                viewZonghe.setVisibility(View.VISIBLE);
                viewSale.setVisibility(View.INVISIBLE);
                viewPrice.setVisibility(View.INVISIBLE);
                sort = 10;
                refreshLayout.pageNumber = 1;
                initData();
                break;
            case R.id.ll_sale:
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvSale.setTextColor(Color.parseColor("#73AB25"));
                tvPrice.setTextColor(Color.parseColor("#666666"));
                viewZonghe.setVisibility(View.INVISIBLE);
                viewSale.setVisibility(View.VISIBLE);
                viewPrice.setVisibility(View.INVISIBLE);
                sort = 20;
                refreshLayout.pageNumber = 1;
                initData();
                break;
            case R.id.ll_price:
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvSale.setTextColor(Color.parseColor("#666666"));
                tvPrice.setTextColor(Color.parseColor("#73AB25"));
                viewZonghe.setVisibility(View.INVISIBLE);
                viewSale.setVisibility(View.INVISIBLE);
                viewPrice.setVisibility(View.VISIBLE);
                // The direction flips on every tap, including when arriving from another tab; the
                // arrow icon and the sort code follow the new value.
                isPriceDown = !isPriceDown;
                if (isPriceDown) {
                    ivPrice.setImageResource(R.mipmap.btn_sort_n);
                    sort = 30;
                    refreshLayout.pageNumber = 1;
                    initData();
                } else {
                    ivPrice.setImageResource(R.mipmap.btn_sort_s);
                    sort = 40;
                    refreshLayout.pageNumber = 1;
                    initData();
                }
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Only event code 3 is handled here; it queries the cart badge again.
        if (eventCenter.getEventCode() == 3) {
            count();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }
}
