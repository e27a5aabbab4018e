/*
 * Shows a list as a drop-down popup under an anchor view and reports which row was tapped. The
 * constructor inflates the popup layout, builds the popup window and attaches an adapter over the
 * given list. showDown dims the screen and opens the popup below the anchor, and hide closes it.
 * On a row tap the adapter's marked position is updated and redrawn, the callback gets the row
 * index, and the popup closes. All of that happens only when a callback has been set.
 */
package com.fenteto.fresh.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dialog.adapter.PopuAdapter;
import com.library.activity.BaseActivity;

import java.util.List;

public class PopuDialog {

    private BaseActivity context;
    protected List data;
    private int width;
    private PopuAdapter mAdapter;
    /**
     * Built once in the constructor and reused by hide and showDown for every show.
     */
    private BackgroundDarkPopupWindow popupWindow;
    private CallBack callBack;

    public void hide() {
        if (null == popupWindow) {
            return;
        }
        popupWindow.dismiss();
    }

    /**
     * Receives the zero-based index of the tapped row in the list given to the constructor.
     */
    public interface CallBack {

        void onItemClick(int position);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public PopuDialog(BaseActivity context, int w, List list) {
        this.context = context;
        this.data = list;
        this.width = w;
        View popupView = LayoutInflater.from(context).inflate(R.layout.popu_window, null);
        // Fills the parent's width and wraps the height of its content.
        popupWindow = new BackgroundDarkPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupView.measure(0, 0);
        // Focusable, so the popup window takes input focus while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.MyDarkStyle);
        ListView listView = popupView.findViewById(R.id.listView);
        mAdapter = new PopuAdapter(context, list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (callBack != null) {
                    // Stores the tapped row on the adapter and redraws the rows before the
                    // callback runs, so the adapter can reflect the choice.
                    mAdapter.current_position = position;
                    mAdapter.notifyDataSetChanged();
                    callBack.onItemClick(position);
                    popupWindow.dismiss();
                }
            }
        });
    }

    public void showDown(View view) {
        if (null == popupWindow) {
            return;
        }
        // Dims the screen first, then places the popup below the given anchor view.
        popupWindow.darkFillScreen();
        popupWindow.showAsDropDown(view);
    }
}
