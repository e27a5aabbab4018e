package com.fenteto.fresh.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.IsDeliveryScopeDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Nearby stores of the home screen: name, address and distance; a store that does not deliver to
 * the user's position (isInScope 0) is greyed. HomeFragment handles the taps.
 */
public class HomeAdapter extends MBaseAdapter<IsDeliveryScopeDto> {

    /**
     * Rows are inflated from item_home. The tap handling is not here.
     */
    public HomeAdapter(Context context, List<IsDeliveryScopeDto> dataList) {
        super(context, dataList, R.layout.item_home);
    }

    /**
     * Runs once per new row view. The holder in its tag saves lookups on later binds.
     */
    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvName = convertView.findViewById(R.id.tv_name);
        viewHolder.tvAddress = convertView.findViewById(R.id.tv_address);
        viewHolder.tvDistance = convertView.findViewById(R.id.tv_distance);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, IsDeliveryScopeDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvName.setText(itemObject.getStoreName());
        viewHolder.tvAddress.setText(itemObject.getStoreAddress());
        // A null distance leaves the field blank. Otherwise the number is shown in metres: 350
        // becomes "350m".
        viewHolder.tvDistance.setText(itemObject.getDistance() == null ? "" : itemObject.getDistance() + "m");
        // Both branches set the colour, because a recycled row keeps the last one.
        if (itemObject.getIsInScope() == 0) {
            viewHolder.tvName.setTextColor(Color.parseColor("#999999"));
        } else {
            viewHolder.tvName.setTextColor(Color.parseColor("#333333"));
        }
    }

    class ViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvDistance;
    }
}
