/*
 * Presenter contract for the viewer-list view; subclasses load one page of viewers for a user and
 * room, using the refresh and first-load flags.
 */
package com.dallevex.niko.livingroom.presenter;

import android.content.Context;

import com.dallevex.niko.livingroom.view.INikoLivingRoomViewerListView;

import huya.com.libcommon.presenter.AbsBasePresenter;

public abstract class NikoAbsLivingRoomViewerListPresenter extends AbsBasePresenter<INikoLivingRoomViewerListView> {

    public abstract void loadViewers(Context context, long uid, long roomId, final int refresh, int page, final boolean firstLoad);

}
