/*
 * Abstract presenter contract for the chat room list: a refresh that takes a mode, and a loadMore.
 */
package com.dallevex.niko.homepage.ui.presenter.abs;

import com.dallevex.niko.homepage.ui.view.NikoChatRoomListView;

import huya.com.libcommon.presenter.AbsBasePresenter;

public abstract class NikoAbsChatRoomListPresenter extends AbsBasePresenter<NikoChatRoomListView> {

    public abstract void refresh(int mode);

    public abstract void loadMore();
}
