/*
 * Callback contract for the live room content fragment, covering follow results and room events.
 */
package com.dallevex.niko.livingroom.view;

import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.PropsItem;

import huya.com.libcommon.view.base.IBaseFragmentView;

public interface INikoLivingRoomContentView extends IBaseFragmentView {

    void showFollowResult(FollowOptionResponse followOptionResponse);

    void onUnfollowSucceeded();

    /**
     * Room event callbacks default to empty bodies, so implementers override only what they need;
     * the follow and unfollow results must be implemented.
     */
    default void onLiveRoomLoaded(LiveRoomRsp liveRoomRsp) {

    }

    default void onViewerJoined() {

    }

    default void onUserUpdated() {

    }

    default void onTopicChanged() {

    }

    default void onResumeRoom() {

    }

    default void onStartRoom() {

    }

    default void onStopRoom() {

    }

    default void onPropsReceived(PropsItem propsItem) {
    }

    void onFollowSucceeded();
}
