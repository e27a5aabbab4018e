/*
 * Keeps one address list, mData, which initData replaces from the server and AddressAdapter shows.
 * The same screen switches between that list and an edit form. showForm fills the form and sets
 * editing, and save or the delete button builds a request that send runs. On success, send hides
 * the form and calls initData again, so the list is reloaded from the server rather than patched
 * locally. longitude and latitude carry a location into save, taken from the edited address or
 * from AMapLocationUtil for a new one.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.AddressListDto;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.ui.mine.adapter.AddressAdapter;
import com.fenteto.fresh.utils.AMapLocationUtil;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能:收货地址
 * Lists the user's addresses. Opened with the bundle key "type" = 1 it is a picker: a tap on an
 * address returns RESULT_OK with the Bundle extra "AddressListDto", which holds the chosen
 * AddressListDto under the same key. The title bar's right button adds an address and a row's
 * edit icon edits (or deletes) one, in a form shown in place of the list; a new address is placed
 * where the device is located.
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    private AddressAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private List<AddressListDto> mData = new ArrayList<>();
    /**
     * 1 = pick an address for the caller; anything else just lists them.
     */
    private int type;
    private MineApi mineApi = Http.http.createApi(MineApi.class);
    private View llForm;
    private EditText etName, etPhone, etArea, etAddress;
    private CheckBox cbDefault;
    /**
     * The address in the form; null while adding one.
     */
    private AddressListDto editing;
    /**
     * Sent with save only when not null, as strings.
     */
    private String longitude, latitude;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing key gives 0, the plain list mode.
        type = bundle.getInt("type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar(type == 1 ? "选择收货地址" : "收货地址");
        listView = findViewById(R.id.listView);
        mAdapter = new AddressAdapter(context, mData);
        listView.setAdapter(mAdapter);
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);
        llForm = findViewById(R.id.ll_form);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etArea = findViewById(R.id.et_area);
        etAddress = findViewById(R.id.et_address);
        cbDefault = findViewById(R.id.cb_default);
        // The first load starts only after the adapter is attached, because its success handler
        // notifies mAdapter.
        initData();
    }

    @Override
    public void initListener() {
        // One listener serves all three buttons, and onClick tells them apart by id.
        for (int id : new int[]{R.id.tv_right, R.id.btn_save, R.id.btn_delete}) {
            findViewById(id).setOnClickListener(this);
        }
        mAdapter.setCallBack(new AddressAdapter.CallBack() {
            @Override
            public void onEdit(int position) {
                showForm(mData.get(position));
            }
        });
        // Only in picker mode does a row tap return a result; in list mode a tap does nothing.
        if (type == 1) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The dto is put into a Bundle under "AddressListDto", and that Bundle is
                    // itself the extra of the same name, so the caller unwraps it in two steps.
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
                // A null response keeps the current list unchanged.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                showForm(null);
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_delete:
                // showForm shows the delete button only for an existing address, so editing is set
                // when this runs.
                send(mineApi.deleteAddress(editing.getAddressId()));
                break;
        }
    }

    private void showForm(AddressListDto dto) {
        editing = dto;
        // A null dto means a new address: the fields are blanked and the delete button is hidden.
        boolean add = dto == null;
        etName.setText(add ? "" : dto.getName());
        etPhone.setText(add ? "" : dto.getMobPhone());
        etArea.setText(add ? "" : dto.getAreaInfo());
        etAddress.setText(add ? "" : dto.getAddress());
        // An isDefaul value of 1 marks the default address. A new address starts unchecked.
        cbDefault.setChecked(!add && dto.getIsDefaul() == 1);
        findViewById(R.id.btn_delete).setVisibility(add ? View.GONE : View.VISIBLE);
        longitude = add ? null : dto.getLongitude();
        latitude = add ? null : dto.getLatitude();
        if (add) {
            // A location fix is requested only when adding.
            new AMapLocationUtil(context, new AMapLocationUtil.LocationCallback() {
                @Override
                public void onLocationCallback(AMapLocationUtil location, boolean success) {
                    // The check on editing drops a fix that arrives after the user has switched to
                    // editing another address, so that address keeps its own coordinates.
                    if (success && editing == null) {
                        longitude = String.valueOf(location.getGeoLng());
                        latitude = String.valueOf(location.getGeoLat());
                        // The city fills the area field only while the user has not typed an area.
                        if (CheckUtil.isNull(etArea.getText().toString())) {
                            etArea.setText(location.getCity());
                        }
                    }
                }
            }).start();
        }
        listView.setVisibility(View.GONE);
        llForm.setVisibility(View.VISIBLE);
    }

    private void save() {
        // Fields are checked in form order. The first empty one stops the save and shows its hint
        // as the message.
        for (EditText et : new EditText[]{etName, etPhone, etArea, etAddress}) {
            if (CheckUtil.isNull(et.getText().toString().trim())) {
                showMessage(et.getHint().toString());
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        // An addressId goes out only when editing, so one request serves both adding and updating.
        if (editing != null) {
            map.put("addressId", editing.getAddressId());
        }
        map.put("name", etName.getText().toString().trim());
        map.put("mobPhone", etPhone.getText().toString().trim());
        map.put("areaInfo", etArea.getText().toString().trim());
        map.put("address", etAddress.getText().toString().trim());
        // Coordinates are left out when none are known, for example for a new address whose fix
        // failed or has not yet arrived.
        if (longitude != null) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }
        map.put("isDefaul", cbDefault.isChecked() ? 1 : 0);
        send(mineApi.saveOrUpdateAddress(map));
    }

    /**
     * Sends a change of the address book; when it is done the form closes and the list reloads.
     */
    private void send(Observable<JsonResult<EmptyDto>> call) {
        showLoadingDialog();
        call.compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoadingDialog();
                // The form closes only on success. On failure it stays open with the input kept,
                // and the toast explains the error.
                llForm.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                initData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }
}
