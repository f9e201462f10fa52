/*
 * Request holding one user id as a long under JCE tag 0. writeTo always sends it, readFrom reads
 * it back with the current value as fallback, and equals, hashCode and display use only uid.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for a user's gift wall.
 */
public final class GiftWallReq extends JceStruct implements Cloneable {

    /**
     * Zero is the default and is sent as is, since nothing here checks that a uid was set.
     */
    public long uid = 0L;

    public GiftWallReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftWallReq t = (GiftWallReq) o;
        return JceUtil.equals(this.uid, t.uid);
    }

    @Override
    public int hashCode() {
        // If JceUtil hashes uid to 7, the result is 31 + 7 = 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid)});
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
        _os.write(this.uid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag 0 leaves uid as it was.
        this.uid = _is.read(this.uid, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
    }

    public String className() {
        return "hcg.GiftWallReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftWallReq";
    }
}
