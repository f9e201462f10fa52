/*
 * Carries a request to change a room's details: the acting user's id, the room number, and three
 * text fields for theme, URL and announcement. Callers fill the fields through the constructor or
 * setters. writeTo then encodes them into a JceOutputStream under tags 0 to 4, and readFrom
 * decodes them from a JceInputStream by the same tags. equals compares all five fields, and
 * display renders them for logs. className and fullClassName report the names under which the
 * struct is known.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateRoomInfoReq extends JceStruct implements Cloneable {

    /**
     * Shared by every instance of the class. readFrom passes it at tag 0 as the template for
     * decoding the nested UserId, then casts the result back to UserId.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;
    public long roomId = 0L;
    /**
     * The strings default to empty rather than null, so a freshly built request writes all of tags
     * 2 to 4. Setting one of them to null drops its tag from the output.
     */
    public String sRoomTheme = "";
    public String sUrl = "";
    public String announcement = "";

    public UpdateRoomInfoReq() {
    }

    public UpdateRoomInfoReq(UserId tId, long roomId, String sRoomTheme, String sUrl, String announcement) {
        this.tId = tId;
        this.roomId = roomId;
        this.sRoomTheme = sRoomTheme;
        this.sUrl = sUrl;
        this.announcement = announcement;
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

    public String getSRoomTheme() {
        return sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpdateRoomInfoReq other = (UpdateRoomInfoReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.roomId, other.roomId) && JceUtil.equals(this.sRoomTheme, other.sRoomTheme) && JceUtil.equals(this.sUrl, other.sUrl) && JceUtil.equals(this.announcement, other.announcement);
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

    /**
     * Tag numbers here must match readFrom and any peer that decodes this struct. Null references
     * are skipped while roomId is always written. For example, a request with tId and sUrl both
     * null emits only tags 1, 2 and 4.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.roomId, 1);
        if (null != this.sRoomTheme) {
            _os.write(this.sRoomTheme, 2);
        }
        if (null != this.sUrl) {
            _os.write(this.sUrl, 3);
        }
        if (null != this.announcement) {
            _os.write(this.announcement, 4);
        }
    }

    /**
     * Every tag is read with the not-required flag, so a stream that lacks a tag does not fail the
     * read. For roomId, the current field value is passed in as the value to keep when tag 1 is
     * missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
        this.sRoomTheme = _is.readString(2, false);
        this.sUrl = _is.readString(3, false);
        this.announcement = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.sRoomTheme, "sRoomTheme");
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.announcement, "announcement");
    }

    /**
     * Returns the short name prefixed with hcg, as opposed to the Java package path returned by
     * fullClassName.
     */
    public String className() {
        return "hcg.UpdateRoomInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateRoomInfoReq";
    }

}
