/*
 * Shows a list of AddressListDto entries as item_address rows with name, phone, area info, a
 * default marker and an edit icon. newView puts a ViewHolder on a fresh row as its tag, and
 * holderView reads the tag back to fill the row, so the tag must exist before a row is filled.
 * Taps on the edit icon go, with the row's position, to the CallBack set through setCallBack.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.AddressListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class AddressAdapter extends MBaseAdapter<AddressListDto> {

    /**
     * Receives edit taps. It stays null until setCallBack is called, and taps are ignored while it
     * is null.
     */
    private CallBack callBack;

    public AddressAdapter(Context context, List<AddressListDto> list) {
        super(context, list, R.layout.item_address);
    }

    @Override
    protected void newView(View view, int position) {
        AddressAdapter.ViewHolder holder = new AddressAdapter.ViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, AddressListDto data, int position) {
        AddressAdapter.ViewHolder holder = (AddressAdapter.ViewHolder) view.getTag();
        holder.tvName.setText(data.getName());
        holder.tvPhone.setText(data.getMobPhone());
        holder.tvAddress.setText(data.getAreaInfo());
        // Only an isDefaul of exactly 1 shows the marker. Any other value hides it with GONE, so a
        // reused row never keeps an earlier address's marker.
        if (data.getIsDefaul() == 1) {
            holder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvDefault.setVisibility(View.GONE);
        }
        // A new listener is set on every fill and replaces the old one, so onEdit gets the
        // position of the address now shown.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onEdit(position);
                }
            }
        });

    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onEdit(int position);
    }


}
