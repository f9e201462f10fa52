/*
 * Presenter bound to INikoLivingRoomTopView that holds its own viewer-list model instance, with
 * loadTopView taking a context and an anchor id.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.content.Context;

import com.dallevex.niko.livingroom.model.NikoILivingRoomViewerListModel;
import com.dallevex.niko.livingroom.model.impl.NikoLivingRoomViewerListModelImpl;
import com.dallevex.niko.livingroom.view.INikoLivingRoomTopView;

import huya.com.libcommon.presenter.AbsBasePresenter;

public class NikoLivingRoomTopViewPresenter extends AbsBasePresenter<INikoLivingRoomTopView> {

    private NikoILivingRoomViewerListModel viewerListModel = new NikoLivingRoomViewerListModelImpl();

    public void loadTopView(Context context, long anchorId) {
    }

}
