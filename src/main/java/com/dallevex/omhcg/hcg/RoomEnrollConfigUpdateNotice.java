/*
 * Bundles a room id, a uid and an enroll configuration string into a three-field JCE struct.
 * writeTo emits roomId and uid at tags 0 and 1 on every call, and enrollConfig at tag 2 only when
 * it is not null. readFrom reads the same tags back and keeps the current numeric values when a
 * tag is absent. display lists the three fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomEnrollConfigUpdateNotice extends JceStruct implements Cloneable {

    public long roomId = 0L;

    public long uid = 0L;

    /**
     * The configuration travels as one string, not as a nested RoomEnrollConfig struct, so this
     * class neither checks nor parses its content.
     */
    public String enrollConfig = "";

    public RoomEnrollConfigUpdateNotice() {
    }

    /**
     * Nothing is validated: ids of 0 and a null config are accepted and kept as given.
     */
    public RoomEnrollConfigUpdateNotice(long roomId, long uid, String enrollConfig) {
        this.roomId = roomId;
        this.uid = uid;
        this.enrollConfig = enrollConfig;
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

    public String getEnrollConfig() {
        return this.enrollConfig;
    }

    public void setEnrollConfig(String enrollConfig) {
        this.enrollConfig = enrollConfig;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        RoomEnrollConfigUpdateNotice t = (RoomEnrollConfigUpdateNotice) o;

        // Equality needs all three fields to match; uid counts as well as roomId, so two notices
        // for one room with different uids are not equal.
        return (JceUtil.equals(this.roomId, t.roomId) &&
                JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.enrollConfig, t.enrollConfig));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);

        _os.write(this.uid, 1);

        if (null != this.enrollConfig) {
            _os.write(this.enrollConfig, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The existing value is the default for each numeric read, so reading into a reused
        // instance keeps an old roomId or uid when the message leaves out those tags.
        this.roomId = _is.read(this.roomId, 0, false);

        this.uid = _is.read(this.uid, 1, false);

        this.enrollConfig = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.uid, "uid");
        _ds.display(this.enrollConfig, "enrollConfig");
    }

    public String className() {
        return "hcg.RoomEnrollConfigUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomEnrollConfigUpdateNotice";
    }
}
