/*
 * Connects AudioRankingChildFragment's view fields to its layout for ButterKnife. bind looks up
 * each required view by id in source through the finder and stores it in the matching field of
 * target, and unbind sets each of those fields back to null. The recycler view id comes from
 * com.dallevex.pokogame.R, while all the others come from com.dallevex.omhcg.R, matching the @Bind
 * annotations on the fragment.
 */
package com.dallevex.niko.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.pokogame.R;

public class AudioRankingChildFragment$$ViewBinder<T extends com.dallevex.niko.ranking.AudioRankingChildFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent, so the layout
        // must contain every one of these views.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_ranking, "field 'tvRanking'");
        target.tvRanking = finder.castView(view, com.dallevex.omhcg.R.id.tv_ranking, "field 'tvRanking'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_no_ranking, "field 'tvNoRanking'");
        // Fields typed as plain View are assigned directly; the others go through castView to
        // their declared widget type.
        target.tvNoRanking = view;
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_avatar, "field 'avatarView'");
        target.avatarView = finder.castView(view, com.dallevex.omhcg.R.id.iv_avatar, "field 'avatarView'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, com.dallevex.omhcg.R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_medal, "field 'tvMedal'");
        target.tvMedal = finder.castView(view, com.dallevex.omhcg.R.id.tv_medal, "field 'tvMedal'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_empty_rank, "field 'tvEmptyRank'");
        target.tvEmptyRank = view;
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.view_myrank, "field 'myRankView'");
        target.myRankView = view;
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_crown, "field 'ivCrown'");
        target.ivCrown = finder.castView(view, com.dallevex.omhcg.R.id.iv_crown, "field 'ivCrown'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.bg_bottom, "field 'bgBottom'");
        target.bgBottom = view;
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_top, "field 'tvTop'");
        target.tvTop = finder.castView(view, com.dallevex.omhcg.R.id.tv_top, "field 'tvTop'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_host, "field 'ivHost'");
        target.ivHost = finder.castView(view, com.dallevex.omhcg.R.id.iv_host, "field 'ivHost'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_admin, "field 'ivAdmin'");
        target.ivAdmin = finder.castView(view, com.dallevex.omhcg.R.id.iv_admin, "field 'ivAdmin'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to the old view tree, so the fragment must not
        // use them again until bind runs.
        target.recyclerView = null;
        target.tvRanking = null;
        target.tvNoRanking = null;
        target.avatarView = null;
        target.tvName = null;
        target.tvMedal = null;
        target.tvEmptyRank = null;
        target.myRankView = null;
        target.ivCrown = null;
        target.bgBottom = null;
        target.tvTop = null;
        target.ivHost = null;
        target.ivAdmin = null;
    }
}
