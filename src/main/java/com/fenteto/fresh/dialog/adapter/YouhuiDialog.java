/*
 * Turns each GetCouponsDto into one text row and reports a choice through the listener from
 * setListener. Row taps and the no-coupon button both go through select, which calls the listener
 * if one is set and then dismisses. onStart places the sheet at the bottom at full screen width.
 */
package com.fenteto.fresh.dialog.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.GetCouponsDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the usable coupons. Tapping one reports its id; 不使用优惠券 reports "0".
 * Either closes the sheet.
 */
public class YouhuiDialog extends Dialog {
    private CallBack mListener;

    /**
     * mData is final so the click listener can read it; a null list throws NullPointerException in
     * the loop below.
     */
    public YouhuiDialog(Context context, final List<GetCouponsDto> mData) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_youhui);
        setCanceledOnTouchOutside(true);
        List<String> names = new ArrayList<>();
        for (GetCouponsDto dto : mData) {
            // Each row reads name, amount and order minimum, e.g. "新人券  ¥5（满50可用）".
            names.add(dto.getCouponName() + "  ¥" + dto.getCouponAmount() + "（满" + dto.getLimitAmount() + "可用）");
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_dialog_text, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position equals the list index because names was built from mData in the
                // same order.
                select(mData.get(position).getId());
            }
        });
        findViewById(R.id.tv_no_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "0" in place of a coupon id when the user declines every coupon.
                select("0");
            }
        });
    }

    /**
     * With no listener set, the choice is dropped but the sheet still closes.
     */
    private void select(String id) {
        if (mListener != null)
            mListener.onCallBack(id);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full display width; the height keeps the value already in the window attributes.
        window.setLayout(dm.widthPixels, layoutParams.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(CallBack callBack) {
        this.mListener = callBack;
    }

    public interface CallBack {
        void onCallBack(String id);
    }
}
