/*
 * Jce struct carrying one int, iEvent, at tag 0; writeTo and readFrom must keep that tag in step,
 * and equals and hashCode compare only iEvent.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * An event of a cross-room PK.
 */
public final class NoticeCrossPkEvent extends JceStruct implements Cloneable {

    public int iEvent = 0;

    public NoticeCrossPkEvent() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoticeCrossPkEvent t = (NoticeCrossPkEvent) o;
        // Instances match only when of this exact class with equal iEvent.
        return JceUtil.equals(this.iEvent, t.iEvent);
    }

    @Override
    public int hashCode() {
        // One-element Arrays.hashCode: 31 plus JceUtil's hash of iEvent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEvent)});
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
        // Always written since an int cannot be null.
        _os.write(this.iEvent, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The existing iEvent is what read returns if tag 0 is missing, so a fresh object stays at
        // 0.
        this.iEvent = _is.read(this.iEvent, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iEvent, "iEvent");
    }

    public String className() {
        return "Show.NoticeCrossPkEvent";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeCrossPkEvent";
    }
}
