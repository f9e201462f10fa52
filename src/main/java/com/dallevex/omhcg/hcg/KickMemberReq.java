/*
 * Models a request with a user identity, a long group id and a long member uid, serialised with
 * the JCE tagged format. Tags 0, 1 and 2 belong to tId, groupId and uid in both writeTo and
 * readFrom, and the two methods must stay aligned for decoding to line up. display prints the same
 * three fields by name and equals compares all of them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * KickMemberReq
 */
public final class KickMemberReq extends JceStruct
        implements Cloneable {
    /**
     * Static template shared across instances; readFrom passes it so the stream knows to decode a
     * UserId struct at tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long groupId = 0L;
    public long uid = 0L;


    public KickMemberReq() {
    }

    public KickMemberReq(UserId tId, long groupId, long uid) {
        this.tId = tId;
        this.groupId = groupId;
        this.uid = uid;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KickMemberReq t = (KickMemberReq) o;
        return (
                JceUtil.equals(tId, t.tId)
                        && JceUtil.equals(groupId, t.groupId)
                        && JceUtil.equals(uid, t.uid)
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
        // When tId is null tag 0 is skipped, while the two longs are written every time, so a
        // request built with the no-argument constructor encodes only groupId 0 and uid 0.
        if (null != this.tId) {
            jos.write(tId, 0);
        }
        jos.write(this.groupId, 1);
        jos.write(this.uid, 2);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Reads are not required, so a message lacking one of these tags is not treated as an
        // error; tags must match those used in writeTo.
        tId = jis.read(cache_tId, 0, false);
        groupId = jis.read(groupId, 1, false);
        uid = jis.read(uid, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(groupId, "groupId");
        jd.display(uid, "uid");
    }

    public String className() {
        return "hcg.KickMemberReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KickMemberReq";
    }
}
