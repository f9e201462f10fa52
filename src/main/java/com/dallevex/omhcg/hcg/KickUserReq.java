/*
 * Represents a request naming a user identity, a room id, a user id and a nickname, and moves it
 * through JCE tagged binary encoding. Fields map to tags 0 to 3 in declaration order (user,
 * lRoomId, lUid, sNick), and writeTo and readFrom must agree on them. The two object fields are
 * optional on the wire while the two longs are always written. equals compares all four fields and
 * display prints each by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * KickUserReq
 */


public final class KickUserReq extends JceStruct
        implements Cloneable {
    /**
     * Type template for the nested UserId at tag 0, created once and shared by every instance.
     */
    static UserId cache_user = new UserId();
    public UserId user = null;
    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * Starts as an empty string, so a default-built request writes tag 3 unless the field is later
     * set to null.
     */
    public String sNick = "";


    public KickUserReq() {
    }

    public KickUserReq(UserId user, long lRoomId, long lUid, String sNick) {
        this.user = user;
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sNick = sNick;
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KickUserReq t = (KickUserReq) o;
        return (JceUtil.equals(user, t.user)
                && JceUtil.equals(lRoomId, t.lRoomId)
                && JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals((Object) sNick, (Object) t.sNick));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null user leaves out tag 0; the longs at tags 1 and 2 follow regardless.
        if (null != this.user) {
            jos.write(user, 0);
        }
        jos.write(this.lRoomId, 1);
        jos.write(this.lUid, 2);
        // Same rule for sNick: null means tag 3 is absent from the output, e.g. user null and
        // sNick null encode only tags 1 and 2.
        if (null != this.sNick) {
            jos.write(this.sNick, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.user = jis.read(cache_user, 0, false);
        this.lRoomId = jis.read(lRoomId, 1, false);
        this.lUid = jis.read(lUid, 2, false);
        // The nickname is read as a string by tag 3 with no template, unlike the typed reads
        // above.
        this.sNick = jis.readString(3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(user, "user");
        jd.display(lRoomId, "lRoomId");
        jd.display(lUid, "lUid");
        jd.display(sNick, "sNick");
    }

    public String className() {
        return "hcg.KickUserReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KickUserReq";
    }
}
