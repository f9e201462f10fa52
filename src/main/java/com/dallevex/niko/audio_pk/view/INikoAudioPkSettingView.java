package com.dallevex.niko.audio_pk.view;

import huya.com.libcommon.view.base.IBaseView;

/**
 * Setup dialog view: when a team has no people count yet the apply is refused and the view opens
 * the people-count picker; on success it closes.
 */
public interface INikoAudioPkSettingView extends IBaseView {
    void showPeopleNumDialog();

    void dismiss();
}
