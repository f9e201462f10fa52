/*
 * Holds three int counts that a JCE stream encodes under tags 0, 1 and 2 in writeTo and decodes
 * from the same tags in readFrom, so the tag order in those two methods must stay matched. display
 * renders each field by name into a StringBuilder for logging, and className and fullClassName
 * give the short and package-qualified type names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRelaCountRsp extends JceStruct implements Cloneable {

    public int friendCount = 0;
    public int attendCount = 0;
    public int fanCount = 0;

    public GetRelaCountRsp() {
    }

    public GetRelaCountRsp(int friendCount, int attendCount, int fanCount) {
        this.friendCount = friendCount;
        this.attendCount = attendCount;
        this.fanCount = fanCount;
    }

    public int getFriendCount() {
        return this.friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getAttendCount() {
        return this.attendCount;
    }

    public void setAttendCount(int attendCount) {
        this.attendCount = attendCount;
    }

    public int getFanCount() {
        return this.fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    /**
     * Returns false only for null; any other argument is cast straight to GetRelaCountRsp, so an
     * object of a different type throws ClassCastException. The three counts are then compared one
     * by one, and all must match.
     */
    public boolean equals(Object o) {
        if (o == null) return false;
        GetRelaCountRsp that = (GetRelaCountRsp) o;
        return JceUtil.equals(this.friendCount, that.friendCount)
                && JceUtil.equals(this.attendCount, that.attendCount)
                && JceUtil.equals(this.fanCount, that.fanCount);
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the three ints field by field; if cloning were refused, the catch leaves
     * o null and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.friendCount, 0);
        _os.write(this.attendCount, 1);
        _os.write(this.fanCount, 2);
    }

    /**
     * Each read passes the field's current value as the fallback because required is false: a
     * stream carrying only tags 0 and 2 leaves attendCount at its prior value, which is 0 on a
     * fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.friendCount = _is.read(this.friendCount, 0, false);
        this.attendCount = _is.read(this.attendCount, 1, false);
        this.fanCount = _is.read(this.fanCount, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.friendCount, "friendCount");
        _ds.display(this.attendCount, "attendCount");
        _ds.display(this.fanCount, "fanCount");
    }

    public String className() {
        return "hcg.GetRelaCountRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRelaCountRsp";
    }
}
