/*
 * Request struct pairing a uid with a raw byte array, encoded as JCE tags 0 and 1. writeTo writes
 * data only when it is non-null. readFrom decodes it using the static one-byte cache_data array as
 * its type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PassThroughSendDataReq extends JceStruct implements Cloneable
{
    public long uid = 0L;

    public byte[] data = null;

    public PassThroughSendDataReq()
    {
    }

    public PassThroughSendDataReq(long uid, byte[] data)
    {
        this.uid = uid;
        this.data = data;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * The byte array is passed to JceUtil as an Object. The argument is cast without a type check.
     */
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        PassThroughSendDataReq t = (PassThroughSendDataReq) o;
        return (
                JceUtil.equals(uid, t.uid)
                        && JceUtil.equals((Object) data, (Object) t.data)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone refers to the same byte array, so writing into it through one
     * instance changes the other.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * When data is null, the output carries only tag 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        if (data != null) {
            _os.write(data, 1);
        }
    }

    /**
     * Shared static array passed to the stream so that tag 1 is decoded as a byte array.
     */
    static byte[] cache_data;

    static
    {
        byte[] arrayOfByte = new byte[1];
        arrayOfByte[0] = 0;
        cache_data = arrayOfByte;
    }

    /**
     * uid keeps its current value when tag 0 is missing. The tags read here must match those in
     * writeTo.
     */
    public void readFrom(JceInputStream _is)
    {
        uid = _is.read(uid, 0, false);
        data = _is.read(cache_data, 1, false);
    }

    /**
     * Appends uid and data, each labelled by name, at the given indentation level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(data, "data");
    }

    public String className() {
        return "hcg.PassThroughSendDataReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PassThroughSendDataReq";
    }
}
