/*
 * Binds the rank fragment's seven view fields from its inflated layout and clears them again. bind
 * looks each view up by id through ButterKnife's Finder, whose findRequiredView fails when the id
 * is absent, and casts it where the field has a specific type. unbind nulls all seven fields so
 * the fragment holds no views once its layout is gone.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.pokogame.R;

public class LivingRoomGamePlatformRankFragment$$ViewBinder<T extends LivingRoomGamePlatformRankFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The list uses a pokogame resource id while the other six views use omhcg ids, yet all
        // are looked up in the same source view.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_empty_rank, "field 'tvEmptyRank'");
        // tvEmptyRank and viewBg are plain View fields, so the found view is assigned without a
        // cast.
        target.tvEmptyRank = view;
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_rank, "field 'tvRank'");
        target.tvRank = finder.castView(view, com.dallevex.omhcg.R.id.tv_rank, "field 'tvRank'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.avatar, "field 'mAvatarView'");
        target.mAvatarView = finder.castView(view, com.dallevex.omhcg.R.id.avatar, "field 'mAvatarView'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, com.dallevex.omhcg.R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, com.dallevex.omhcg.R.id.tv_score, "field 'tvScore'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.view_bg, "field 'viewBg'");
        target.viewBg = view;
    }

    @Override
    public void unbind(T target) {

        target.recyclerView = null;
        target.tvEmptyRank = null;
        target.tvRank = null;
        target.mAvatarView = null;
        target.tvName = null;
        target.tvScore = null;
        target.viewBg = null;
    }
}
