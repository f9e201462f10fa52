/*
 * Carries a general notice sent when a user enters a room, as one JCE struct under tag 0. writeTo
 * emits the notice only when it is not null. readFrom decodes it through the cache_notice
 * prototype. equals and display both work on that single field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomGeneralRsp extends JceStruct implements Cloneable {
    /**
     * The static block builds this prototype when the class loads. readFrom passes it so the
     * decoder knows to produce a UserEnterRoomGeneralNotice.
     */
    static UserEnterRoomGeneralNotice cache_notice;
    public UserEnterRoomGeneralNotice notice = null;

    public GetLiveRoomGeneralRsp() {
    }

    public GetLiveRoomGeneralRsp(UserEnterRoomGeneralNotice notice) {
        this.notice = notice;
    }

    public UserEnterRoomGeneralNotice getNotice() {
        return this.notice;
    }

    public void setNotice(UserEnterRoomGeneralNotice notice) {
        this.notice = notice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomGeneralRsp tDest = (GetLiveRoomGeneralRsp) o;
        return JceUtil.equals(this.notice, tDest.notice);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // If the notice is null, nothing is written, and the reader sees tag 0 as absent.
        if (this.notice != null) {
            _os.write((JceStruct) this.notice, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reading with false marks tag 0 as optional, so a stream without it is still accepted.
        this.notice = _is.read(cache_notice, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.notice, "notice");
    }

    public String className() {
        return "hcg.GetLiveRoomGeneralRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomGeneralRsp";
    }

    static {
        cache_notice = new UserEnterRoomGeneralNotice();
    }
}
