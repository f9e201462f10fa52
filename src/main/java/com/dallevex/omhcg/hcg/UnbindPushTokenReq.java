/*
 * Builds a request that carries a UserId and an integer device type and converts it to and from
 * the JCE tagged format. The UserId goes under tag 0 as a nested struct and the device type goes
 * under tag 1. readFrom uses a shared static UserId as the type template for tag 0. writeTo and
 * readFrom must use the same tag numbers.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UnbindPushTokenReq extends JceStruct implements Cloneable {

    /**
     * Null by default, so a request built with the no-argument constructor writes only tag 1.
     */
    public UserId tId = null;
    public int deviceType = 0; 
    public UnbindPushTokenReq()
    {
    }
    public UnbindPushTokenReq(UserId tId, int deviceType)
    {
        this.tId = tId;
        this.deviceType = deviceType;
    }
    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument of another class throws ClassCastException here.
        UnbindPushTokenReq t = (UnbindPushTokenReq) o;
        // Comparing tId through JceUtil relies on UserId's own equality.
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(deviceType, t.deviceType));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Prints a stack trace on every call and returns 0 for all instances.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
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

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null tId is skipped, so tag 0 is absent and the reader falls back on its not-required
        // handling.
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        _os.write(deviceType, 1);
    }

    /**
     * This single static instance is shared by every readFrom call as the template that tells the
     * reader the struct type at tag 0.
     */
    static UserId cache_tId = new UserId();
    static int cache_deviceType = 0;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // required is false, so a stream without tag 0 does not fail the read.
        this.tId = _is.read(cache_tId, 0, false);
        this.deviceType = _is.read(this.deviceType, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(deviceType, "deviceType");
    }
    public String className(){
        return "hcg.UnbindPushTokenReq";
    }
    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.UnbindPushTokenReq";
    }
}
