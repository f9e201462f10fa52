/*
 * Landscape result screen; it changes only the layout the parent class inflates.
 */
package com.dallevex.omhcg.ui.game.match;

import com.dallevex.omhcg.R;

/**
 * 横向的结果页面
 */
public class GameResultLandActivity extends GameResultActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_onevone_result_land;
    }
}
