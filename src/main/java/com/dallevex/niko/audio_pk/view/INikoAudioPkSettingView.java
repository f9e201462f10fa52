package com.dallevex.niko.audio_pk.view;

import huya.com.libcommon.view.base.IBaseView;

/**
 * Setup dialog view: shows an apply error, or closes on success.
 */
public interface INikoAudioPkSettingView extends IBaseView {
    void showApplyError();

    void dismiss();
}
