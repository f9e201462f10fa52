/*
 * View for the screen after a live ends. It gets the end-of-live data, and each follow or unfollow
 * outcome, success or failure, arrives through its own callback.
 */
package com.dallevex.niko.livingroom.view;

import com.dallevex.niko.livingroom.bean.NikoEndLiveDataBean;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;

import huya.com.libcommon.view.base.IBaseFragmentView;

public interface INikoLivingRoomEndView extends IBaseFragmentView {

    void onLoadEndDataSuccess(NikoEndLiveDataBean data);

    void onLoadEndDataFailed();

    /**
     * followStatus is the relation after following (1 following, 3 following each other).
     */
    void onFollowSuccess(int followStatus);

    void onFollowFailed();

    void onUnfollowSuccess(FollowOptionResponse.Data data);

    void onUnfollowFailed();
}
