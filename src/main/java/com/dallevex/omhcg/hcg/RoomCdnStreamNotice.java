/*
 * Packs a room id, a numeric room status and an optional nested GetPullInfoRsp into a JCE struct.
 * writeTo emits tags 0, 1 and 2 in that order and skips tag 2 when pullInfo is null; readFrom
 * decodes the same tags. The static cache_pullInfo serves only as the type template handed to the
 * stream when the nested struct is read.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播CDN变化通知
 */
public final class RoomCdnStreamNotice extends JceStruct implements Cloneable {

    /**
     * Static and shared by every instance; readFrom passes it so that the stream knows which
     * struct type to decode at tag 2.
     */
    static GetPullInfoRsp cache_pullInfo = new GetPullInfoRsp();

    public long roomId = 0L;

    /**
     * 0：房间不存在 1：关播 2：开播
     */
    public int status = 0;

    /**
     * Null means there is no pull information, and writeTo then leaves out tag 2.
     */
    public GetPullInfoRsp pullInfo = null;

    public RoomCdnStreamNotice() {
    }

    public RoomCdnStreamNotice(long roomId, int status, GetPullInfoRsp pullInfo) {
        this.roomId = roomId;
        this.status = status;
        this.pullInfo = pullInfo;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GetPullInfoRsp getPullInfo() {
        return pullInfo;
    }

    public void setPullInfo(GetPullInfoRsp pullInfo) {
        this.pullInfo = pullInfo;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        RoomCdnStreamNotice t = (RoomCdnStreamNotice) o;

        return (JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.status, t.status) && JceUtil
                .equals(this.pullInfo, t.pullInfo));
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
        _os.write(this.roomId, 0);

        // Status is written even when it is 0, so output from this class always contains tag 1.
        _os.write(this.status, 1);

        if (null != this.pullInfo) {
            _os.write(this.pullInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.roomId = _is.read(this.roomId, 0, false);

        this.status = _is.read(this.status, 1, false);

        // The decoded result replaces pullInfo outright; the previous nested object is not updated
        // in place.
        this.pullInfo = _is.read(cache_pullInfo, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.status, "status");
        _ds.display(this.pullInfo, "pullInfo");
    }

    public String className() {
        return "hcg.RoomCdnStreamNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomCdnStreamNotice";
    }
}
