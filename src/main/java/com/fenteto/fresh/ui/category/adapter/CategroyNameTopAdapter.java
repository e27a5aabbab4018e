/*
 * Lays out one text cell per second-level class and colours the cell whose index equals the public
 * current_position green, the rest grey. A tap only reports its index through CallBack, so the
 * owner decides on the new selection.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.GoodsClassListDto;

import java.util.List;

/**
 * Horizontal strip of second-level class names; the one at current_position is green.
 */
public class CategroyNameTopAdapter extends RecyclerView.Adapter<CategroyNameTopAdapter.ViewHolder> {
    /**
     * Index of the highlighted name. It starts at 0, and a change shows only after the owner
     * notifies the adapter so that the rows rebind.
     */
    public int current_position;
    private List<GoodsClassListDto> mDatas;
    private CallBack mCallBack;

    public CategroyNameTopAdapter(List<GoodsClassListDto> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categroy_top, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(mDatas.get(position).getGcName());
        // Both colours are set on every bind, because a recycled row would otherwise keep the
        // colour of the class it showed before.
        holder.tvName.setTextColor(Color.parseColor(position == current_position ? "#73AB25" : "#666666"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Reports the position captured when this row was bound; nothing here changes
                    // current_position.
                    mCallBack.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
