/*
 * Carries a request to send one message as a JCE struct under tags 0 to 5. It holds the sender's
 * UserId, the receiver uid, a data type, a raw byte payload, a client-side message id and a
 * string-to-string property map. writeTo skips the three reference fields when they are null.
 * readFrom decodes every field as optional, using static templates that are built on the first
 * read and shared by all instances. equals compares all six fields. IMMsgSendRsp also has an
 * lClientMsgId field, under its tag 2.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class IMMsgSendReq extends JceStruct implements Cloneable {
    public UserId tUserId = null;
    public long lRcvrUid = 0L;
    public int iDataType = 0;
    public byte[] vData = null;
    public long lClientMsgId = 0L;
    public Map<String, String> mMsgProperty = null;

    public IMMsgSendReq() {
        setTUserId(this.tUserId);
        setLRcvrUid(this.lRcvrUid);
        setIDataType(this.iDataType);
        setVData(this.vData);
        setLClientMsgId(this.lClientMsgId);
        setMMsgProperty(this.mMsgProperty);
    }

    public IMMsgSendReq(UserId tUserId, long lRcvrUid, int iDataType, byte[] vData, long lClientMsgId, Map<String, String> mMsgProperty) {
        setTUserId(tUserId);
        setLRcvrUid(lRcvrUid);
        setIDataType(iDataType);
        setVData(vData);
        setLClientMsgId(lClientMsgId);
        setMMsgProperty(mMsgProperty);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRcvrUid() {
        return this.lRcvrUid;
    }

    public void setLRcvrUid(long lRcvrUid) {
        this.lRcvrUid = lRcvrUid;
    }

    public int getIDataType() {
        return this.iDataType;
    }

    public void setIDataType(int iDataType) {
        this.iDataType = iDataType;
    }

    public byte[] getVData() {
        return this.vData;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    public long getLClientMsgId() {
        return this.lClientMsgId;
    }

    public void setLClientMsgId(long lClientMsgId) {
        this.lClientMsgId = lClientMsgId;
    }

    public Map<String, String> getMMsgProperty() {
        return this.mMsgProperty;
    }

    public void setMMsgProperty(Map<String, String> mMsgProperty) {
        this.mMsgProperty = mMsgProperty;
    }

    /**
     * Compares every field, including the sender, the payload and the property map. Two requests
     * that differ only in one map entry are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IMMsgSendReq cmd = (IMMsgSendReq) o;
        return JceUtil.equals(this.tUserId, cmd.tUserId) &&
               JceUtil.equals(this.lRcvrUid, cmd.lRcvrUid) &&
               JceUtil.equals(this.iDataType, cmd.iDataType) &&
               JceUtil.equals((Object) this.vData, (Object) cmd.vData) &&
               JceUtil.equals(this.lClientMsgId, cmd.lClientMsgId) &&
               JceUtil.equals(this.mMsgProperty, cmd.mMsgProperty);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Tags 0, 3 and 5 are left out when their references are null. Tags 1, 2 and 4 hold primitives
     * and are written every time. So a request with only lRcvrUid, iDataType and lClientMsgId set
     * encodes three fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lRcvrUid, 1);
        _os.write(this.iDataType, 2);
        if (null != this.vData) {
            _os.write(this.vData, 3);
        }
        _os.write(this.lClientMsgId, 4);
        if (null != this.mMsgProperty) {
            _os.write(this.mMsgProperty, 5);
        }
    }

    /**
     * Type templates for readFrom: a fresh UserId for tag 0, a one-byte array for tag 3 and a map
     * with one entry for tag 5. The stream uses them to learn which types to decode.
     */
    static UserId cache_tUserId;
    static byte[] cache_vData;
    static Map<String, String> cache_mMsgProperty;

    /**
     * Reads the fields in the same tag order as writeTo. Every read is optional, so an encoded
     * request missing the map or the payload still yields the other fields.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lRcvrUid = _is.read(this.lRcvrUid, 1, false);
        this.iDataType = _is.read(this.iDataType, 2, false);
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = (byte) 0;
        }
        this.vData = _is.read(cache_vData, 3, false);
        this.lClientMsgId = _is.read(this.lClientMsgId, 4, false);
        // The single placeholder entry gives the stream a sample key and value to infer the map's
        // String-to-String types from. Removing it would leave the stream with no element to infer
        // them from.
        if (cache_mMsgProperty == null) {
            cache_mMsgProperty = new HashMap<String, String>();
            cache_mMsgProperty.put("", "");
        }
        this.mMsgProperty = (Map<String, String>) _is.read((Object) cache_mMsgProperty, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lRcvrUid, "lRcvrUid");
        _ds.display(this.iDataType, "iDataType");
        _ds.display(this.vData, "vData");
        _ds.display(this.lClientMsgId, "lClientMsgId");
        _ds.display(this.mMsgProperty, "mMsgProperty");
    }

    public String className() {
        return "Show.IMMsgSendReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.IMMsgSendReq";
    }
}
