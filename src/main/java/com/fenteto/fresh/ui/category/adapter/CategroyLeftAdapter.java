/*
 * Adapter for the left-hand list of top-level categories. The base adapter inflates
 * item_categroy_left. newView attaches a holder to each row, and holderView fills it for the row's
 * position. Only the row whose position equals current_position is drawn highlighted, with its
 * marker view visible. Every other row gets the plain colours and a hidden marker.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.StoreOneClassDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class CategroyLeftAdapter extends MBaseAdapter<StoreOneClassDto> {
    /**
     * Starts at 0 by Java default, so the first row is highlighted until a caller changes it.
     * Setting it changes nothing on screen until holderView runs again for the rows.
     */
    public int current_position; //记住选中的位置

    public CategroyLeftAdapter(Context context, List<StoreOneClassDto> dataList) {
        super(context, dataList, R.layout.item_categroy_left);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, final StoreOneClassDto itemObject,final int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvContent.setText(itemObject.getPcName());

        // Both branches set every styled property because a recycled row may still carry the
        // selected styling from another position.
        if(current_position==position){
            viewHolder.llBg.setBackgroundColor(Color.parseColor("#F9F9F9"));
            viewHolder.tvContent.setTextColor(Color.parseColor("#73AB25"));
            viewHolder.view.setVisibility(View.VISIBLE);
        }else{
            viewHolder.llBg.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.tvContent.setTextColor(Color.parseColor("#666666"));
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift
            // between selected and plain rows.
            viewHolder.view.setVisibility(View.INVISIBLE);
        }

    }

    class ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
