/*
 * Looks up each view the game fragment's layout must contain by id, casts it to the field's
 * declared type and stores it on the target fragment. unbind clears the same thirteen fields, so
 * the fragment stops holding these views. bind must run after the fragment's view is inflated and
 * before any code reads these fields. findRequiredView fails when an id is missing from source, so
 * every id here has to exist in that layout.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.LivingRoomGameFloatView;
import com.dallevex.omhcg.R;
import com.opensource.svgaplayer.SVGAImageView;

import org.cocos2dx.lib.ResizeLayout;

public class LivingRoomGameFragment$$ViewBinder<T extends LivingRoomGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch variable for each lookup. The string passed with each id names
    // the field only for the error message.
    View view;
    view = finder.findRequiredView(source, R.id.game_view_container, "field 'mGameViewContainer'");
    target.mGameViewContainer = finder.castView(view, R.id.game_view_container, "field 'mGameViewContainer'");
    view = finder.findRequiredView(source, R.id.splash, "field 'mSplash'");
    // mSplash and myRankView are declared as plain View, so they are assigned without castView.
    target.mSplash = view;
    view = finder.findRequiredView(source, R.id.svga_anim, "field 'mSVGAImageView'");
    target.mSVGAImageView = finder.castView(view, R.id.svga_anim, "field 'mSVGAImageView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'iv_help'");
    target.iv_help = finder.castView(view, R.id.iv_help, "field 'iv_help'");
    view = finder.findRequiredView(source, R.id.float_ball, "field 'mFloatBall'");
    target.mFloatBall = finder.castView(view, R.id.float_ball, "field 'mFloatBall'");
    // This one id comes from the com.dallevex.pokogame R class rather than the app's own R.
    view = finder.findRequiredView(source, com.dallevex.pokogame.R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, com.dallevex.pokogame.R.id.iv_rank, "field 'ivRank'");
    view = finder.findRequiredView(source, R.id.rv_rank, "field 'ryRankView'");
    target.ryRankView = finder.castView(view, R.id.rv_rank, "field 'ryRankView'");
    view = finder.findRequiredView(source, R.id.iv_hide_rank, "field 'rvHideRank'");
    target.rvHideRank = finder.castView(view, R.id.iv_hide_rank, "field 'rvHideRank'");
    view = finder.findRequiredView(source, R.id.my_rank, "field 'myRankView'");
    target.myRankView = view;
    // The fragment's rank adapter reads these same three ids again in each row. These three fields
    // are the ones the fragment fills with the current user's own rank.
    view = finder.findRequiredView(source, R.id.tv_th, "field 'tvMyTh'");
    target.tvMyTh = finder.castView(view, R.id.tv_th, "field 'tvMyTh'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvMyRankName'");
    target.tvMyRankName = finder.castView(view, R.id.tv_name, "field 'tvMyRankName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvMyRankScore'");
    target.tvMyRankScore = finder.castView(view, R.id.tv_score, "field 'tvMyRankScore'");
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the fields. It does not remove the click or layout listeners the fragment
    // set on these views.
    target.mGameViewContainer = null;
    target.mSplash = null;
    target.mSVGAImageView = null;
    target.iv_back = null;
    target.iv_help = null;
    target.mFloatBall = null;
    target.ivRank = null;
    target.ryRankView = null;
    target.rvHideRank = null;
    target.myRankView = null;
    target.tvMyTh = null;
    target.tvMyRankName = null;
    target.tvMyRankScore = null;
  }
}
