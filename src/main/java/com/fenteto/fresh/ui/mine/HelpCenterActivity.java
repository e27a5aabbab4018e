/*
 * Loads the help articles once into list and shows each title in a row built by an anonymous
 * MBaseAdapter. Tapping a row opens that article's title and content in WebViewActivity. list is
 * the source for both the adapter and the click handler, so a ListView position indexes it
 * directly.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.HelpAritleDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.MBaseAdapter;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:帮助中心
 * Opened from the settings screen. Lists the help articles; a tap shows one in WebViewActivity.
 */
public class HelpCenterActivity extends BaseActivity {

    private MineApi mineApi = Http.http.createApi(MineApi.class);

    private List<HelpAritleDto> list = new ArrayList<>();
    private MBaseAdapter<HelpAritleDto> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("帮助中心");
        // The root of item_help is used as the TextView itself, since holderView casts convertView
        // directly.
        adapter = new MBaseAdapter<HelpAritleDto>(context, list, R.layout.item_help) {
            @Override
            protected void newView(View convertView, int position) {
            }

            @Override
            protected void holderView(View convertView, HelpAritleDto item, int position) {
                ((TextView) convertView).setText(item.getTitle());
            }
        };
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        showLoadingDialog();
        mineApi.getHelpAritle().compose(applySchedulers()).subscribe(new RequestCallBack<List<HelpAritleDto>>() {
            @Override
            public void success(List<HelpAritleDto> data) {
                dismissLoadingDialog();
                // A null answer leaves the list empty; notifyDataSetChanged runs either way.
                if (data != null) {
                    list.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    @Override
    public void initListener() {
        ((ListView) findViewById(R.id.listView)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches list because the adapter is built on that same list.
                HelpAritleDto article = list.get(position);
                // The stored content is passed straight in; the article is not fetched again.
                WebViewActivity.open(context, article.getTitle(), article.getContent());
            }
        });
    }
}
