/*
 * Holds a string id, an int type and a long remaining time, and moves them through the Jce tagged
 * wire format. writeTo writes tags 0, 1 and 2 in field order and readFrom decodes the same tags as
 * optional, so both methods must change together to stay compatible with the peer. The string
 * starts as an empty string but is skipped on write if null. Equality covers all three fields, and
 * hashCode is a fixed 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbidDeviceDetail extends JceStruct implements Cloneable {

    static int cache_forbidDeviceType;

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        ForbidDeviceDetail other = (ForbidDeviceDetail) obj;
        // Two details are equal only when gUid, the type and the remaining time all match.
        return (JceUtil.equals((Object) gUid, (Object) other.gUid) && JceUtil.equals(forbidDeviceType, other.forbidDeviceType) && JceUtil
                .equals(forbidLeftTime, other.forbidLeftTime));
    }

    @Override
    public int hashCode() {
        // No key fields are defined: report it and fall back to a constant hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A constant 0 hash never conflicts with equals, though it puts every instance in the same
        // hash bucket.
        return 0;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public ForbidDeviceDetail() {
    }

    public ForbidDeviceDetail(String gUid, int forbidDeviceType, long forbidLeftTime) {
        this.gUid = gUid;
        this.forbidDeviceType = forbidDeviceType;
        this.forbidLeftTime = forbidLeftTime;
    }

    public String getGUid() {
        return gUid;
    }

    public void setGUid(String gUid) {
        this.gUid = gUid;
    }

    public int getForbidDeviceType() {
        return forbidDeviceType;
    }

    public void setForbidDeviceType(int forbidDeviceType) {
        this.forbidDeviceType = forbidDeviceType;
    }

    public long getForbidLeftTime() {
        return forbidLeftTime;
    }

    public void setForbidLeftTime(long forbidLeftTime) {
        this.forbidLeftTime = forbidLeftTime;
    }

    public String gUid = "";

    public int forbidDeviceType = 0;

    public long forbidLeftTime = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only a null gUid is skipped; an empty string is still written under tag 0.
        if (null != gUid) {
            _os.write(gUid, 0);
        }
        _os.write(forbidDeviceType, 1);
        _os.write(forbidLeftTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        gUid = _is.readString(0, false);
        // Numeric reads fall back to the value passed in, here the current field, when their tag
        // is absent from the stream.
        forbidDeviceType = _is.read(forbidDeviceType, 1, false);
        forbidLeftTime = _is.read(forbidLeftTime, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gUid, "gUid");
        _ds.display(forbidDeviceType, "forbidDeviceType");
        _ds.display(forbidLeftTime, "forbidLeftTime");
    }

    public String className() {
        return "hcg.ForbidDeviceDetail";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ForbidDeviceDetail";
    }

}
