/*
 * Records a completed share as a JCE struct: the sharing user at tag 0, the room id at tag 1 and
 * the channel string at tag 2. writeTo always writes the room id but skips user and sShareChannel
 * when they are null. readFrom reads all three tags with the required flag off, so their absence
 * is tolerated. The user is decoded with the static cache_user, built on the first read and shared
 * across instances, and display lists the fields by name in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportShareSuccessReq extends JceStruct implements Cloneable {
    public UserId user = null;
    public long lRoomId = 0L;
    /**
     * Nullable: a null channel means writeTo writes nothing for tag 2.
     */
    public String sShareChannel = "";

    /**
     * Re-assigns the initializer defaults through the setters: no user, room 0, empty channel.
     */
    public ReportShareSuccessReq() {
        this.setUser(this.user);
        this.setLRoomId(this.lRoomId);
        this.setSShareChannel(this.sShareChannel);
    }

    public ReportShareSuccessReq(UserId user, long lRoomId, String sShareChannel) {
        this.setUser(user);
        this.setLRoomId(lRoomId);
        this.setSShareChannel(sShareChannel);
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

    public String getSShareChannel() {
        return this.sShareChannel;
    }

    public void setSShareChannel(String sShareChannel) {
        this.sShareChannel = sShareChannel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ReportShareSuccessReq that = (ReportShareSuccessReq)o;
            // Fields are checked in tag order, user first, and a difference in any of them returns
            // false.
            return !JceUtil.equals(this.user, that.user) ? false : (!JceUtil.equals(this.lRoomId, that.lRoomId) ? false : JceUtil.equals((Object)this.sShareChannel, (Object)that.sShareChannel));
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies the references, so the copy shares the same UserId instance as the
     * original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * The room id is always written at tag 1, between the two optional tags, keeping the tags
     * ascending as readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.user) {
            _os.write(this.user, 0);
        }

        _os.write(this.lRoomId, 1);
        if (null != this.sShareChannel) {
            _os.write(this.sShareChannel, 2);
        }

    }

    /**
     * Static, so one instance built on the first readFrom serves every later read of tag 0 in this
     * class.
     */
    static UserId cache_user;

    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }

        this.setUser(_is.read(cache_user, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        // Unlike the numeric read above, readString gets no default, so the existing channel is
        // not offered as a fallback.
        this.setSShareChannel(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sShareChannel, "sShareChannel");
    }

    public String className() {
        return "Show.ReportShareSuccessReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ReportShareSuccessReq";
    }
}
