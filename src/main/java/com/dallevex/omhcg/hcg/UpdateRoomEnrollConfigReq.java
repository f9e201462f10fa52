/*
 * Packs a UserId, a long room id and a RoomEnrollConfig struct into JCE tags 0, 1 and 2. writeTo
 * omits either struct when it is null but always writes roomId. readFrom decodes the three tags in
 * order, with cache_tId and cache_config as type templates, and display prints them in the same
 * order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * JCE structure for updateRoomEnrollConfigReq
 */
public final class UpdateRoomEnrollConfigReq extends JceStruct implements Cloneable {
    /**
     * Static templates used only by readFrom. All instances share the one pair.
     */
    static UserId cache_tId = new UserId();
    static RoomEnrollConfig cache_config = new RoomEnrollConfig();
    public UserId tId = null;
    /**
     * Defaults to 0 and is always written, so an unset room id is sent as 0 rather than left out.
     */
    public long roomId = 0;
    public RoomEnrollConfig config = null;

    public UpdateRoomEnrollConfigReq() {
    }

    public UpdateRoomEnrollConfigReq(UserId tId, long roomId, RoomEnrollConfig config) {
        this.tId = tId;
        this.roomId = roomId;
        this.config = config;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public RoomEnrollConfig getConfig() {
        return config;
    }

    public void setConfig(RoomEnrollConfig config) {
        this.config = config;
    }

    /**
     * @see JceStruct#equals
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        UpdateRoomEnrollConfigReq o = (UpdateRoomEnrollConfigReq) obj;
        // roomId is compared through the primitive long overload, while the two structs use the
        // object comparison. Any mismatch ends the chain with false.
        return JceUtil.equals(tId, o.tId) && JceUtil.equals(roomId, o.roomId) && JceUtil.equals(config, o.config);

    }

    /**
     * @see JceStruct#hashCode()
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");

        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * @see JceStruct#clone()
     */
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
     * @see JceStruct#writeTo(JceOutputStream)
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);

        }
        _os.write(roomId, 1);
        // The null check on config comes after the unconditional roomId write, so the tag order 0,
        // 1, 2 is kept whether or not the structs are present.
        if (null != config) {
            _os.write(config, 2);

        }
    }

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        roomId = _is.read(roomId, 1, false);
        // config is read last, at tag 2. The assignment overwrites any earlier config with
        // whatever the optional read returns.
        config = _is.read(cache_config, 2, false);
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(config, "config");
    }

    public String className() {
        return "hcg.UpdateRoomEnrollConfigReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateRoomEnrollConfigReq";
    }
}
