/*
 * Lists Zilch players as rows, each showing an avatar and a mark for whether that player has
 * rolled. The items come from the data list inherited from BaseRcvAdapter, and every entry is cast
 * to ZilchPlayer. onCreateViewHolder and onBindViewHolder both delegate to public helpers that
 * inflate niko_zilch_player_item and fill its two views.
 */
package com.dallevex.niko.livingroom.game.zilch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.Show.ZilchPlayer;
import com.dallevex.niko.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.BaseBindViewHolder;

public class PlayerAdapter extends BaseRcvAdapter {

    /**
     * Overwritten with the parent's context on each holder creation; within this file it is not
     * read anywhere else.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder produces only ZilchPlayerViewHolder instances.
        bindPlayer((ZilchPlayerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlayerViewHolder(parent, viewType);
    }

    public ZilchPlayerViewHolder createPlayerViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.niko_zilch_player_item, parent, false);
        return new ZilchPlayerViewHolder(root);
    }

    public void bindPlayer(ZilchPlayerViewHolder holder, int position) {
        ZilchPlayer player = (ZilchPlayer) data.get(position);
        // Only iRoll equal to 1 shows the mark. INVISIBLE, unlike GONE, keeps the row layout the
        // same either way.
        if (player.iRoll == 1) {
            holder.rolledView.setVisibility(View.VISIBLE);
        } else {
            holder.rolledView.setVisibility(View.INVISIBLE);
        }

        // Both avatar calls run on every bind, because a recycled holder would otherwise keep the
        // previous player's values.
        holder.avatarView.setWidgetResId(0);
        holder.avatarView.setAvatarUrl(player.sAvatarUrl);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ZilchPlayerViewHolder extends BaseBindViewHolder {

        NikoAvatarView avatarView;

        ImageView rolledView;

        public ZilchPlayerViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            rolledView = itemView.findViewById(R.id.ivRolled);
        }

    }
}
