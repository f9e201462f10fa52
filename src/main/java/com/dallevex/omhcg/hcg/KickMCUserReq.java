/*
 * Carries a request holding a user identity plus two long values, a room id and a user id, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom must use the same tag
 * numbers, 0 for sUser, 1 for lRoomId and 2 for lUId, so a message written by one side decodes
 * field by field on the other. display renders the same fields as text, and equals compares all
 * three.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * KickMCUserReq
 */
public final class KickMCUserReq extends JceStruct
        implements Cloneable {
    /**
     * Static template passed to the reader so it knows to decode a UserId struct at tag 0; one
     * instance serves every request.
     */
    static UserId cache_sUser = new UserId();
    public UserId sUser = null;
    public long lRoomId = 0L;
    public long lUId = 0L;


    public KickMCUserReq() {
    }

    public KickMCUserReq(UserId sUser, long lRoomId, long lUId) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
        this.lUId = lUId;
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUId() {
        return lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KickMCUserReq t = (KickMCUserReq) o;
        return (
                JceUtil.equals(sUser, t.sUser)
                        && JceUtil.equals(lRoomId, t.lRoomId)
                        && JceUtil.equals(lUId, t.lUId)
        );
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
        // A null sUser writes nothing for tag 0, so the message then carries only tags 1 and 2;
        // for example sUser null, lRoomId 5, lUId 7 yields just the two long fields.
        if (null != this.sUser) {
            jos.write(sUser, 0);
        }
        jos.write(this.lRoomId, 1);
        jos.write(this.lUId, 2);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Each read is marked not required (false), and the value passed in tells the reader which
        // type to decode; the tag numbers here must match writeTo.
        sUser = jis.read(cache_sUser, 0, false);
        lRoomId = jis.read(lRoomId, 1, false);
        lUId = jis.read(lUId, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(sUser, "sUser");
        jd.display(lRoomId, "lRoomId");
        jd.display(lUId, "lUId");
    }

    public String className() {
        return "hcg.KickMCUserReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KickMCUserReq";
    }
}
