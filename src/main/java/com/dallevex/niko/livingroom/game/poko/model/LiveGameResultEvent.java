/*
 * The constructor copies the game id, the result list and the user from the notice, and looks up
 * the game's type. It takes the seat index, seat centre, sending layout and screen size from the
 * caller. The fields stay public, and the notice's list is kept by reference.
 */
package com.dallevex.niko.livingroom.game.poko.model;

import android.graphics.Point;
import android.util.Size;

import com.dallevex.niko.livingroom.game.poko.LiveGameDataManager;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.RoomListUserInfo;

import java.util.List;

/**
 * A mic game result to animate over the seat of the player: built by a seat layout from a
 * LiveGameResultNotice, shown by the GameContainerView whose live type equals moveStep.
 */
public class LiveGameResultEvent {

    public int gameId;

    /**
     * 0 for a game, 1 for an emotion (see LiveGameBean.type).
     */
    public int type;

    /**
     * Drawable ids of the results, already mapped from the notice's indexes.
     */
    public List<Integer> resultValues;

    public RoomListUserInfo userInfo;

    /**
     * Index of the player's seat; one animation per seat plays at a time.
     */
    public int position;

    /**
     * Centre of the player's seat on screen.
     */
    public Point touchPoint;

    /**
     * The layout that posted it: 1 audio room seats, 2 game room seats, 3 pop room seats.
     */
    public int moveStep;

    public Size screenSize;

    public LiveGameResultEvent(LiveGameResultNotice notice, int position, Point touchPoint, int moveStep, Size screenSize) {
        this.gameId = notice.gameId;
        // An id that LiveGameDataManager doesn't know gives null, and the type falls back to 0, so
        // an unknown game is treated as a game, not an emotion.
        LiveGameBean game = LiveGameDataManager.getGame(notice.gameId);
        this.type = game != null ? game.type : 0;
        this.resultValues = notice.vList;
        this.userInfo = notice.userinfo;
        this.position = position;
        this.touchPoint = touchPoint;
        this.moveStep = moveStep;
        this.screenSize = screenSize;
    }

    /**
     * Either value being null makes this false; callers can check it before reading touchPoint or
     * screenSize.
     */
    public boolean hasValidTouch() {
        return touchPoint != null && screenSize != null;
    }
}
