/*
 * Declares callbacks a free-style PK view implements for scores, start, progress, end, idle,
 * hiding and reset.
 */
package com.dallevex.niko.audio_pk.view;

import huya.com.libcommon.view.base.IBaseView;

public interface INikoAudioPkFreeStyleView extends IBaseView {

    void updateFreeStyleScore(int score1, int score2);

    void showFreeStyleEnd();

    void showFreeStyleStart();

    void updateScore(int score1, int score2);

    void showFreeStyleProgress();

    void hideFreeStyleViews();

    void showFreeStyleIdle();

    void resetFreeStyle();
}
