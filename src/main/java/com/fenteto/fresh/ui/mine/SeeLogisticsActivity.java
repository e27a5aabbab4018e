/*
 * Shows who delivers an order and its log entries, and lets the user dial the rider. Rider name
 * and phone come straight from the bundle and are shown before any request. MineApi.log then
 * fetches the order's log, and each entry is inflated into its own row in ll_log. Tapping tv_call
 * asks for confirmation before opening the dialer.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.LogistcisDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/**
 * 功能:查看物流
 * Opened from the order detail with the bundle keys "orderId", "rider" and "riderPhone".
 */
public class SeeLogisticsActivity extends BaseActivity {

    /**
     * The three fields are filled in onGetBundle. initActivity uses them for display and the
     * request, and the call listener reads riderPhone again later.
     */
    private String orderId;
    private String rider;
    private String riderPhone;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        orderId = bundle.getString("orderId");
        rider = bundle.getString("rider");
        riderPhone = bundle.getString("riderPhone");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_logistics;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // These two lines need no network, so the rider shows even if the log request fails.
        setTitleBar("查看物流");
        ((TextView) findViewById(R.id.tv_rider)).setText("配送骑手：" + rider);
        ((TextView) findViewById(R.id.tv_rider_phone)).setText(riderPhone);
        showLoadingDialog();
        Http.http.createApi(MineApi.class).log(orderId).compose(applySchedulers())
                .subscribe(new RequestCallBack<LogistcisDto>() {
                    @Override
                    public void success(LogistcisDto dto) {
                        dismissLoadingDialog();
                        // Rows are appended, not replaced, so this success path assumes ll_log
                        // starts empty.
                        LinearLayout llLog = findViewById(R.id.ll_log);
                        for (LogistcisDto.ShopOrderLogListBean log : dto.getShopOrderLogList()) {
                            // Inflating with the parent but without attaching gives the row
                            // ll_log's layout params; addView then attaches it. The rows appear in
                            // the order the list holds them.
                            View item = LayoutInflater.from(context).inflate(R.layout.item_logistics, llLog, false);
                            ((TextView) item.findViewById(R.id.tv_info)).setText(log.getStateInfo());
                            ((TextView) item.findViewById(R.id.tv_time)).setText(log.getCreateTime());
                            llLog.addView(item);
                        }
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
        // The confirm dialog shows the rider's phone as its content, with "拨打" on the confirm
        // button.
        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarnDialog dialog = new WarnDialog(context, riderPhone);
                dialog.setConfrimContent("拨打");
                dialog.show();
                // The listener is set right after show. It is in place before the user can tap
                // confirm, since the tap arrives later on the same main thread.
                dialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call, so no call permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + riderPhone)));
                    }
                });
            }
        });
    }
}
