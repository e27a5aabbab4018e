/*
 * Shows the goods classes of a store's first-level categories. The categories come from the
 * launching bundle and fill the left list. Each goodsClassList response fills both the horizontal
 * top strip and the right list with the same items. onGetBundle must run before initActivity,
 * which reads position and the DTO, and initListener relies on the topAdapter that initActivity
 * creates. Tapping a left category reloads both lists, while tapping a top item only scrolls the
 * right list to the matching row.
 */
package com.fenteto.fresh.ui.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.CategoryApi;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.GoodsClassListDto;
import com.fenteto.fresh.dto.StoreOneClassDto;
import com.fenteto.fresh.dto.StoreOneClassListDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.category.adapter.CategroyLeftAdapter;
import com.fenteto.fresh.ui.category.adapter.CategroyNameTopAdapter;
import com.fenteto.fresh.ui.category.adapter.CategroyRightAdapter;
import com.fenteto.fresh.ui.home.SearchActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.Constant;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CategroyNameActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_shopcart)
    ImageView ivShopcart;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rlShopcart;
    @BindView(R.id.list_left)
    ListView listLeft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.list_right)
    ListView listRight;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private CategroyLeftAdapter leftAdapter;
    private CategroyRightAdapter rightAdapter;
    private CategroyNameTopAdapter topAdapter;
    private List<GoodsClassListDto> topData = new ArrayList<>();
    private List<StoreOneClassDto> leftData = new ArrayList<>();
    private List<GoodsClassListDto> rightData = new ArrayList<>();

    private CategoryApi categoryApi = Http.http.createApi(CategoryApi.class);
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);


    /**
     * Index of the category that was opened. It picks the title, the highlighted left row and the
     * first request, and must lie inside getmData() or initActivity's get calls throw.
     */
    private int position;
    private StoreOneClassListDto storeOneClassListDto;


    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Bundle.getInt gives 0 when the key is absent, so the first category is the default.
        position = bundle.getInt("position");
        storeOneClassListDto = (StoreOneClassListDto) bundle.getSerializable("StoreOneClassListDto");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The title is the name of the category at position.
        setTitleBar(storeOneClassListDto.getmData().get(position).getPcName());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        topAdapter = new CategroyNameTopAdapter(topData);
        recyclerView.setAdapter(topAdapter);

        leftData.clear();
        // The left adapter shares this list, so the index a left click reports also indexes
        // leftData when the pcId is looked up.
        leftData.addAll(storeOneClassListDto.getmData());
        leftAdapter = new CategroyLeftAdapter(context, leftData);
        // The opened category is highlighted before the first draw.
        leftAdapter.current_position = position;
        listLeft.setAdapter(leftAdapter);


        rightAdapter = new CategroyRightAdapter(context, rightData);
        listRight.setAdapter(rightAdapter);

        // The first load uses the opened category; the top strip and right list stay empty until
        // its response arrives.
        goodsClassList(leftData.get(position).getPcId());

        count();
    }

    private boolean topClick;

    /**
     * Refreshes the cart badge, but only when the Hawk flag has_login is true (false by default).
     * A count of 7 shows "7", 150 shows "99+", and 0 hides the badge. A null result leaves the
     * badge unchanged, and failures are ignored.
     */
    private void count() {
        boolean has_login = Hawk.get("has_login", false);
        if (!has_login) return;
        homeApi.count(Constant.storeId).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) {
                if (s != null) {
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

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * Loads the goods classes under pcId for the current store. The loading dialog is dismissed in
     * both callbacks. The same list is copied into topData and rightData, so strip item i matches
     * right row i, which the top-strip click depends on. A null list keeps the previous data.
     */
    private void goodsClassList(String pcId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", Constant.storeId);
        map.put("pcId", pcId);
        showLoadingDialog();
        categoryApi.goodsClassList(map).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<GoodsClassListDto>>() {
            @Override
            public void success(List<GoodsClassListDto> list) {
                dismissLoadingDialog();
                if (list != null) {
                    topData.clear();
                    topData.addAll(list);
                    // A new category's items start with the first strip item highlighted.
                    topAdapter.current_position = 0;
                    topAdapter.notifyDataSetChanged();

                    rightData.clear();
                    rightData.addAll(list);
                    rightAdapter.notifyDataSetChanged();
                    // Shows the new data from its first row.
                    listRight.setSelection(0);

                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                // Failure keeps the old lists and reports the code and message in a toast.
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    @Override
    public void initListener() {
        // Highlights the tapped strip item and scrolls the right list to the same index, relying
        // on both lists holding the same items in the same order.
        topAdapter.setCallBack(new CategroyNameTopAdapter.CallBack() {
            @Override
            public void onClick(int position) {
                topClick = true;
                topAdapter.current_position = position;
                topAdapter.notifyDataSetChanged();
                listRight.smoothScrollToPosition(position);
            }
        });
        // Moves the left highlight and replaces both lists with the tapped category's classes.
        listLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftAdapter.current_position = position;
                leftAdapter.notifyDataSetChanged();
                goodsClassList(leftData.get(position).getPcId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_categroy_name;
    }


    /**
     * The search icon opens SearchActivity with no extras. The cart posts event code 1 first, then
     * finishes every activity except MainActivity, so the event is sent before this screen closes.
     */
    @OnClick({R.id.iv_search, R.id.rl_shopcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(null, SearchActivity.class);
                break;
            case R.id.rl_shopcart:
                EventBus.getDefault().post(new EventCenter(1));
                AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                break;
        }
    }

    /**
     * Returns true so that this screen takes part in the event bus and its onEventComing is called
     * with events.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter event) {
        super.onEventComing(event);
        // Event code 3 refreshes the badge; other codes get no handling here beyond the super
        // call.
        switch (event.getEventCode()) {
            case 3:
                count();
                break;
        }
    }
}
