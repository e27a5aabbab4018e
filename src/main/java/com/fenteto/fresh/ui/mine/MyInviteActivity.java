/*
 * Shows the user's invite code and a paged list of the people the user invited. The list's backing
 * data is shared by the adapter and a PageLoader, which fills it through MineApi.getRecommend
 * starting at page 1. A separate request fetches the invite code and writes it into tv_code. The
 * two requests run independently, so either may finish first.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.GetRecommendDto;
import com.fenteto.fresh.dto.RecommendCodeAndAritleDto;
import com.fenteto.fresh.ui.mine.adapter.InviteAdapter;
import com.fenteto.fresh.utils.PageLoader;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能:我的邀请
 * Opened from the profile tab: the user's invite code and the people the user invited, paged.
 */
public class MyInviteActivity extends BaseActivity {

    /**
     * One API proxy per activity, created when the activity is constructed and used by both
     * requests.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("我的邀请");
        // The same list object goes to the adapter and to the PageLoader. The loader adds pages
        // into it, and the adapter reads from it.
        List<GetRecommendDto> data = new ArrayList<>();
        InviteAdapter adapter = new InviteAdapter(context, data);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        // The last argument is the text for the case where no invite records come back.
        new PageLoader<GetRecommendDto>(this, data, adapter, "暂无邀请记录") {
            @Override
            protected Observable<JsonResult<List<GetRecommendDto>>> page(Map<String, Object> map) {
                return mineApi.getRecommend(map);
            }
        }.load(1);
        // The explicit type argument lets applySchedulers fit this observable's element type.
        mineApi.getRecommendCodeAndAritle().compose(this.<RecommendCodeAndAritleDto>applySchedulers())
                .subscribe(new RequestCallBack<RecommendCodeAndAritleDto>() {
                    @Override
                    public void success(RecommendCodeAndAritleDto dto) {
                        // A null result leaves tv_code as the layout sets it, with no error shown.
                        if (dto != null) {
                            ((TextView) findViewById(R.id.tv_code)).setText("我的邀请码：" + dto.getRecommendCode());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    @Override
    public void initListener() {

    }
}
