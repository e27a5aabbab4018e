/*
 * Fills each row of a store list from a GetStoresByCityDto. newView looks up the three TextViews
 * of a freshly inflated row once and keeps them in a ViewHolder set as the row's tag. holderView
 * reads that tag back to write the store's name, address and distance.
 */
package com.fenteto.fresh.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.GetStoresByCityDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Stores of a city: name, address and distance. SelectShopActivity handles the taps.
 */
public class SelectShopAdapter extends MBaseAdapter<GetStoresByCityDto> {

    public SelectShopAdapter(Context context, List<GetStoresByCityDto> dataList) {
        // Rows are inflated from item_select_shop, so the ids that newView looks up are expected
        // in that layout.
        super(context, dataList, R.layout.item_select_shop);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvName = convertView.findViewById(R.id.tv_name);
        viewHolder.tvAddress = convertView.findViewById(R.id.tv_address);
        viewHolder.tvDistance = convertView.findViewById(R.id.tv_distance);
        // holderView gets the views back from this tag instead of searching the row again on each
        // bind.
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetStoresByCityDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvName.setText(itemObject.getStoreName());
        viewHolder.tvAddress.setText(itemObject.getStoreAddress());
        // A null distance leaves the field empty. Otherwise the value gets an "m" suffix, so a
        // distance of 350 shows as "350m".
        viewHolder.tvDistance.setText(itemObject.getDistance() == null ? "" : itemObject.getDistance() + "m");
    }

    class ViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvDistance;
    }
}
