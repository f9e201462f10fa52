/*
 * Holds the client-side state of one microphone seat: the occupying McUser, mute, lock and
 * cross-room flags, scores, and the seat's position. It can be cleared back to an empty seat and
 * printed through JceDisplayer.
 */
package com.dallevex.niko.livingroom.manager.audio_room.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.dallevex.omhcg.hcg.McUser;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.Serializable;

public class SeatInfo implements Serializable {

    public McUser mcUser = new McUser();
    public boolean isForbidSpeak;
    public boolean isLocked;

    public int index;
    /**
     * A new seat starts empty, and setEmpty sets this flag back to true.
     */
    public boolean isEmptySeat = true;
    public int score;
    public int roomScore;
    public boolean isCrossRoomForbidden;

    /**
     * The seat at index 0 counts as the anchor's seat, so any renumbering of seats changes which
     * seat this returns true for.
     */
    public boolean isAnchor() {
        return index == 0;
    }

    /**
     * Resets the occupant and the scores but keeps index, isLocked and isCrossRoomForbidden. A
     * locked seat therefore stays locked after it is emptied. The fresh McUser is stamped with
     * this seat's index.
     */
    public void setEmpty() {
        mcUser = new McUser();
        mcUser.iIndex = index;
        isForbidSpeak = false;
        isEmptySeat = true;
        score = 0;
        roomScore = 0;
    }

    /**
     * Prints mcUser, isForbidSpeak, isLocked, index, isEmptySeat, score and roomScore. toString
     * relies on this output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mcUser, "mcUser");
        _ds.display(isForbidSpeak, "isForbidSpeak");
        _ds.display(isLocked, "isLocked");
        _ds.display(index, "index");
        _ds.display(isEmptySeat, "isEmptySeat");
        _ds.display(score, "score");
        _ds.display(roomScore, "roomScore");
    }

    /**
     * When both seats have a non-null mcUser, two seats are equal if their users have the same
     * lUid, whatever their index. For example, two empty seats whose McUsers hold the same default
     * lUid compare equal. In every other case the check falls back to identity.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SeatInfo && mcUser != null) {
            SeatInfo obj1 = (SeatInfo) obj;
            if (obj1.mcUser != null) {
                return obj1.mcUser.lUid == mcUser.lUid;
            }
        }
        return super.equals(obj);
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
