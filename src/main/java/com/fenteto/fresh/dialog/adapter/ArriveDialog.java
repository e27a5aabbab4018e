/*
 * Builds two linked lists from TimesDto days: the left list shows each day's weekday, and the
 * right list shows the slots of the day held in current_position. Tapping a day calls showTimes,
 * which refills the shared timeNames list and notifies timeAdapter. Tapping a slot looks up the
 * day and the slot in mData by index, reports the dates and times to the listener from
 * setListener, and then dismisses. The constructor preselects the first day, so the right list is
 * filled before the sheet appears.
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
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.TimesDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for picking a delivery or pickup slot: the days on the left, the chosen day's time
 * slots on the right. Tapping a slot reports the day and the slot and closes the sheet.
 */
public class ArriveDialog extends Dialog {
    private List<TimesDto> mData;
    /**
     * Backs timeAdapter; showTimes clears and refills this same list object, so it must never be
     * replaced with a new list.
     */
    private List<String> timeNames = new ArrayList<>();
    private ArrayAdapter<String> timeAdapter;
    /**
     * Index into mData of the day whose slots are on the right; it stays 0 until a day is tapped.
     */
    private int current_position;
    private CallBack mListener;

    public ArriveDialog(Context context, List<TimesDto> data, String title) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_arrive);
        setCanceledOnTouchOutside(true);
        // A null list becomes an empty one, which leaves both lists blank and skips the
        // preselection below.
        mData = data != null ? data : new ArrayList<TimesDto>();
        ((TextView) findViewById(R.id.tv_title)).setText(title);

        List<String> dateNames = new ArrayList<>();
        for (TimesDto dto : mData) {
            dateNames.add(dto.getWeekDay());
        }
        ListView listDate = findViewById(R.id.list_date);
        listDate.setAdapter(new ArrayAdapter<>(context, R.layout.item_dialog_text, dateNames));
        listDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showTimes(position);
            }
        });

        ListView listTime = findViewById(R.id.list_time);
        timeAdapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, timeNames);
        listTime.setAdapter(timeAdapter);
        listTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Slot positions match getTimes() of the current day because showTimes filled
                // timeNames from that list in the same order.
                TimesDto day = mData.get(current_position);
                TimesDto.TimesBean slot = day.getTimes().get(position);
                if (mListener != null)
                    mListener.onCallBack(day.getDeliveryDates(), day.getWeekDay(), slot.getDeliverTime(), slot.getDeliverEndTime());
                dismiss();
            }
        });

        if (mData.size() > 0) {
            // Highlights the first day and loads its slots; with three days, for example, the
            // right list starts with the slots of day 0.
            listDate.setItemChecked(0, true);
            showTimes(0);
        }
    }

    /**
     * Fills the right-hand list with the slots of the day at position.
     */
    private void showTimes(int position) {
        current_position = position;
        timeNames.clear();
        List<TimesDto.TimesBean> times = mData.get(position).getTimes();
        // A day whose times are null leaves the right list empty.
        if (times != null) {
            for (TimesDto.TimesBean bean : times) {
                // Each row reads start-end, for example "09:00-10:00".
                timeNames.add(bean.getDeliverTime() + "-" + bean.getDeliverEndTime());
            }
        }
        timeAdapter.notifyDataSetChanged();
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
        void onCallBack(String deliveryDates, String weekDay, String deliverTime, String deliverEndTime);
    }
}
