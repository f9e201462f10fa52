/*
 * Signals whether one room in a pk is ready, as a room id under tag 0 and a ready flag under tag
 * 1. Both fields are primitives and are always written. readFrom reads each as optional, using the
 * field's current value as the fallback. equals compares both values through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PkSubRoomReadyNotice extends JceStruct implements Cloneable {

    public PkSubRoomReadyNotice() {
    }

    public PkSubRoomReadyNotice(long roomId, boolean ready) {
        this.roomId = roomId;
        this.ready = ready;
    }

    public long roomId = 0L;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Defaults to true, not false, so a freshly built notice reports ready until it is set
     * otherwise.
     */
    public boolean ready = true;

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PkSubRoomReadyNotice other = (PkSubRoomReadyNotice) o;
        return JceUtil.equals(roomId, other.roomId)
                && JceUtil.equals(ready, other.ready);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(roomId, 0);
        _os.write(ready, 1);
    }

    public void readFrom(JceInputStream _is) {
        roomId = _is.read(roomId, 0, false);
        // With the current value as fallback, decoding into a default object whose stream lacks
        // tag 1 yields true, not false.
        ready = _is.read(ready, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(ready, "ready");
    }

    public String className() {
        return "hcg.PkSubRoomReadyNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PkSubRoomReadyNotice";
    }
}
