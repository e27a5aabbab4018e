/*
 * Inflates one name row per CityDto with the stored context. On each bind it sets a click listener
 * that hands that row's CityDto to the CallBack, if one is set.
 */
package com.fenteto.fresh.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.CityDto;

import java.util.List;

/**
 * City rows of the city picker; SuspensionDecoration draws the letter headers between them.
 */
public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.ViewHolder> {
    /**
     * The caller's list is kept as given, not copied, so later changes to it show once the adapter
     * is notified.
     */
    private List<CityDto> mDatas;
    private Context context;
    private CallBack mCallBack;

    public SelectCityAdapter(List<CityDto> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The city object is captured at bind time, so a tap reports the city shown and not one
        // looked up by a position that may have shifted.
        final CityDto cityDto = mDatas.get(position);
        holder.tvName.setText(cityDto.getCityName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onClick(cityDto);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Taps made before a callback is set, or after it is cleared with null, are ignored.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onClick(CityDto cityDto);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
