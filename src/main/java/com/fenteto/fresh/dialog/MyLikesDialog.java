/*
 * Lets the user tick goods classes in a grid and sends the ticked ids to the server. Tapping a
 * cell flips the check flag on the list item and redraws the grid. Confirm collects the ticked
 * gcIds, refuses an empty choice with a message, and otherwise joins them with
 * ListUtil.listToString and posts them through selectLikes. The hosting activity supplies the
 * loading dialog, the schedulers and the message display, so the dialog needs a BaseActivity as
 * its context.
 */
package com.fenteto.fresh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.MylikesDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.adapter.MBaseAdapter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.ListUtil;
import com.library.widget.NGridView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a logged-in user once for the goods classes they like. Confirm sends the chosen gcIds to
 * HomeApi.selectLikes; confirm and skip both set Hawk "show_myLike" false, so it is not asked again.
 */
public class MyLikesDialog extends Dialog {
    private BaseActivity activity;
    private List<MylikesDto> mData;
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    public MyLikesDialog(Context context, List<MylikesDto> list) {
        super(context, R.style.Dialog);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_mylikes);
        // The cast throws ClassCastException if the context is not a BaseActivity.
        activity = (BaseActivity) context;
        mData = list;

        NGridView gridView = findViewById(R.id.gridView);
        final LikesAdapter adapter = new LikesAdapter(context, mData);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag lives on the DTO in the list the caller passed in, so the choices stay
                // in that list after the dialog closes.
                mData.get(position).setCheck(!mData.get(position).isCheck());
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put("show_myLike", false);
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids follow the order of the list, not the order in which they were tapped.
                List<String> gcIds = new ArrayList<>();
                for (MylikesDto dto : mData) {
                    if (dto.isCheck()) {
                        gcIds.add(dto.getGcId());
                    }
                }
                if (gcIds.size() == 0) {
                    activity.showMessage("请选择你喜欢的分类");
                    return;
                }
                // The ids go to the server as one string; how they are joined is left to ListUtil.
                selectLikes(ListUtil.listToString(gcIds));
            }
        });
    }

    private void selectLikes(String gcIds) {
        // Both success and fail dismiss the loading dialog.
        activity.showLoadingDialog();
        homeApi.selectLikes(gcIds).compose(activity.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        activity.dismissLoadingDialog();
                        // The flag is stored only after the server accepts the choice; on failure
                        // the dialog stays open for another try.
                        Hawk.put("show_myLike", false);
                        dismiss();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        activity.dismissLoadingDialog();
                        ToastUtils.showToast(activity, code, msg);
                    }
                });
    }

    /**
     * Class names; a chosen one is green.
     */
    private static class LikesAdapter extends MBaseAdapter<MylikesDto> {

        LikesAdapter(Context context, List<MylikesDto> dataList) {
            super(context, dataList, R.layout.item_mylikes);
        }

        @Override
        protected void newView(View convertView, int position) {
        }

        @Override
        protected void holderView(View convertView, MylikesDto itemObject, int position) {
            TextView tvName = convertView.findViewById(R.id.tv_name);
            tvName.setText(itemObject.getGcName());
            // The colours come from isCheck on each redraw, so flipping the flag and calling
            // notifyDataSetChanged is enough to restyle a cell.
            tvName.setBackgroundColor(Color.parseColor(itemObject.isCheck() ? "#73AB25" : "#F2F2F2"));
            tvName.setTextColor(Color.parseColor(itemObject.isCheck() ? "#FFFFFF" : "#333333"));
        }
    }
}
