/*
 * Wraps a protocol name and its payload string as a two-field JCE struct for room pushes. writeTo
 * puts protocolName at tag 0 and data at tag 1, and readFrom reads them back by the same tags.
 * display prints both for logs. Neither field is required on the wire, so either one may be absent
 * when read.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 房间推送消息
 */
public final class RoomBroadcastNotice extends JceStruct implements Cloneable {

    /**
     * Names the protocol that the data string belongs to; carried at tag 0.
     */
    public String protocolName = "";

    public String data = "";

    public RoomBroadcastNotice() {
    }

    public RoomBroadcastNotice(String protocolName, String data) {
        this.protocolName = protocolName;
        this.data = data;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        RoomBroadcastNotice t = (RoomBroadcastNotice) o;

        return (JceUtil.equals(this.protocolName, t.protocolName) && JceUtil.equals(this.data, t.data));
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
        // Null strings are skipped, not written, so passing a null to the two-argument constructor
        // yields a message without that tag.
        if (null != this.protocolName) {
            _os.write(this.protocolName, 0);
        }

        if (null != this.data) {
            _os.write(this.data, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Both reads pass false, so a message without tag 0 or tag 1 does not fail here; the field
        // takes whatever readString returns for a missing tag.
        this.protocolName = _is.readString(0, false);

        this.data = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.protocolName, "protocolName");
        _ds.display(this.data, "data");
    }

    public String className() {
        return "hcg.RoomBroadcastNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomBroadcastNotice";
    }
}
