/*
 * Connects each view field of the match activity to the view with the matching id in the inflated
 * layout, and clears those fields again. bind looks up each id through the Finder and casts the
 * view to the field's declared type. unbind sets the same twelve fields back to null, so a field
 * added to one method has to be added to the other.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.omhcg.R;

public class TeamGameMatchActivity$$ViewBinder<T extends TeamGameMatchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent, so every one of
   * these ids must exist in the layout the target inflates.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTxtGameName = finder.castView((View) finder.findRequiredView(source, R.id.txt_game_name, "field 'mTxtGameName'"), R.id.txt_game_name, "field 'mTxtGameName'");
    target.mTxtPlayerNum = finder.castView((View) finder.findRequiredView(source, R.id.txt_game_player_num, "field 'mTxtPlayerNum'"), R.id.txt_game_player_num, "field 'mTxtPlayerNum'");
    // mBtnBack and levelView are declared as plain View, so no castView step is needed for them.
    target.mBtnBack = (View) finder.findRequiredView(source, R.id.img_back, "field 'mBtnBack'");
    target.mImgBg = finder.castView((View) finder.findRequiredView(source, R.id.img_bg, "field 'mImgBg'"), R.id.img_bg, "field 'mImgBg'");
    target.ivClose =
        finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    target.ivGame =
        finder.castView((View) finder.findRequiredView(source, R.id.iv_game, "field 'ivGame'"), R.id.iv_game, "field 'ivGame'");
    target.progress =
        finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.tvExp =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'"), R.id.tv_exp, "field 'tvExp'");
    target.mFinishGameLevel =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_level_3, "field 'mFinishGameLevel'"), R.id.tv_level_3, "field 'mFinishGameLevel'");
    target.levelView
        = (View) finder.findRequiredView(source, R.id.level_view, "field 'levelView'");
    target.tvDesc =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.top_banner =
        finder.castView((View) finder.findRequiredView(source, R.id.top_banner, "field 'top_banner'"), R.id.top_banner, "field 'top_banner'");
  }

  /**
   * After this runs, any code that touches these fields sees null, so view work must not outlive
   * the screen.
   */
  @Override
  public void unbind(T target) {
    target.mTxtGameName = null;
    target.mTxtPlayerNum = null;
    target.mBtnBack = null;
    target.mImgBg = null;
    target.ivClose = null;
    target.ivGame = null;
    target.progress = null;
    target.tvExp = null;
    target.mFinishGameLevel = null;
    target.levelView = null;
    target.tvDesc = null;
    target.top_banner = null;
  }
}
