/*
 * Connects the activity's view fields to views in the inflated layout and clears them again.
 * `bind` looks up each required view by id through the finder, casts it to the field's type and
 * assigns it. The quoted field name is used in the error that ButterKnife raises when a required
 * view is missing. `bind` then wires the upgrade button to `target.onClick()` through a debouncing
 * listener. `unbind` nulls the same twelve fields that `bind` set, and leaves the click listener
 * on its view.
 */
package com.dallevex.omhcg.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;

public class UserLivingRoomLevelActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.user.UserLivingRoomLevelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup takes the id twice, once to find the view and once for the cast's error
        // message, so a wrong view type is reported against the right field.
        target.avatarView = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'");
        target.ivLevel = finder.castView((View) finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'"), R.id.iv_level, "field 'ivLevel'");
        target.tvLevelFrom = finder.castView((View) finder.findRequiredView(source, R.id.tv_level_from, "field 'tvLevelFrom'"), R.id.tv_level_from, "field 'tvLevelFrom'");
        target.tvLevelTo = finder.castView((View) finder.findRequiredView(source, R.id.tv_level_to, "field 'tvLevelTo'"), R.id.tv_level_to, "field 'tvLevelTo'");
        target.levelProgress = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'levelProgress'"), R.id.progress, "field 'levelProgress'");
        target.tvExp = finder.castView((View) finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'"), R.id.tv_exp, "field 'tvExp'");
        target.tvCeiling = finder.castView((View) finder.findRequiredView(source, R.id.tv_ceiling, "field 'tvCeiling'"), R.id.tv_ceiling, "field 'tvCeiling'");
        target.layoutTask = finder.castView((View) finder.findRequiredView(source, R.id.layout_task, "field 'layoutTask'"), R.id.layout_task, "field 'layoutTask'");
        target.recyclerFrame = finder.castView((View) finder.findRequiredView(source, R.id.layout_frame, "field 'recyclerFrame'"), R.id.layout_frame, "field 'recyclerFrame'");
        target.recyclerGift = finder.castView((View) finder.findRequiredView(source, R.id.layout_gift, "field 'recyclerGift'"), R.id.layout_gift, "field 'recyclerGift'");
        target.recyclerRank = finder.castView((View) finder.findRequiredView(source, R.id.layout_rank, "field 'recyclerRank'"), R.id.layout_rank, "field 'recyclerRank'");
        // This id comes from a different module's R class than the other ids, so that module's
        // layout resources must be merged into this layout.
        target.loadingTip = finder.castView((View) finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'"), com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
        ((View) finder.findRequiredView(source, R.id.tv_vip_upgrade, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // `DebouncingOnClickListener` drops clicks that arrive too close together, which keeps
            // a rapid double tap from calling `onClick` twice.
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views after unbinding, so
        // nothing holds them past the layout's lifetime.
        target.avatarView = null;
        target.ivLevel = null;
        target.tvLevelFrom = null;
        target.tvLevelTo = null;
        target.levelProgress = null;
        target.tvExp = null;
        target.tvCeiling = null;
        target.layoutTask = null;
        target.recyclerFrame = null;
        target.recyclerGift = null;
        target.recyclerRank = null;
        target.loadingTip = null;
    }
}
