/*
 * Adapter for the right-hand panel, where each row is one goods class. holderView writes the class
 * name and gives the row's nested list a child adapter built from that class's goods list.
 * holderView reads the holder from the row tag, so newView must already have set it on that view.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.GoodsClassListDto;
import com.library.adapter.MBaseAdapter;
import com.library.widget.NListView;

import java.util.List;

public class CategroyRightAdapter extends MBaseAdapter<GoodsClassListDto> {

    public CategroyRightAdapter(Context context, List<GoodsClassListDto> dataList) {
        super(context, dataList, R.layout.item_categroy_right);

    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, GoodsClassListDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvContent.setText(itemObject.getGcName());

        // A new child adapter is built on every bind, so a recycled row's nested list always shows
        // the goods of the class now at this position.
        CategroyRightChildAdapter categroyRightChildAdapter = new CategroyRightChildAdapter(context, itemObject.getGoodList());
        viewHolder.listView.setAdapter(categroyRightChildAdapter);

    }

    class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.listView)
        NListView listView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
