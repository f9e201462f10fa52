/*
 * Describes one message as a JCE struct with six fields under tags 0 to 5: message id, sender and
 * receiver uid, data type, a raw byte payload and a time value. The fields are written and read in
 * tag order, and only the byte payload may be left out. Identity rests on lMsgId alone: equals,
 * hashCode and compareTo look at no other field, so sorting, hashing and equality tests agree.
 * Instances are nested in IMMsgSession lists and inside IMMsgSendRsp.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class IMMsgItem extends JceStruct implements Cloneable, Comparable<IMMsgItem> {
    public long lMsgId = 0L;
    public long lSndrUid = 0L;
    public long lRcvrUid = 0L;
    public int iDataType = 0;
    public byte[] vData = null;
    public long lTime = 0L;

    public IMMsgItem() {
        setLMsgId(this.lMsgId);
        setLSndrUid(this.lSndrUid);
        setLRcvrUid(this.lRcvrUid);
        setIDataType(this.iDataType);
        setVData(this.vData);
        setLTime(this.lTime);
    }

    public IMMsgItem(long lMsgId, long lSndrUid, long lRcvrUid, int iDataType, byte[] vData, long lTime) {
        setLMsgId(lMsgId);
        setLSndrUid(lSndrUid);
        setLRcvrUid(lRcvrUid);
        setIDataType(iDataType);
        setVData(vData);
        setLTime(lTime);
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public long getLSndrUid() {
        return this.lSndrUid;
    }

    public void setLSndrUid(long lSndrUid) {
        this.lSndrUid = lSndrUid;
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

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    /**
     * Orders items by lMsgId only; for items with ids 3 and 7 the result comes from
     * JceUtil.compareTo(3, 7), and two items that share an id compare as 0 whatever their payloads
     * or times.
     */
    @Override
    public int compareTo(IMMsgItem t) {
        int ret = 0;
        ret = JceUtil.compareTo(this.lMsgId, t.lMsgId);
        if (0 != ret) {
            return ret;
        }
        return ret;
    }

    /**
     * Equality follows the same key as compareTo. For example, two items with lMsgId 42 but
     * different lTime or vData are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IMMsgItem cmd = (IMMsgItem) o;
        return JceUtil.equals(this.lMsgId, cmd.lMsgId);
    }

    /**
     * Hashes only lMsgId, which keeps hashCode consistent with equals. Items that are equal
     * therefore fall into the same bucket of a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMsgId)});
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
     * vData is the only field that may be absent. The five primitive fields are written every
     * time, even when they hold 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMsgId, 0);
        _os.write(this.lSndrUid, 1);
        _os.write(this.lRcvrUid, 2);
        _os.write(this.iDataType, 3);
        if (null != this.vData) {
            _os.write(this.vData, 4);
        }
        _os.write(this.lTime, 5);
    }

    /**
     * One-byte template array that tells the stream to decode tag 4 as a byte array. It is built
     * on the first readFrom and shared by every instance.
     */
    static byte[] cache_vData;

    public void readFrom(JceInputStream _is) {
        this.lMsgId = _is.read(this.lMsgId, 0, false);
        this.lSndrUid = _is.read(this.lSndrUid, 1, false);
        this.lRcvrUid = _is.read(this.lRcvrUid, 2, false);
        this.iDataType = _is.read(this.iDataType, 3, false);
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = (byte) 0;
        }
        this.vData = _is.read(cache_vData, 4, false);
        this.lTime = _is.read(this.lTime, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lMsgId, "lMsgId");
        _ds.display(this.lSndrUid, "lSndrUid");
        _ds.display(this.lRcvrUid, "lRcvrUid");
        _ds.display(this.iDataType, "iDataType");
        _ds.display(this.vData, "vData");
        _ds.display(this.lTime, "lTime");
    }

    public String className() {
        return "Show.IMMsgItem";
    }

    public String fullClassName() {
        return "com.duowan.Show.IMMsgItem";
    }
}
