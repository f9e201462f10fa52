/*
 * Shared constants for the game, inherited by ZilchBase, ZilchAnchor and ZilchAudience by
 * implementing this interface.
 */
package com.dallevex.niko.livingroom.game.zilch;

public interface ZilchModule {
    String CLICK_ACTION = "click";
    String PUSH_ACTION = "push";
    String ROLL_ACTION = "Roll";
    String ROLLED_ACTION = "Rolled";
    String JOIN_ACTION = "Join";
    String DELAY_QUERY_ACTION = "delay_query";
    String ROLL_AGAIN_LABEL = "Roll Again";

    String ZILCH_NAME = "zilch";
    /**
     * ZilchAudience builds a layout only when a query response's sExtras equals this value,
     * ignoring case.
     */
    String NEED_EXTRAS = "need";
    String NO_NEED_ACTION = "no_need";
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;


    String DIALOG_DATA_KEY = "dialog_data";

    int TYPE_PRIMARY = 1;
    int TYPE_SECONDARY = 2;
    int TYPE_TERTIARY = 3;
}
