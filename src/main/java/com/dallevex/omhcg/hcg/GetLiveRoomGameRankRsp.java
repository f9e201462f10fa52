/*
 * Wraps a single game rank notice struct for JCE encoding. writeTo puts notice under tag 0 when it
 * is set. readFrom decodes tag 0 back, using the static cache_notice prototype to know the type.
 * equals looks at the notice alone, and display prints it under the label notice.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomGameRankRsp extends JceStruct implements Cloneable {
    /**
     * This is a shared prototype that readFrom passes to the decoder. The static block creates it
     * when the class loads, so it is present before any read.
     */
    static RoomGameRankNotice cache_notice;
    public RoomGameRankNotice notice = null;

    public GetLiveRoomGameRankRsp() {
    }

    public GetLiveRoomGameRankRsp(RoomGameRankNotice notice) {
        this.notice = notice;
    }

    public RoomGameRankNotice getNotice() {
        return this.notice;
    }

    public void setNotice(RoomGameRankNotice notice) {
        this.notice = notice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomGameRankRsp tDest = (GetLiveRoomGameRankRsp) o;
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
        // A null notice gives an empty stream, with no tag 0 in it.
        if (this.notice != null) {
            _os.write((JceStruct) this.notice, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag is optional, so a stream without tag 0 does not make the read fail.
        this.notice = _is.read(cache_notice, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.notice, "notice");
    }

    public String className() {
        return "hcg.GetLiveRoomGameRankRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomGameRankRsp";
    }

    static {
        cache_notice = new RoomGameRankNotice();
    }
}
