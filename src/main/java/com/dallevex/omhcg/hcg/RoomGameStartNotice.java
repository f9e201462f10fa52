/*
 * A notice giving a room id, a user id and a per-user string, which Jce encodes under tags 0, 1
 * and 2. The string is the only field that is left out of the output, and only when it is null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomGameStartNotice extends JceStruct implements Cloneable {

    /**
     * 房间id
     */
    public long roomId = 0L;

    public long uid = 0L;

    /**
     * 属于该玩家的url
     */
    public String userWsUrl = "";

    public RoomGameStartNotice() {
    }

    /**
     * Stores the given values; passing null for userWsUrl makes writeTo leave out tag 2.
     */
    public RoomGameStartNotice(long roomId, long uid, String userWsUrl) {
        this.roomId = roomId;
        this.uid = uid;
        this.userWsUrl = userWsUrl;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserWsUrl() {
        return this.userWsUrl;
    }

    public void setUserWsUrl(String userWsUrl) {
        this.userWsUrl = userWsUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RoomGameStartNotice t = (RoomGameStartNotice) o;
        // A null argument gives false; otherwise room, user and string must all match.
        return (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.userWsUrl, t.userWsUrl));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag numbers here and in readFrom must agree. roomId and uid are both longs, so
        // swapping their tags would not fail but would exchange the two values.
        _os.write(this.roomId, 0);
        _os.write(this.uid, 1);
        // An empty string is still written; only null skips tag 2.
        if (null != this.userWsUrl) {
            _os.write(this.userWsUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The two longs keep their current value when their tag is missing, since that value is
        // passed as the fallback.
        this.roomId = _is.read(this.roomId, 0, false);
        this.uid = _is.read(this.uid, 1, false);
        // readString takes no fallback, so the old userWsUrl is not offered as a default when tag
        // 2 is missing.
        this.userWsUrl = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the three fields with their names at the given indentation.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.uid, "uid");
        _ds.display(this.userWsUrl, "userWsUrl");
    }

    public String className() {
        // The last package segment plus the class name; fullClassName returns the full Java name.
        return "hcg.RoomGameStartNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGameStartNotice";
    }
}
