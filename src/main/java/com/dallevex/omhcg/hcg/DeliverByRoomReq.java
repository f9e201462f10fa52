/*
 * Carries a room-targeted message request as a JCE struct. writeTo encodes each field under a
 * fixed numeric tag and readFrom decodes the same tags back into the fields, so the two must stay
 * in step. Fields are public and are also exposed through plain getters and setters. display,
 * equals and the full constructor walk the fields in tag order, not declaration order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DeliverByRoomReq extends JceStruct implements Cloneable {
    /**
     * Type template passed to the byte-array read in readFrom. The static block gives it a
     * one-element array so the decoder has a concrete byte[] to match against tag 4.
     */
    static byte[] cache_bMsg;
    public long lAppid = 0;
    public long lRoomId = 0;
    public byte[] bMsg = null;
    public int iUri = 0;
    public String sMsg = "";

    public String className() {
        return "hcg.DeliverByRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.DeliverByRoomReq";
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sMsg, "sMsg");
        displayer.display(this.iUri, "iUri");
        displayer.display(this.lAppid, "lAppid");
        displayer.display(this.bMsg, "bMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DeliverByRoomReq tmp = (DeliverByRoomReq) o;
        if (!JceUtil.equals(this.lRoomId, tmp.lRoomId) || !JceUtil.equals((Object) this.sMsg, (Object) tmp.sMsg) || !JceUtil.equals(this.iUri, tmp.iUri) || !JceUtil.equals(this.lAppid, tmp.lAppid) || !JceUtil.equals((Object) this.bMsg, (Object) tmp.bMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public DeliverByRoomReq() {
    }

    /**
     * Parameters follow tag order: lRoomId is tag 0 and bMsg is tag 4. The two long ids sit in the
     * first and fourth positions, so a swap compiles without error.
     */
    public DeliverByRoomReq(long lRoomId, String sMsg, int iUri, long lAppid, byte[] bMsg) {
        this.lRoomId = lRoomId;
        this.sMsg = sMsg;
        this.iUri = iUri;
        this.lAppid = lAppid;
        this.bMsg = bMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 fix the wire layout, and changing any tag breaks decoding by peers that use
        // the other numbering. Null reference fields are skipped rather than written, so a reader
        // finds that tag absent.
        _os.write(this.lRoomId, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        _os.write(this.iUri, 2);
        _os.write(this.lAppid, 3);
        if (this.bMsg != null) {
            _os.write(this.bMsg, 4);
        }
    }

    static {
        byte[] bytes = new byte[1];
        cache_bMsg = bytes;
        bytes[0] = (byte) 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional. For primitives the current value is passed in and returned
        // unchanged when the tag is missing, so a field the sender left out keeps its default of
        // 0.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.sMsg = _is.readString(1, false);
        this.iUri = _is.read(this.iUri, 2, false);
        this.lAppid = _is.read(this.lAppid, 3, false);
        // cache_bMsg only tells the decoder to expect a byte array at tag 4.
        this.bMsg = _is.read(cache_bMsg, 4, false);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public int getIUri() {
        return this.iUri;
    }

    public void setIUri(int iUri) {
        this.iUri = iUri;
    }

    public long getLAppid() {
        return this.lAppid;
    }

    public void setLAppid(long lAppid) {
        this.lAppid = lAppid;
    }

    public byte[] getBMsg() {
        return this.bMsg;
    }

    public void setBMsg(byte[] bMsg) {
        this.bMsg = bMsg;
    }
}
