/*
 * Callbacks for going back, choosing a room mode, or picking a game.
 */
package com.dallevex.omhcg.ui.room;

import com.dallevex.omhcg.hcg.Game;

public interface OnChooseResultListener {
    void onBack();
    void onChooseResult(int modeType, String modeSubType, String type);
    void onGameChosen(Game game);

}
