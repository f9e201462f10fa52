/*
 * Carries a game number at tag 0 and a room number at tag 1 as a JCE struct. writeTo and readFrom
 * use the same tags in the same order. equals, hashCode and display cover both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Keeps a live room's game match alive.
 */
public final class LiveGameRoomMatchHeartbeatReq extends JceStruct implements Cloneable {

    public int gameId = 0;
    public long roomId = 0L;

    public LiveGameRoomMatchHeartbeatReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveGameRoomMatchHeartbeatReq t = (LiveGameRoomMatchHeartbeatReq) o;
        return JceUtil.equals(this.gameId, t.gameId)
                && JceUtil.equals(this.roomId, t.roomId);
    }

    @Override
    public int hashCode() {
        // The int and the long are each hashed by JceUtil and then combined by Arrays.hashCode:
        // hashes 1 and 2 give 31*(31+1)+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.roomId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are primitives, so both tags are always written, even when zero.
        _os.write(this.gameId, 0);
        _os.write(this.roomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current values serve as defaults, so an absent tag keeps that field's value, such as
        // 0 on a new instance.
        this.gameId = _is.read(this.gameId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.LiveGameRoomMatchHeartbeatReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveGameRoomMatchHeartbeatReq";
    }
}
