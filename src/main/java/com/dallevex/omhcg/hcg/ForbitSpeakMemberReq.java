/*
 * Holds a UserId, a group id, a uid and an int duration and converts them to and from the Jce
 * tagged wire format. writeTo emits tags 0 to 3 in field order and readFrom decodes the same tags
 * as optional, reading the UserId through a shared static template. Tags 0 to 2 match those of
 * ForbitSpeakMemberCancelReq. equals covers all four fields and hashCode is fixed at 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbitSpeakMemberReq extends JceStruct implements Cloneable {

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        ForbitSpeakMemberReq other = (ForbitSpeakMemberReq) obj;
        // duration is compared last, so it only matters when the UserId and both ids already
        // match.
        return (JceUtil.equals((Object) tId, (Object) other.tId) && JceUtil.equals(groupId, other.groupId) && JceUtil
                .equals(uid, other.uid) && JceUtil.equals(duration, other.duration));
    }

    @Override
    public int hashCode() {
        // No key fields are defined: report it and fall back to a constant hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every request hashes to 0, so only equals tells instances apart in hash-based
        // collections.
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

    public ForbitSpeakMemberReq() {
    }

    public ForbitSpeakMemberReq(UserId tId, long groupId, long uid, int duration) {
        this.tId = tId;
        this.groupId = groupId;
        this.uid = uid;
        this.duration = duration;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public UserId tId = null;

    public long groupId = 0;

    public long uid = 0;

    public int duration = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(groupId, 1);
        _os.write(uid, 2);
        // duration goes out as an int under tag 3 and is read back with the int overload, keeping
        // both sides in step.
        _os.write(duration, 3);
    }

    /**
     * Static UserId shared by all instances and handed to the reader as the template for tag 0.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        groupId = _is.read(groupId, 1, false);
        uid = _is.read(uid, 2, false);
        // As with the other numeric fields, a missing tag 3 leaves duration at its current value,
        // 0 for a new object.
        duration = _is.read(duration, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(groupId, "groupId");
        _ds.display(uid, "uid");
        _ds.display(duration, "duration");
    }

    public String className() {
        return "hcg.ForbitSpeakMemberReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ForbitSpeakMemberReq";
    }

}
