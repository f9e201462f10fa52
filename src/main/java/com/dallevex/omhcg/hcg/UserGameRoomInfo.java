/*
 * Holds one room's state for the JCE wire format: ids, type, a map of players keyed by Integer, a
 * tag string, creation time, status, mode and level. writeTo emits the eight fields under tags 0
 * to 7 in declaration order and readFrom reads the same tags. A new field must therefore be added
 * to the constructor, equals, display and both stream methods together. Of the static cache
 * fields, only cache_playersInfo is handed to the stream, as a type sample for tag 2.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class UserGameRoomInfo extends JceStruct implements Cloneable {
    /**
     * A sample map with exactly one entry, filled in the static block; the JCE reader takes the
     * key and value types for tag 2 from that entry, so it must not be left empty.
     */
    static Map<Integer, UserGamePlayerInfo> cache_playersInfo;
    static int cache_roomType;
    static int cache_status;
    public int roomId = 0;
    public int roomType = 0;
    /**
     * Stays null unless set or read, and writeTo then leaves out tag 2.
     */
    public Map<Integer, UserGamePlayerInfo> playersInfo = null;
    public String tagInfo = "";
    public long createTime = 0L;
    public int status = 0;
    public int modeId = 0;
    public int level = 0;

    public UserGameRoomInfo() {
    }

    public UserGameRoomInfo(int roomId, int roomType, Map<Integer, UserGamePlayerInfo> playersInfo, String tagInfo, long createTime, int status, int modeId, int level) {
        this.roomId = roomId;
        this.roomType = roomType;
        this.playersInfo = playersInfo;
        this.tagInfo = tagInfo;
        this.createTime = createTime;
        this.status = status;
        this.modeId = modeId;
        this.level = level;
    }

    /**
     * 房间id
     */
    public int getRoomId() {
        return roomId;
    }

    /**
     * 房间id
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * 房间类型
     */
    public int getRoomType() {
        return roomType;
    }

    /**
     * 房间类型
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * player info
     */
    public Map<Integer, UserGamePlayerInfo> getPlayersInfo() {
        return playersInfo;
    }

    /**
     * player info
     */
    public void setPlayersInfo(Map<Integer, UserGamePlayerInfo> playersInfo) {
        this.playersInfo = playersInfo;
    }


    public String getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(String tagInfo) {
        this.tagInfo = tagInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        UserGameRoomInfo t = (UserGameRoomInfo) o;
        // Compares all eight fields, the whole players map included, so two rooms with the same
        // roomId but different players are not equal.
        return (JceUtil.equals(roomId, t.roomId) && JceUtil.equals(roomType, t.roomType) && JceUtil.equals(playersInfo, t.playersInfo) && JceUtil.equals((Object) tagInfo, (Object) t.tagInfo) && JceUtil.equals(createTime, t.createTime) && JceUtil.equals(status, t.status) && JceUtil.equals(modeId, t.modeId) && JceUtil.equals(level, t.level));
    }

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
        _os.write(roomId, 0);
        _os.write(roomType, 1);
        // Only the map and the String can be null and each is skipped when null; the six numeric
        // fields always go out, zero included.
        if (null != playersInfo) {
            _os.write(playersInfo, 2);
        }
        if (null != tagInfo) {
            _os.write(tagInfo, 3);
        }
        _os.write(createTime, 4);
        _os.write(status, 5);
        _os.write(modeId, 6);
        _os.write(level, 7);
    }

    static {
        // A single placeholder entry with key 0 and an empty UserGamePlayerInfo, kept only so
        // decoding of tag 2 knows the key and value types.
        cache_playersInfo = new HashMap();
        Integer key = 0;
        UserGamePlayerInfo info = new UserGamePlayerInfo();
        cache_playersInfo.put(key, info);
        cache_status = 0;
    }

    public void readFrom(JceInputStream _is) {
        roomId = _is.read(roomId, 0, false);
        roomType = _is.read(roomType, 1, false);
        // The cast is needed because this read overload returns Object; cache_playersInfo only
        // steers the element types.
        playersInfo = (Map) _is.read((Object) cache_playersInfo, 2, false);
        // Numeric reads pass the current value as their fallback, so an absent tag keeps it, while
        // readString takes no such fallback argument.
        tagInfo = _is.readString(3, false);
        createTime = _is.read(createTime, 4, false);
        status = _is.read(status, 5, false);
        modeId = _is.read(modeId, 6, false);
        level = _is.read(level, 7, false);
    }

    /**
     * Prints every field by name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(roomType, "roomType");
        _ds.display(playersInfo, "playersInfo");
        _ds.display(tagInfo, "tagInfo");
        _ds.display(createTime, "createTime");
        _ds.display(status, "status");
        _ds.display(modeId, "modeId");
        _ds.display(level, "level");
    }

    public String className() {
        return "hcg.UserGameRoomInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserGameRoomInfo";
    }
}
