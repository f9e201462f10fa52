/*
 * Wires the hall screen's widgets into a HallFragment. bind looks up each of eighteen views by
 * resource id in the given source and stores it in the matching field of the target, and unbind
 * sets the same eighteen fields back to null. findRequiredView fails when an id is absent, and
 * castView converts the found view to the field's declared type. A layout that lacks one of these
 * ids, or holds a different widget type, therefore fails at bind time rather than later. bind must
 * run before the fragment touches any of these fields.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class HallFragment$$ViewBinder<T extends com.dallevex.omhcg.ui.main.HallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each description string names its field so that a
    // failure message points at that field.
    View view;
    view = finder.findRequiredView(source, R.id.sliding_panel, "field 'slidingUpPanelLayout'");
    target.slidingUpPanelLayout = finder.castView(view, R.id.sliding_panel, "field 'slidingUpPanelLayout'");
    view = finder.findRequiredView(source, R.id.games_view, "field 'gameRecyclerView'");
    target.gameRecyclerView = finder.castView(view, R.id.games_view, "field 'gameRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.iv_beautify, "field 'iv_beautify'");
    target.iv_beautify = finder.castView(view, R.id.iv_beautify, "field 'iv_beautify'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingTip'");
    target.loadingTip = finder.castView(view, R.id.loadingView, "field 'loadingTip'");
    view = finder.findRequiredView(source, R.id.extend_header, "field 'extendHeader'");
    target.extendHeader = finder.castView(view, R.id.extend_header, "field 'extendHeader'");
    view = finder.findRequiredView(source, R.id.toolbar_status, "field 'ToolBarStatus'");
    // ToolBarStatus, viewEmpty, refreshView, ivSign, ivSignPoint and activityContainer are
    // declared as plain View, so the found view is stored without a cast.
    target.ToolBarStatus = view;
    view = finder.findRequiredView(source, R.id.download_view_stub, "field 'downloadViewStub'");
    target.downloadViewStub = finder.castView(view, R.id.download_view_stub, "field 'downloadViewStub'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.toolbar_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = view;
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'refreshView'");
    target.refreshView = view;
    view = finder.findRequiredView(source, R.id.guest_point, "field 'guestPoint'");
    target.guestPoint = finder.castView(view, R.id.guest_point, "field 'guestPoint'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = view;
    view = finder.findRequiredView(source, R.id.iv_sign_point, "field 'ivSignPoint'");
    target.ivSignPoint = view;
    view = finder.findRequiredView(source, R.id.holiday_activity_container, "field 'activityContainer'");
    target.activityContainer = view;
    view = finder.findRequiredView(source, R.id.activity_background, "field 'activityBackground'");
    target.activityBackground = finder.castView(view, R.id.activity_background, "field 'activityBackground'");
    view = finder.findRequiredView(source, R.id.activity_svga, "field 'activitySvga'");
    target.activitySvga = finder.castView(view, R.id.activity_svga, "field 'activitySvga'");
    view = finder.findRequiredView(source, R.id.tv_sign_award, "field 'tvSignAward'");
    target.tvSignAward = finder.castView(view, R.id.tv_sign_award, "field 'tvSignAward'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the fragment's hold on the old view tree, and any code that
    // runs after unbind sees null for all of these fields.
    target.slidingUpPanelLayout = null;
    target.gameRecyclerView = null;
    target.ivFace = null;
    target.iv_beautify = null;
    target.loadingTip = null;
    target.extendHeader = null;
    target.ToolBarStatus = null;
    target.downloadViewStub = null;
    target.ivTitle = null;
    target.viewEmpty = null;
    target.refreshView = null;
    target.guestPoint = null;
    target.ivSign = null;
    target.ivSignPoint = null;
    target.activityContainer = null;
    target.activityBackground = null;
    target.activitySvga = null;
    target.tvSignAward = null;
  }
}
