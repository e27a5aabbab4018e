package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.AddressListDto;
import com.fenteto.fresh.ui.mine.adapter.AddressAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:收货地址
 * Lists the user's addresses. Opened with the bundle key "type" = 1 it is a picker: a tap on an
 * address returns RESULT_OK with the Bundle extra "AddressListDto", which holds the chosen
 * AddressListDto under the same key.
 */
public class AddressActivity extends BaseActivity {

    private ListView listView;
    private AddressAdapter mAdapter;
    private List<AddressListDto> mData = new ArrayList<>();
    /**
     * 1 = pick an address for the caller; anything else just lists them.
     */
    private int type;
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        type = bundle.getInt("type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar(type == 1 ? "选择收货地址" : "收货地址");
        listView = (ListView) findViewById(R.id.listView);
        mAdapter = new AddressAdapter(context, mData);
        listView.setAdapter(mAdapter);
        initData();
    }

    @Override
    public void initListener() {
        if (type == 1) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AddressListDto", mData.get(position));
                    Intent intent = new Intent();
                    intent.putExtra("AddressListDto", bundle);
                    finishResult(intent);
                }
            });
        }
    }

    private void initData() {
        showLoadingDialog();
        mineApi.addressList().compose(context.applySchedulers()).subscribe(new RequestCallBack<List<AddressListDto>>() {
            @Override
            public void success(List<AddressListDto> response) {
                dismissLoadingDialog();
                if (response != null) {
                    mData.clear();
                    mData.addAll(response);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }
}
