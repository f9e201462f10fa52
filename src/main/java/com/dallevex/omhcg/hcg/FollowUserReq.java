/*
 * Holds a UserId and two long ids and converts them to and from the Jce tagged wire format.
 * writeTo emits tags 0 to 2 in field order and readFrom reads the same tags back, so these tag
 * numbers are the contract with whatever peer decodes the message. Every field is optional on
 * read, and a null tId is simply left out on write. equals compares all three fields, while
 * hashCode returns the constant 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class FollowUserReq extends JceStruct implements Cloneable {

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        // All three fields must match for two requests to be equal.
        FollowUserReq other = (FollowUserReq) obj;
        return (JceUtil.equals((Object) tId, (Object) other.tId) && JceUtil.equals(lAnchorId, other.lAnchorId) && JceUtil
                .equals(lRoomId, other.lRoomId));
    }

    @Override
    public int hashCode() {
        // No key fields are defined: report it and fall back to a constant hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning 0 for every instance keeps the hashCode contract with equals, since equal
        // objects always share a hash.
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

    public FollowUserReq() {
    }

    public FollowUserReq(UserId tId, long lAnchorId, long lRoomId) {
        this.tId = tId;
        this.lAnchorId = lAnchorId;
        this.lRoomId = lRoomId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public UserId tId = null;

    public long lAnchorId = 0;

    public long lRoomId = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing for tag 0; readFrom reads that tag as optional, so the gap is
        // accepted on decode.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lAnchorId, 1);
        _os.write(lRoomId, 2);
    }

    /**
     * Shared UserId instance handed to the input stream as the type template for decoding tag 0.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // Each numeric read passes the current field value as its default, which is 0 on a fresh
        // object, so a missing tag leaves the field at 0.
        lAnchorId = _is.read(lAnchorId, 1, false);
        lRoomId = _is.read(lRoomId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lAnchorId, "lAnchorId");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className() {
        return "hcg.FollowUserReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.FollowUserReq";
    }

}
