/*
 * Pairs a goods id with a use status and encodes them as JCE tags 0 and 1. writeTo always writes
 * both, readFrom reads both back with the current values as fallbacks, and equals compares both,
 * while hashCode ignores them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateToolGoodsStatus extends JceStruct
        implements Cloneable {

    public long lGoodsId = 0;
    public int iUseStatus = 0;

    public UpdateToolGoodsStatus() {
        setLGoodsId(this.lGoodsId);
        setIUseStatus(this.iUseStatus);
    }

    public UpdateToolGoodsStatus(long lGoodsId, int iUseStatus) {
        setLGoodsId(lGoodsId);
        setIUseStatus(iUseStatus);
    }

    public long getLGoodsId() {
        return this.lGoodsId;
    }

    public void setLGoodsId(long lGoodsId) {
        this.lGoodsId = lGoodsId;
    }

    public int getIUseStatus() {
        return this.iUseStatus;
    }

    public void setIUseStatus(int iUseStatus) {
        this.iUseStatus = iUseStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        UpdateToolGoodsStatus status = (UpdateToolGoodsStatus) other;
        // Value-based equality over both fields, checked in tag order.
        return JceUtil.equals(this.lGoodsId, status.lGoodsId) && JceUtil.equals(this.iUseStatus, status.iUseStatus);
    }

    // No key fields are defined for this struct, so the hash is always 0
    @Override
    public int hashCode() {
        // The exception is created, thrown and caught within the method only to print its stack
        // trace on each call; nothing propagates to the caller.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // If super.clone throws CloneNotSupportedException it is swallowed and null is
            // returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Both fields are primitives, so neither tag is ever skipped, unlike the string fields in
        // the other structs.
        stream.write(this.lGoodsId, 0);
        stream.write(this.iUseStatus, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each read is passed the field's current value and false for required, so on a fresh
        // instance an absent tag leaves the field at 0.
        setLGoodsId(stream.read(this.lGoodsId, 0, false));
        setIUseStatus(stream.read(this.iUseStatus, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lGoodsId, "lGoodsId");
        displayer.display(this.iUseStatus, "iUseStatus");
    }

    public String className() {
        return "Show.UpdateToolGoodsStatus";
    }

    public String fullClassName() {
        return "com.duowan.Show.UpdateToolGoodsStatus";
    }
}
