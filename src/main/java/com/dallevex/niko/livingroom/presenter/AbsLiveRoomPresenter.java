/*
 * Presenter contract for the living-room view, requiring a room refresh and joining a room by user
 * and anchor id.
 */
package com.dallevex.niko.livingroom.presenter;

import com.dallevex.niko.livingroom.view.INikoLivingRoomView;

import huya.com.libcommon.presenter.AbsBasePresenter;

public abstract class AbsLiveRoomPresenter extends AbsBasePresenter<INikoLivingRoomView>{

    public abstract void refreshRoom();

    public abstract void joinRoom(long uid, long anchorId);

}
