/*
 * Bundles a room id with a stream code and a stream key and converts them to and from JCE bytes
 * under tags 0, 1 and 2. Encoding and decoding walk the fields in the same tag order, and display
 * renders them by name for logs. The setters and the public fields are two ways to reach the same
 * three values, and they hold no further state.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeStopMixStreamReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;

    public String sStreamCode = "";

    public String sStreamKey = "";

    public YomeStopMixStreamReq() {
    }

    /**
     * Copies the three arguments into the fields unchecked. A null code or key is accepted and
     * simply omitted when writing.
     */
    public YomeStopMixStreamReq(long lRoomId, String sStreamCode, String sStreamKey) {
        this.lRoomId = lRoomId;
        this.sStreamCode = sStreamCode;
        this.sStreamKey = sStreamKey;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSStreamCode() {
        return sStreamCode;
    }

    public void setSStreamCode(String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }

    public String getSStreamKey() {
        return sStreamKey;
    }

    public void setSStreamKey(String sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        YomeStopMixStreamReq t = (YomeStopMixStreamReq) o;
        // Every one of the three fields takes part, so differing only in stream key is enough to
        // make two requests unequal.
        return (
                JceUtil.equals(lRoomId, t.lRoomId)
                        && JceUtil.equals(sStreamCode, t.sStreamCode)
                        && JceUtil.equals(sStreamKey, t.sStreamKey)
        );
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // The room id is written unconditionally. The strings are written only when non-null,
        // which is why a null one comes back through readFrom differently from an empty one.
        _os.write(lRoomId, 0);
        if (null != sStreamCode) {
            _os.write(sStreamCode, 1);
        }
        if (null != sStreamKey) {
            _os.write(sStreamKey, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With required set to false, none of these reads demands its tag. The room id falls back
        // to the value it already holds.
        this.lRoomId = _is.read(lRoomId, 0, false);
        this.sStreamCode = _is.readString(1, false);
        this.sStreamKey = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sStreamCode, "sStreamCode");
        _ds.display(sStreamKey, "sStreamKey");
    }

    public String className() {
        return "hcg.YomeStopMixStreamReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeStopMixStreamReq";
    }
}
