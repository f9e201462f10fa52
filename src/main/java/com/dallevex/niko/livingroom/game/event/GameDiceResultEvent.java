/*
 * Event carrying one dice outcome for display: the dice values and user taken from a DiceResult,
 * plus a result type, a screen position and a show-points flag.
 */
package com.dallevex.niko.livingroom.game.event;

import android.graphics.Point;

import com.duowan.Show.DiceResult;
import com.duowan.Show.UserInfo;

import java.util.List;

public class GameDiceResultEvent {

    public List<Integer> diceList;
    public UserInfo userInfo;
    public boolean showPoint;
    public int resultType;
    public Point position;

    public final static int RESULT_TYPE_5 = 5;
    public final static int RESULT_TYPE_3 = 3;
    public final static int RESULT_TYPE_1 = 1;

    public GameDiceResultEvent(
            DiceResult diceResult,
            int resultType,
            Point position,
            boolean showPoint) {
        this.diceList = diceResult.getVDiceList();
        this.userInfo = diceResult.getUserinfo();
        this.showPoint = showPoint;
        this.resultType = resultType;
        this.position = position;
    }

    public boolean isValid() {
        // Fails on a null or empty dice list, a missing user, a user id of 0, or a missing
        // position; a position of (0, 0) counts as missing, while (0, 5) passes.
        if (diceList == null || diceList.size() == 0 || userInfo == null || userInfo.lUserId == 0 ||
                (position == null || (position.x == 0 && position.y == 0))) {
            return false;
        }
        return true;
    }
}
