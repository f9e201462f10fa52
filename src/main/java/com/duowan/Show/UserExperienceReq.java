/*
 * Holds a request about a user's experience in a room: a UserId, a pass id, room and anchor ids,
 * an experience type and a diamond count. writeTo and readFrom map the six fields to JCE tags 0 to
 * 5 and must use the same numbering. readFrom relies on a static UserId sample that it creates on
 * first use. Both constructors route their values through the setters.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserExperienceReq extends JceStruct implements Cloneable {
    /**
     * Stays null until the first readFrom creates it; after that every instance shares the same
     * sample object.
     */
    static UserId cache_user; // 缓存，非JCE字段
    public UserId user = null;
    public long lUdbUserId = 0L;     // 通行证ID
    public long roomId = 0L;         // 房间id
    public long anchorId = 0L;       // 主播id
    public int experienceType = 0;   // 体验类型
    public int diamondCount = 0;     // 体验颗数

    /**
     * Passes each field's own initial value back through its setter, so the result matches the
     * field defaults, with user still null.
     */
    public UserExperienceReq() {
        this.setUser(this.user);
        this.setLUdbUserId(this.lUdbUserId);
        this.setRoomId(this.roomId);
        this.setAnchorId(this.anchorId);
        this.setExperienceType(this.experienceType);
        this.setDiamondCount(this.diamondCount);
    }

    /**
     * The UserId is stored by reference, not copied.
     */
    public UserExperienceReq(UserId user, long lUdbUserId, long roomId, long anchorId, int experienceType, int diamondCount) {
        this.setUser(user);
        this.setLUdbUserId(lUdbUserId);
        this.setRoomId(roomId);
        this.setAnchorId(anchorId);
        this.setExperienceType(experienceType);
        this.setDiamondCount(diamondCount);
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLUdbUserId() {
        return lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getExperienceType() {
        return experienceType;
    }

    public void setExperienceType(int experienceType) {
        this.experienceType = experienceType;
    }

    public int getDiamondCount() {
        return diamondCount;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    /**
     * Requires the exact same class, then compares the six fields in tag order; the nested UserId
     * is compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserExperienceReq that = (UserExperienceReq) o;
        return JceUtil.equals(user, that.user) &&
                JceUtil.equals(lUdbUserId, that.lUdbUserId) &&
                JceUtil.equals(roomId, that.roomId) &&
                JceUtil.equals(anchorId, that.anchorId) &&
                JceUtil.equals(experienceType, that.experienceType) &&
                JceUtil.equals(diamondCount, that.diamondCount);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy comes from super.clone and no field is copied further here, so the nested UserId is
     * not duplicated by this method.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Only user can be left out: when it is null, tag 0 is missing, while the five numeric tags 1
     * to 5 are still written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != user) {
            _os.write(user, 0);
        }
        _os.write(lUdbUserId, 1);
        _os.write(roomId, 2);
        _os.write(anchorId, 3);
        _os.write(experienceType, 4);
        _os.write(diamondCount, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Created lazily here instead of in a static block; the sample tells the reader which
        // struct type tag 0 holds.
        if (null == cache_user) {
            cache_user = new UserId();
        }
        this.setUser(_is.read(cache_user, 0, false));
        // Each numeric read passes the current field value as the fallback for a missing tag.
        this.setLUdbUserId(_is.read(this.lUdbUserId, 1, false));
        this.setRoomId(_is.read(this.roomId, 2, false));
        this.setAnchorId(_is.read(this.anchorId, 3, false));
        this.setExperienceType(_is.read(this.experienceType, 4, false));
        this.setDiamondCount(_is.read(this.diamondCount, 5, false));
    }

    /**
     * Appends the nested UserId and then the five numbers, each labelled with its field name, at
     * nesting depth _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(lUdbUserId, "lUdbUserId");
        _ds.display(roomId, "roomId");
        _ds.display(anchorId, "anchorId");
        _ds.display(experienceType, "experienceType");
        _ds.display(diamondCount, "diamondCount");
    }

    public String className() {
        return "Show.UserExperienceReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserExperienceReq";
    }
}
