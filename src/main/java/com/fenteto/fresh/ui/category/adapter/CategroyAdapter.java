/*
 * Shows one grid cell per first-level class, with the class picture loaded by GlideUtil and the
 * class name beneath it.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.StoreOneClassDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * The store's first-level classes in the category tab's grid: picture and name.
 */
public class CategroyAdapter extends MBaseAdapter<StoreOneClassDto> {

    public CategroyAdapter(Context context, List<StoreOneClassDto> dataList) {
        // Every cell is inflated from item_categroy_grid, the layout whose iv_image and tv_name
        // newView looks up.
        super(context, dataList, R.layout.item_categroy_grid);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivImage = convertView.findViewById(R.id.iv_image);
        viewHolder.tvName = convertView.findViewById(R.id.tv_name);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, StoreOneClassDto itemObject, int position) {
        // Reads back the holder that newView stored as the tag, so this works only on a
        // convertView that newView has already tagged.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getImage(), viewHolder.ivImage);
        viewHolder.tvName.setText(itemObject.getPcName());
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
    }
}
