/*
 * Carries a room id and its new announcement text as a JCE struct, with the id at tag 0 and the
 * text at tag 1. writeTo and readFrom must keep the same pairing of tags to fields, because a peer
 * decodes by tag and not by position. display prints the same two fields for logs, and equals
 * compares them one by one.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 房间公告修改推送消息
 */
public final class RoomAnnouncementUpdateNotice extends JceStruct implements Cloneable {

    /**
     * Written at tag 0 on every write; holds 0 until it is set or read.
     */
    public long lRoomId = 0L;

    public String announcement = "";

    public RoomAnnouncementUpdateNotice() {
    }

    public RoomAnnouncementUpdateNotice(long lRoomId, String announcement) {
        this.lRoomId = lRoomId;
        this.announcement = announcement;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        RoomAnnouncementUpdateNotice t = (RoomAnnouncementUpdateNotice) o;

        return (JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.announcement, t.announcement));
    }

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
        _os.write(this.lRoomId, 0);

        // A null announcement is left out of the stream, so a reader sees tag 1 as absent rather
        // than as an empty string.
        if (null != this.announcement) {
            _os.write(this.announcement, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback and false marks the tag optional, so a
        // message without tag 0 leaves lRoomId unchanged.
        this.lRoomId = _is.read(this.lRoomId, 0, false);

        this.announcement = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.announcement, "announcement");
    }

    public String className() {
        return "hcg.RoomAnnouncementUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomAnnouncementUpdateNotice";
    }
}
