/*
 * View contract the chat room list presenter calls to deliver each page's rooms together with two
 * flags.
 */
package com.dallevex.niko.homepage.ui.view;

import com.dallevex.omhcg.hcg.LiveRoomListTabRsp;

import huya.com.libcommon.view.base.IBaseFragmentView;

public interface NikoChatRoomListView extends IBaseFragmentView {

    void showRoomList(LiveRoomListTabRsp liveRoomListTabRsp, boolean refresh, boolean reset);
}
