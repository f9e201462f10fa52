/*
 * Wraps the reply to a match heartbeat: one optional LiveGameMatchResultNotice under tag 0. The
 * reply either carries that notice or omits tag 0 when notice is null. readFrom reads it back with
 * cache_notice as the struct template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveGameMatchHeartbeatRsp extends JceStruct implements Cloneable {
    /**
     * Template instance handed to the stream when decoding tag 0, shared across all instances of
     * this class.
     */
    static LiveGameMatchResultNotice cache_notice = new LiveGameMatchResultNotice();
    public LiveGameMatchResultNotice notice = null;

    public LiveGameMatchHeartbeatRsp() {
    }

    public LiveGameMatchHeartbeatRsp(LiveGameMatchResultNotice notice) {
        this.notice = notice;
    }

    public LiveGameMatchResultNotice getNotice() {
        return this.notice;
    }

    public void setNotice(LiveGameMatchResultNotice notice) {
        this.notice = notice;
    }

    /**
     * Equality rests only on notice, compared through JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LiveGameMatchHeartbeatRsp t = (LiveGameMatchHeartbeatRsp) o;
            return JceUtil.equals(this.notice, t.notice);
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

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Nothing is written when notice is null, so an empty reply encodes as a struct with no
        // fields.
        if (this.notice != null) {
            _os.write((JceStruct) this.notice, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so a stream without it does not make the read fail.
        this.notice = _is.read(cache_notice, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.notice, "notice");
    }

    public String className() {
        return "hcg.LiveGameMatchHeartbeatRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveGameMatchHeartbeatRsp";
    }
}
