/*
 * Holds a UserId, a group id and a uid and converts them to and from the Jce tagged wire format.
 * writeTo and readFrom map them to tags 0, 1 and 2, with the UserId decoded through a shared
 * static template. The same three fields sit under the same tags in ForbitSpeakMemberReq, which
 * adds a duration at tag 3.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbitSpeakMemberCancelReq extends JceStruct implements Cloneable {

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        ForbitSpeakMemberCancelReq other = (ForbitSpeakMemberCancelReq) obj;
        // Equality needs tId, groupId and uid all to match.
        return (JceUtil.equals((Object) tId, (Object) other.tId) && JceUtil.equals(groupId, other.groupId) && JceUtil
                .equals(uid, other.uid));
    }

    @Override
    public int hashCode() {
        // No key fields are defined: report it and fall back to a constant hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A constant 0 for every instance, consistent with equals.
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

    public ForbitSpeakMemberCancelReq() {
    }

    public ForbitSpeakMemberCancelReq(UserId tId, long groupId, long uid) {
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

    public UserId tId = null;

    public long groupId = 0;

    public long uid = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is omitted from the stream; groupId and uid are always written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(groupId, 1);
        _os.write(uid, 2);
    }

    /**
     * Static template passed to the reader when decoding tag 0, shared across all instances.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        groupId = _is.read(groupId, 1, false);
        // Numeric reads keep the current value, 0 on a new object, when their tag is missing.
        uid = _is.read(uid, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(groupId, "groupId");
        _ds.display(uid, "uid");
    }

    public String className() {
        return "hcg.ForbitSpeakMemberCancelReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ForbitSpeakMemberCancelReq";
    }

}
