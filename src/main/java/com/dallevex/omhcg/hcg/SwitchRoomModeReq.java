/*
 * Carries a request to switch a room's mode, holding the requesting user's UserId, the room ID, a
 * mode type and a mode subtype, and converts it to and from the JCE tagged binary format with tags
 * 0 through 3. writeTo emits the tags in rising order and readFrom reads the same four back, so a
 * new field needs a fresh tag on both sides and in the peer. readFrom decodes the user at tag 0
 * through the static template instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SwitchRoomModeReq extends JceStruct implements Cloneable {

    /**
     * Shared decode template for tag 0, passed to the reader to name the struct type.
     */
    static UserId cache_tId = new UserId();

    static int cache_modeType;
    // 操作请求用户信息
    public UserId tId = null;

    // 房间ID
    public long roomId = 0L;

    // 模式类型
    public int modeType = 0;

    // 模式子类型
    public int modeSubType = 0;

    public SwitchRoomModeReq() {}

    /**
     * Stores all four values directly; the UserId is kept by reference, not copied.
     */
    public SwitchRoomModeReq(UserId tId, long roomId, int modeType, int modeSubType) {
        this.tId = tId;
        this.roomId = roomId;
        this.modeType = modeType;
        this.modeSubType = modeSubType;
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

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getModeSubType() {
        return modeSubType;
    }

    public void setModeSubType(int modeSubType) {
        this.modeSubType = modeSubType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SwitchRoomModeReq t = (SwitchRoomModeReq) o;
        // Equal only when all four fields, including modeSubType, match under JceUtil.equals; a
        // null argument returns false.
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(modeType, t.modeType))
                && (JceUtil.equals(modeSubType, t.modeSubType));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns what super.clone() yields, or null if CloneNotSupportedException is raised.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId drops tag 0, while tags 1 to 3 are always written, even at their default
        // value of 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
        _os.write(modeType, 2);
        _os.write(modeSubType, 3);
    }

    static {
        cache_modeType = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional with the current field value as its default; for example, a stream
        // from a peer that sends only tags 0 to 2 leaves modeSubType at 0 on a fresh object.
        tId = _is.read(cache_tId, 0, false);
        roomId = _is.read(roomId, 1, false);
        modeType = _is.read(modeType, 2, false);
        modeSubType = _is.read(modeSubType, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the four fields in tag order through JceDisplayer at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(modeType, "modeType");
        _ds.display(modeSubType, "modeSubType");
    }
    public String className() {
        return "hcg.SwitchRoomModeReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SwitchRoomModeReq";
    }

}
