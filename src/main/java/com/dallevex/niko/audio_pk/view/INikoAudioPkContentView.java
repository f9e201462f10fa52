/*
 * Declares callbacks a PK content view implements for the start, progress, result, end and idle
 * states.
 */
package com.dallevex.niko.audio_pk.view;

import com.duowan.Show.NoticeAudioPkResult;

public interface INikoAudioPkContentView {
    void showPkStart();

    void showPkProgress();

    void showResult(NoticeAudioPkResult rsp);

    void showPkEnd();

    void showPkIdle();

    void setContentVisible(boolean visible);

    void hidePkViews();
}
