/*
 * Fills the rows of invited users. newView caches the avatar and three text views in a holder kept
 * in the tag. holderView loads the avatar image and writes the nickname, time and reward on every
 * bind.
 */
package com.fenteto.fresh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.GetRecommendDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * Rows of the people the user invited: avatar, nickname, when, and the reward.
 */
public class InviteAdapter extends MBaseAdapter<GetRecommendDto> {

    public InviteAdapter(Context context, List<GetRecommendDto> list) {
        super(context, list, R.layout.item_invite);
    }

    @Override
    protected void newView(View view, int position) {
        // The holder looks up its views once, in its constructor.
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, GetRecommendDto data, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The avatar URL goes to the shared image loader.
        GlideUtil.loadPicture(data.getAvatar(), holder.ivAvatar);
        holder.tvName.setText(data.getNickname());
        holder.tvTime.setText(data.getCreateTime());
        // The reward is shown as received after "+¥", so a reward of 5 reads "+¥5".
        holder.tvReward.setText("+¥" + data.getReward());
    }

    static class ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvReward;

        ViewHolder(View view) {
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvReward = view.findViewById(R.id.tv_reward);
        }
    }
}
