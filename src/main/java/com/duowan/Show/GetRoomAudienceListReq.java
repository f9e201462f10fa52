/*
 * Describes a request of six values, a UserId, a long room id and four ints, written to and read
 * from the JCE stream at tags 0 to 5 in declaration order. writeTo skips only a null user, and the
 * five numbers always go out. readFrom assigns every decoded value straight to its field, using
 * one static UserId built when the class loads. display prints the fields in the same tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomAudienceListReq extends JceStruct implements Cloneable {
    /**
     * Built once when the class is initialized and shared by all instances, so readFrom needs no
     * null check before passing it to the tag 0 read.
     */
    static UserId cache_user = new UserId();
    public UserId user;
    public long lRoomId;
    public int iPageSize;
    public int iPage;
    public int iPosX;
    public int iPosY;

    /**
     * Starts with a null user and every number at 0.
     */
    public GetRoomAudienceListReq() {
        this.user = null;
        this.lRoomId = 0;
        this.iPageSize = 0;
        this.iPage = 0;
        this.iPosX = 0;
        this.iPosY = 0;
    }

    /**
     * Each argument replaces its zeroed default as given, with no range checks on the page size,
     * the page or the two position values.
     */
    public GetRoomAudienceListReq(UserId user, long lRoomId, int iPageSize, int iPage, int iPosX, int iPosY) {
        this.user = null;
        this.lRoomId = 0;
        this.iPageSize = 0;
        this.iPage = 0;
        this.iPosX = 0;
        this.iPosY = 0;
        this.user = user;
        this.lRoomId = lRoomId;
        this.iPageSize = iPageSize;
        this.iPage = iPage;
        this.iPosX = iPosX;
        this.iPosY = iPosY;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getIPosX() {
        return this.iPosX;
    }

    public void setIPosX(int iPosX) {
        this.iPosX = iPosX;
    }

    public int getIPosY() {
        return this.iPosY;
    }

    public void setIPosY(int iPosY) {
        this.iPosY = iPosY;
    }

    /**
     * A null argument gives false. Otherwise all six fields are compared with JceUtil.equals, and
     * every one must match.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetRoomAudienceListReq other = (GetRoomAudienceListReq) obj;
        return JceUtil.equals( this.user,  other.user) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.iPageSize, other.iPageSize) && JceUtil.equals(this.iPage, other.iPage) && JceUtil.equals(this.iPosX, other.iPosX) && JceUtil.equals(this.iPosY, other.iPosY);
    }

    /**
     * Always returns 0 after printing a stack trace, so all instances hash alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns super.clone, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Empty block
        }
        return null;
    }

    /**
     * Tags 1 to 5 are written on every call. For example, a request with user null, lRoomId 7,
     * iPageSize 20 and the other ints at 0 emits only tags 1 to 5, carrying 7, 20, 0, 0 and 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iPageSize, 2);
        _os.write(this.iPage, 3);
        _os.write(this.iPosX, 4);
        _os.write(this.iPosY, 5);
    }

    public void readFrom(JceInputStream _is) {

        // Uses the same tag numbers as writeTo. Each numeric read passes the field's current value
        // and false for not required, and the result replaces that field.
        this.user = _is.read(cache_user, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.iPageSize = _is.read(this.iPageSize, 2, false);
        this.iPage = _is.read(this.iPage, 3, false);
        this.iPosX = _is.read(this.iPosX, 4, false);
        this.iPosY = _is.read(this.iPosY, 5, false);
    }

    /**
     * Field names are printed beside their values in tag order, with the indent set by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.iPosX, "iPosX");
        _ds.display(this.iPosY, "iPosY");
    }

    public String className() {
        return "hcg.GetRoomAudienceListReq";
    }

    public String fullClassName() {
        return "GetRoomAudienceListReq";
    }
}
