/*
 * Wraps one operational message together with the server time it was sent, as a two-field JCE
 * struct. writeTo puts timestamp at tag 0 and the nested OfficalMsg at tag 1, skipping tag 1 when
 * it is null. readFrom reads both tags back and uses a shared static OfficalMsg as the type
 * template for tag 1.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 运营消息
 */
public final class OfficalMsgNotice extends JceStruct implements Cloneable {
    /**
     * 服务器发消息的时间
     */
    public long timestamp = 0;

    /**
     * 运营消息
     */
    public OfficalMsg officalMsg = null;

    public OfficalMsgNotice() {
    }

    /**
     * Keeps the given OfficalMsg reference, so later changes to that object show up in this
     * notice.
     */
    public OfficalMsgNotice(long timestamp, OfficalMsg officalMsg) {
        this.timestamp = timestamp;
        this.officalMsg = officalMsg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public OfficalMsg getOfficalMsg() {
        return officalMsg;
    }

    public void setOfficalMsg(OfficalMsg officalMsg) {
        this.officalMsg = officalMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        OfficalMsgNotice t = (OfficalMsgNotice) o;
        return (JceUtil.equals(timestamp, t.timestamp) &&
                JceUtil.equals(officalMsg, t.officalMsg));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(timestamp, 0);
        if (officalMsg != null) {
            _os.write(officalMsg, 1);
        }
    }

    /**
     * One template instance shared by every OfficalMsgNotice; readFrom hands it to the stream to
     * name the struct type at tag 1, and the value the stream returns is what lands in officalMsg.
     */
    static OfficalMsg cache_officalMsg = new OfficalMsg();

    public void readFrom(JceInputStream _is) {
        this.timestamp = _is.read(this.timestamp, 0, false);
        this.officalMsg = _is.read(cache_officalMsg, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(timestamp, "timestamp");
        _ds.display(officalMsg, "officalMsg");
    }

    public String className() {
        return "hcg.OfficalMsgNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OfficalMsgNotice";
    }
}
