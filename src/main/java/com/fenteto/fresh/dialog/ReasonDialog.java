/*
 * Bottom-sheet dialog that lists ReasonListDto rows. Picking a row returns that row's reason text
 * and id to the listener and closes the dialog. The constructor inflates the layout, binds views
 * through ButterKnife and wires the list. onStart stretches the window across the screen at the
 * bottom with an animation, and the close button only dismisses.
 */
package com.fenteto.fresh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dialog.adapter.ReasonAdapter;
import com.fenteto.fresh.dto.ReasonListDto;
import com.library.activity.BaseActivity;

import java.util.List;

public class ReasonDialog extends Dialog {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_close)
    Button btnClose;

    /**
     * Optional; without it a tap still marks the row and closes the dialog.
     */
    private CallBack mListener;
    private BaseActivity activity;
    private ReasonAdapter mAdapter;

    public interface CallBack {
        void onCallBack(String info, String id);
    }

    /**
     * The context must be a BaseActivity, or the cast below throws ClassCastException. mData is
     * read again on each tap, so its indices must match the adapter's rows.
     */
    public ReasonDialog(Context context, final List<ReasonListDto> mData) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_reason);
        setCanceledOnTouchOutside(true);
        // Must come after setContentView, because the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        activity = (BaseActivity) context;
        mAdapter = new ReasonAdapter(context, mData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen index on the adapter and redraws before the listener is told.
                mAdapter.current_position = position;
                mAdapter.notifyDataSetChanged();
                // For a tap at position 2, the listener gets the reason info and id of
                // mData.get(2); the dialog closes either way.
                if (mListener != null)
                    mListener.onCallBack(mData.get(position).getReasonInfo(), mData.get(position).getId());
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);//添加动画
        DisplayMetrics dm = new DisplayMetrics();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Uses the full screen width in pixels and keeps the height already in the window
        // attributes.
        window.setLayout(dm.widthPixels, layoutParams.height);
        // A transparent window background, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void setListener(CallBack callBack) {
        this.mListener = callBack;
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }
}
