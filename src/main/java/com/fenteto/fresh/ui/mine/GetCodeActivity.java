/*
 * Fetches the pickup code for the order id in the bundle as soon as the screen is built, and fills
 * four labels from the answer; the screen has nothing to click.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.OrderPickUpCodeDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/**
 * 功能:取件码
 * Opened from the order detail with the bundle key "orderId".
 */
public class GetCodeActivity extends BaseActivity {

    private String orderId;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Used once, by the request in initActivity.
        orderId = bundle.getString("orderId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("取件码");
        showLoadingDialog();
        // The labels keep their layout text until this answers; on failure they stay that way and
        // a toast shows the error.
        Http.http.createApi(MineApi.class).orderPickUpCode(orderId).compose(applySchedulers())
                .subscribe(new RequestCallBack<OrderPickUpCodeDto>() {
                    @Override
                    public void success(OrderPickUpCodeDto dto) {
                        // Code and store name are shown as received, while address and time get a
                        // fixed prefix.
                        dismissLoadingDialog();
                        ((TextView) findViewById(R.id.tv_code)).setText(dto.getPickUpCode());
                        ((TextView) findViewById(R.id.tv_shopname)).setText(dto.getStroreName());
                        ((TextView) findViewById(R.id.tv_address)).setText("门店地址：" + dto.getStoreAddress());
                        ((TextView) findViewById(R.id.tv_time)).setText("取货时间：" + dto.getPickUpTime());
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }

    @Override
    public void initListener() {

    }
}
