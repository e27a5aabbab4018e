/*
 * Shows the first-level classes of the current store in a grid and loads them again when the store
 * changes. initFragment binds the adapter to mData and starts the first load. storeOneClass
 * refills mData in place, notifies the adapter and switches the TipLayout between loading, empty,
 * content and error. A grid tap hands a copy of mData and the tapped position to the next screen,
 * and the search bar opens SearchActivity. Event code 19 and the reload tip both run the same
 * load.
 */
package com.fenteto.fresh.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.CategoryApi;
import com.fenteto.fresh.dto.StoreOneClassDto;
import com.fenteto.fresh.dto.StoreOneClassListDto;
import com.fenteto.fresh.ui.category.adapter.CategroyAdapter;
import com.fenteto.fresh.ui.home.SearchActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseFragment;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Constant;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Category tab: the first-level classes of the current store in a grid. A tap opens
 * CategroyNameActivity on that class, with the whole list so its left column can switch.
 */
public class CategroyFragment extends BaseFragment {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Passed to the adapter at creation and afterwards only cleared and refilled in place, never
     * reassigned.
     */
    private List<StoreOneClassDto> mData = new ArrayList<>();
    private CategroyAdapter mAdapter;
    private CategoryApi categoryApi = Http.http.createApi(CategoryApi.class);

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_categroy;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The adapter must exist before the first load, because success calls notifyDataSetChanged
        // on it.
        mAdapter = new CategroyAdapter(context, mData);
        gridView.setAdapter(mAdapter);
        storeOneClass();
    }

    /**
     * Loads the classes of Constant.storeId; an empty list shows the empty tip.
     */
    private void storeOneClass() {
        tipLayout.showLoading();
        categoryApi.storeOneClass(Constant.storeId).compose(applySchedulers())
                .subscribe(new RequestCallBack<List<StoreOneClassDto>>() {
                    @Override
                    public void success(List<StoreOneClassDto> list) {
                        // Clearing first makes a reload replace the old classes instead of
                        // appending to them. A null list from the server ends as an empty grid.
                        mData.clear();
                        if (list != null) {
                            mData.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Checks mData rather than list, so a null list and an empty list both end
                        // in the empty tip.
                        if (mData.size() == 0) {
                            tipLayout.showEmpty();
                        } else {
                            tipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the previous classes stay in mData. The error tip covers
                        // them, and its reload button calls this method again.
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    @Override
    public void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                storeOneClass();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // CategroyNameActivity reads "position" and "StoreOneClassListDto".
                StoreOneClassListDto storeOneClassListDto = new StoreOneClassListDto();
                // A new ArrayList snapshot is handed over, so later reloads of mData do not change
                // what the next screen received. The position is an index into that snapshot.
                storeOneClassListDto.setmData(new ArrayList<>(mData));
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("StoreOneClassListDto", storeOneClassListDto);
                startActivity(bundle, CategroyNameActivity.class);
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        // Only the search bar is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(null, SearchActivity.class);
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this fragment in to the event bus, which the event 19 handling below
        // relies on.
        return true;
    }

    /**
     * Event 19: the store changed, so its classes are loaded again.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // After the base handling, any other event code is ignored.
        if (eventCenter.getEventCode() == 19) {
            storeOneClass();
        }
    }
}
