/*
 * Callbacks the plugin presenter drives: scores, punishment label, countdown text, punishment
 * view.
 */
package com.dallevex.niko.audio_pk.view;

public interface INikoAudioPkPluginView {
    void updateScores(long score1, long score2);

    void showPunishmentLabel(int index);

    void showCountDownText(String doodText);

    void showPunishment();
}
