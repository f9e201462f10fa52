/*
 * Carries a YomeUserId, a long lRoomId and four ints (iPageSize, iPage, iPosX, iPosY) through a
 * JCE stream at tags 0 to 5. writeTo and readFrom walk the fields in the same tag order. A null
 * user is omitted from the stream, and readFrom decodes tag 0 using the static cache_user
 * template. display lists every field by name for logging, and the two name methods give the short
 * and package-qualified type names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomAudienceListReq extends JceStruct implements Cloneable {

    public YomeUserId user = null;
    /**
     * Encoded at tag 1 as a 64-bit long; every other scalar field here is a 32-bit int.
     */
    public long lRoomId = 0L;
    public int iPageSize = 0;
    public int iPage = 0;
    public int iPosX = 0;
    public int iPosY = 0;

    public GetRoomAudienceListReq() {
    }

    public GetRoomAudienceListReq(YomeUserId user, long lRoomId, int iPageSize, int iPage, int iPosX, int iPosY) {
        this.user = user;
        this.lRoomId = lRoomId;
        this.iPageSize = iPageSize;
        this.iPage = iPage;
        this.iPosX = iPosX;
        this.iPosY = iPosY;
    }

    public YomeUserId getUser() {
        return this.user;
    }

    public void setUser(YomeUserId user) {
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
     * Null gives false, and a non-null object of another type fails the cast. All six fields must
     * match for true.
     */
    public boolean equals(Object o) {
        if (o == null) return false;
        GetRoomAudienceListReq that = (GetRoomAudienceListReq) o;
        return JceUtil.equals(this.user, that.user)
                && JceUtil.equals(this.lRoomId, that.lRoomId)
                && JceUtil.equals(this.iPageSize, that.iPageSize)
                && JceUtil.equals(this.iPage, that.iPage)
                && JceUtil.equals(this.iPosX, that.iPosX)
                && JceUtil.equals(this.iPosY, that.iPosY);
    }

    /**
     * Prints a stack trace on each call and returns 0, so equal and unequal instances hash the
     * same.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy via Object.clone; the clone and the original share one YomeUserId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user leaves tag 0 out, and writing carries on with lRoomId at tag 1.
        if (null != this.user) {
            _os.write(this.user, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iPageSize, 2);
        _os.write(this.iPage, 3);
        _os.write(this.iPosX, 4);
        _os.write(this.iPosY, 5);
    }

    /**
     * Type template for decoding tag 0; readFrom cannot use this.user because it may be null.
     */
    static YomeUserId cache_user = new YomeUserId();

    public void readFrom(JceInputStream _is) {
        this.user = _is.read(cache_user, 0, false);
        // Non-required reads fall back to the value passed in: on a fresh instance, a stream
        // lacking tags 4 and 5 leaves iPosX and iPosY at 0.
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.iPageSize = _is.read(this.iPageSize, 2, false);
        this.iPage = _is.read(this.iPage, 3, false);
        this.iPosX = _is.read(this.iPosX, 4, false);
        this.iPosY = _is.read(this.iPosY, 5, false);
    }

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
        return "com.dallevex.omhcg.hcg.GetRoomAudienceListReq";
    }
}
