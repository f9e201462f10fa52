package com.dallevex.niko.livingroom.view;

import com.dallevex.niko.livingroom.bean.NikoEndLiveDataBean;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * View for the page shown when a live stream ends, with its data, duration and follow option.
 */
public interface INikoLivingRoomEndView extends IBaseFragmentView {

    void showEndLiveData(NikoEndLiveDataBean data);

    /**
     * Shows the duration of the live stream that ended.
     */
    void showLiveDuration(int lLiveDuration);

    void showFollowOption(FollowOptionResponse.Data data);

    void showEndPage();

    void hideEndPage();

    void onBackHome();
}
