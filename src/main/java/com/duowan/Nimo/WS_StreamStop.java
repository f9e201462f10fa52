/*
 * Jce struct carrying one long, lRoomId, at tag 0, with a getter for it; serialization, display,
 * equals and hashCode all cover just that field.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Tells that a room's stream stopped.
 */
public final class WS_StreamStop extends JceStruct implements Cloneable {

    public long lRoomId = 0L;

    public WS_StreamStop() {
    }

    public long getLRoomId() {
        return lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WS_StreamStop t = (WS_StreamStop) o;
        // Equality requires the exact same class and the same lRoomId per JceUtil.equals.
        return JceUtil.equals(this.lRoomId, t.lRoomId);
    }

    @Override
    public int hashCode() {
        // The long's JceUtil hash h becomes 31 + h through Arrays.hashCode over a one-element
        // array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId)});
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
        // Written under tag 0, the same tag readFrom looks for.
        _os.write(this.lRoomId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing lRoomId as the default keeps its current value, 0 on a fresh object, when tag 0
        // is missing.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.WS_StreamStop";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_StreamStop";
    }
}
