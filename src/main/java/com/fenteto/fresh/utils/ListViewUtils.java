/*
 * Sizes a ListView so all rows show at once, using the sum of the measured row heights plus the
 * divider heights.
 */
package com.fenteto.fresh.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class ListViewUtils {

    public static void setHeightBaseItemCount(ListView mListView) {
        // The cast requires a BaseAdapter. Without an adapter, the height is left unchanged.
        BaseAdapter adapter = (BaseAdapter) mListView.getAdapter();
        if (adapter == null) {
            return;
        }

        ViewGroup.LayoutParams params = mListView.getLayoutParams();

        int totalHeight = 0;

        // Each row is built fresh and measured unconstrained. For example, 3 rows of 50 px with a
        // 2 px divider give 150 + 2*2 = 154.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, mListView);
            //计算子项View 的宽高
            listItem.measure(0, 0);
            //计算所有子项的高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        //listview的高度就是子项View 的高度和 和分割线的高度和
        params.height = totalHeight + (mListView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        mListView.setLayoutParams(params);
    }

}
