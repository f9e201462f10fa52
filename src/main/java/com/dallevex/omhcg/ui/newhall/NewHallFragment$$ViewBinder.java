/*
 * Looks up each view a NewHallFragment needs by id, casts it into the matching field, and wires
 * four click handlers to the fragment's click methods. unbind then sets each of the ten bound
 * fields back to null. bind must run on the inflated layout before the fragment reads any of these
 * fields.
 */
package com.dallevex.omhcg.ui.newhall;

import android.view.View;

import com.dallevex.pokogame.R;

/**
 * Binds the fragment's views and click handlers by id. The recyclerView and loadingTip ids come
 * from the com.dallevex.pokogame R class, and the rest come from com.dallevex.omhcg.
 */
public class NewHallFragment$$ViewBinder<T extends com.dallevex.omhcg.ui.newhall.NewHallFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    /**
     * Views are resolved through the Finder from source, so the same code serves any root the
     * Finder can search. Each lookup reuses the local view before the next one replaces it.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        // castView on the next line fails the same way if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.holiday_activity_container, "field 'activityContainer'");
        target.activityContainer = view;
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.activity_background, "field 'activityBackground'");
        target.activityBackground = finder.castView(view, com.dallevex.omhcg.R.id.activity_background, "field 'activityBackground'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.activity_svga, "field 'activitySvga'");
        target.activitySvga = finder.castView(view, com.dallevex.omhcg.R.id.activity_svga, "field 'activitySvga'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.avatar, "field 'nikoAvatarView'");
        target.nikoAvatarView = finder.castView(view, com.dallevex.omhcg.R.id.avatar, "field 'nikoAvatarView'");
        // This view both fills tvCoin and receives the click handler, so one lookup serves both
        // uses.
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_coin, "field 'tvCoin' and method 'clickCoin'");
        target.tvCoin = finder.castView(view, com.dallevex.omhcg.R.id.tv_coin, "field 'tvCoin'");
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so
        // a quick double tap calls clickCoin once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickCoin();
            }
        });
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_balance, "field 'tvBalance' and method 'clickBanlance'");
        target.tvBalance = finder.castView(view, com.dallevex.omhcg.R.id.tv_balance, "field 'tvBalance'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickBanlance();
            }
        });
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.game_recyclerview, "field 'gameRecyclerView'");
        target.gameRecyclerView = finder.castView(view, com.dallevex.omhcg.R.id.game_recyclerview, "field 'gameRecyclerView'");
        // layoutGame and activityContainer are stored as plain Views with no cast, because the
        // fragment only toggles visibility or listens for clicks on them.
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.layout_game, "field 'layoutGame'");
        target.layoutGame = view;
        view = finder.findRequiredView(source, R.id.loadingTip, "field 'loadingTip'");
        target.loadingTip = finder.castView(view, R.id.loadingTip, "field 'loadingTip'");
        // A method-only binding: the view is required so its click can be wired, but no field
        // keeps it.
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_add, "method 'clickAdd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickAdd();
            }
        });
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_search, "method 'clickSearch'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickSearch();
            }
        });
    }

    /**
     * Only fields are cleared. Listeners stay on the views, which go away with the fragment's
     * view.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.activityContainer = null;
        target.activityBackground = null;
        target.activitySvga = null;
        target.nikoAvatarView = null;
        target.tvCoin = null;
        target.tvBalance = null;
        target.gameRecyclerView = null;
        target.layoutGame = null;
        target.loadingTip = null;
    }
}
