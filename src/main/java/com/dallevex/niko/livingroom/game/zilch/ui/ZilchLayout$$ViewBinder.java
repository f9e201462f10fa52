/*
 * Binds each view field of a ZilchLayout to the view with the matching id through the ButterKnife
 * Finder, and clears those fields again on unbind. bind has to run before the layout touches any
 * of these fields. unbind drops the layout's references to its views, and any later field access
 * then sees null.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.SnapPlayRecyclerView;

/**
 * The Finder argument decides how ids are looked up in the source object, so the same binder works
 * for any container ButterKnife supports.
 */
public class ZilchLayout$$ViewBinder<T extends ZilchLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the layout has no view
        // with this id. castView then converts the result to the field's type and reports the same
        // description if the view is of another class.
        target.flDiceContainter = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.flDiceContainter, "field 'flDiceContainter'"), R.id.flDiceContainter, "field 'flDiceContainter'");
        target.vRoll = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.vRoll, "field 'vRoll'"), R.id.vRoll, "field 'vRoll'");
        // Fields declared as plain View need no conversion, so they skip castView and take the
        // found view directly.
        target.vClose = (View)finder.findRequiredView(source, R.id.vClose, "field 'vClose'");
        target.tvHistory = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvHistory, "field 'tvHistory'"), R.id.tvHistory, "field 'tvHistory'");
        target.rvPlayers = (SnapPlayRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rvPlayers, "field 'rvPlayers'"), R.id.rvPlayers, "field 'rvPlayers'");
        target.tvTips = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'"), R.id.tvTips, "field 'tvTips'");
        target.tvRound = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvRound, "field 'tvRound'"), R.id.tvRound, "field 'tvRound'");
        target.tvCountdown = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvCountdown, "field 'tvCountdown'"), R.id.tvCountdown, "field 'tvCountdown'");
        target.vGameRule = (View)finder.findRequiredView(source, R.id.vGameRule, "field 'vGameRule'");
        target.tvPrizePool = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvPrizePool, "field 'tvPrizePool'"), R.id.tvPrizePool, "field 'tvPrizePool'");
        target.tvFull = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvFull, "field 'tvFull'"), R.id.tvFull, "field 'tvFull'");
        target.vZilchInfo = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.vZilchInfo, "field 'vZilchInfo'"), R.id.vZilchInfo, "field 'vZilchInfo'");
        target.vZilchZone = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.vZilchZone, "field 'vZilchZone'"), R.id.vZilchZone, "field 'vZilchZone'");
        target.vOp = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.vOp, "field 'vOp'"), R.id.vOp, "field 'vOp'");
        target.vEnd = (View)finder.findRequiredView(source, R.id.vEnd, "field 'vEnd'");
        target.ivSetting = (View)finder.findRequiredView(source, R.id.ivSetting, "field 'ivSetting'");
        target.vNewGame = (View)finder.findRequiredView(source, R.id.vNewGame, "field 'vNewGame'");
        // The round banner is a custom view class, so the R.id.avZilchRound view in the layout
        // must really be a ZilchRoundAnimView for castView to succeed.
        target.avZilchRound = (ZilchRoundAnimView)finder.castView((View)finder.findRequiredView(source, R.id.avZilchRound, "field 'avZilchRound'"), R.id.avZilchRound, "field 'avZilchRound'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the layout object outlive its views without keeping them
        // alive.
        target.flDiceContainter = null;
        target.vRoll = null;
        target.vClose = null;
        target.tvHistory = null;
        target.rvPlayers = null;
        target.tvTips = null;
        target.tvRound = null;
        target.tvCountdown = null;
        target.vGameRule = null;
        target.tvPrizePool = null;
        target.tvFull = null;
        target.vZilchInfo = null;
        target.vZilchZone = null;
        target.vOp = null;
        target.vEnd = null;
        target.ivSetting = null;
        target.vNewGame = null;
        target.avZilchRound = null;
    }
}
