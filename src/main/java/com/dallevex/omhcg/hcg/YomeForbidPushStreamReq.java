/*
 * Packs a room id and two stream strings into a JCE struct under tags 0, 1 and 2. writeTo always
 * writes the room id but omits either string when it is null. readFrom reads the three tags back,
 * taking the strings straight from readString. equals, display and the accessors all cover the
 * same three fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 禁止推流
 */
public final class YomeForbidPushStreamReq extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    /**
     * Both strings default to empty, so a freshly built request serialises all three tags.
     */
    public String sStreamCode = "";
    public String sStreamKey = "";

    public YomeForbidPushStreamReq() {
    }

    public YomeForbidPushStreamReq(long lRoomId, String sStreamCode, String sStreamKey) {
        this.lRoomId = lRoomId;
        this.sStreamCode = sStreamCode;
        this.sStreamKey = sStreamKey;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSStreamCode() {
        return sStreamCode;
    }

    public void setSStreamCode(String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }

    public String getSStreamKey() {
        return sStreamKey;
    }

    public void setSStreamKey(String sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    /**
     * Equality needs all three fields to match, and the strings are compared as objects through
     * JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        YomeForbidPushStreamReq req = (YomeForbidPushStreamReq) o;
        return (JceUtil.equals(lRoomId, req.lRoomId)) && (JceUtil.equals((Object) sStreamCode, (Object) req.sStreamCode)) && (JceUtil.equals((Object) sStreamKey, (Object) req.sStreamKey));
    }

    /**
     * Append this JceStruct object to a StringBuilder object.
     *
     * @param sb The StringBuilder object which the current object combined to.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(lRoomId, "lRoomId");
        jd.display(sStreamCode, "sStreamCode");
        jd.display(sStreamKey, "sStreamKey");
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Example: room 7 with code "a" and a null key writes tag 0 as 7 and tag 1 as "a" only. The
     * reader then sees no tag 2.
     */
    public void writeTo(JceOutputStream os) {
        os.write(lRoomId, 0);
        if (null != sStreamCode) {
            os.write(sStreamCode, 1);
        }
        if (null != sStreamKey) {
            os.write(sStreamKey, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // The room id keeps its current value if tag 0 is missing, while both strings are replaced
        // by whatever readString returns.
        lRoomId = is.read(lRoomId, 0, false);
        sStreamCode = is.readString(1, false);
        sStreamKey = is.readString(2, false);
    }

    public String className() {
        return "hcg.YomeForbidPushStreamReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeForbidPushStreamReq";
    }
}
