/*
 * Carries a notice that a room's anchor removed a user: the room id, the user id and the user's
 * nick, encoded under JCE tags 0, 1 and 2. writeTo and readFrom must keep the same tag numbers and
 * types for both ends to agree, and the reader treats every field as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主播将用户踢出
 */
public final class AnchorKickUserNotice extends JceStruct implements
        Cloneable {

    public long lRoomId = 0L;
    public long lUid = 0L;
    public String sNick = "";

    public AnchorKickUserNotice() {
    }

    public AnchorKickUserNotice(long lRoomId, long lUid, String sNick) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sNick = sNick;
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

    public String className() {
        return "hcg.AnchorKickUserNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AnchorKickUserNotice";
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        // The argument is cast without a type check, so callers should compare only against
        // AnchorKickUserNotice objects; all three fields must match.
        AnchorKickUserNotice t = (AnchorKickUserNotice) o;
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals((Object) (sNick), (Object) (t.sNick)));
    }

    /**
     * Prints a stack trace on each call and returns 0, so every instance gets the same hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(lUid, 1);
        // Both ids are always written, but a null nick is skipped rather than encoded.
        if (null != sNick) {
            _os.write(sNick, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback for an absent tag, so a missing id
        // leaves what the object already held.
        lRoomId = _is.read(lRoomId, 0, false);
        lUid = _is.read(lUid, 1, false);
        sNick = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lUid, "lUid");
        _ds.display(sNick, "sNick");
    }

}
