/*
 * Wraps the answer to a create-user-game-room request, which holds only the room information as a
 * nested JCE struct under tag 0. The static template tells readFrom which struct type to decode
 * and is shared by every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 创建用户游戏房间回应
 */
public final class CreateUserGameRoomRsp extends JceStruct implements Cloneable {
    /**
     房间信息
     */
    public UserGameRoomInfo roomInfo = null;

    public CreateUserGameRoomRsp() {}

    public CreateUserGameRoomRsp(UserGameRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public UserGameRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(UserGameRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Result depends only on roomInfo under JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateUserGameRoomRsp other = (CreateUserGameRoomRsp) o;
        return (JceUtil.equals(roomInfo, other.roomInfo));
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

    /**
     * Shallow copy; the clone points at the same UserGameRoomInfo.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    static UserGameRoomInfo cache_roomInfo = new UserGameRoomInfo();
    /**
     * With roomInfo null nothing is written, so the encoded struct has no fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (roomInfo != null) {
            _os.write(this.roomInfo, 0);
        }
    }

    /**
     * Tag 0 is optional and must match the tag used in writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.roomInfo = _is.read(CreateUserGameRoomRsp.cache_roomInfo, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(roomInfo, "roomInfo");
    }

    public String className() {
        return "hcg.CreateUserGameRoomRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateUserGameRoomRsp";
    }
}
