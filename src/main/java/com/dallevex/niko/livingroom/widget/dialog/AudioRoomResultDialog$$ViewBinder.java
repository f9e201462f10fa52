/*
 * Binds the eleven view fields of the PK result dialog from its inflated layout and later clears
 * them. ButterKnife calls bind when the dialog calls ButterKnife.bind in onCreateView. bind looks
 * up each id with findRequiredView, which fails when the id is absent from the layout. It then
 * casts the view to the field's declared type. unbind runs when the dialog calls
 * ButterKnife.unbind in onDestroyView and nulls every field set in bind.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.pokogame.R;

/**
 * Type parameter T lets the binder write the package-private fields of the dialog or of a subclass
 * directly.
 */
public class AudioRoomResultDialog$$ViewBinder<T extends com.dallevex.niko.livingroom.widget.dialog.AudioRoomResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only this id is read from the class's own R import; every other id below comes from the
    // com.dallevex.omhcg R class, and the dialog's field annotation for this view also uses
    // com.dallevex.pokogame.R, so changing the id means updating both places.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, com.dallevex.omhcg.R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.space, "field 'space'");
    // No castView here because the field is declared as a plain View, so any view type is accepted
    // for this id.
    target.space = view;
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_result, "field 'ivResult'");
    target.ivResult = finder.castView(view, com.dallevex.omhcg.R.id.iv_result, "field 'ivResult'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, com.dallevex.omhcg.R.id.confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_victory_pic, "field 'ivVictoryPic'");
    target.ivVictoryPic = finder.castView(view, com.dallevex.omhcg.R.id.iv_victory_pic, "field 'ivVictoryPic'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.iv_failure_pic, "field 'ivFailurePic'");
    target.ivFailurePic = finder.castView(view, com.dallevex.omhcg.R.id.iv_failure_pic, "field 'ivFailurePic'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.group_small, "field 'groupSmall'");
    target.groupSmall = finder.castView(view, com.dallevex.omhcg.R.id.group_small, "field 'groupSmall'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.group_big, "field 'groupBig'");
    target.groupBig = finder.castView(view, com.dallevex.omhcg.R.id.group_big, "field 'groupBig'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_bonus_second, "field 'tvBonusSecond'");
    target.tvBonusSecond = finder.castView(view, com.dallevex.omhcg.R.id.tv_bonus_second, "field 'tvBonusSecond'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.tv_bonus_first, "field 'tvBonusFirst'");
    target.tvBonusFirst = finder.castView(view, com.dallevex.omhcg.R.id.tv_bonus_first, "field 'tvBonusFirst'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, so the fragment keeps no references to its
    // destroyed view tree; a field added to bind needs a matching line here.
    target.recyclerView = null;
    target.layout1 = null;
    target.space = null;
    target.ivResult = null;
    target.tvConfirm = null;
    target.ivVictoryPic = null;
    target.ivFailurePic = null;
    target.groupSmall = null;
    target.groupBig = null;
    target.tvBonusSecond = null;
    target.tvBonusFirst = null;
  }
}
