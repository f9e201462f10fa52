/*
 * Carries a UserId and an integer status for JCE transport, with the UserId under tag 0 and the
 * status under tag 1. writeTo skips a null UserId. readFrom decodes it through the shared static
 * cache_tId template and reads the status with its current value as the default. equals compares
 * both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateCharmCalculatorReq extends JceStruct implements Cloneable {

    /**
     * Starts null, so a request built with the no-argument constructor writes only the status.
     */
    public UserId tId = null;
    public int status = 0; 
    public UpdateCharmCalculatorReq()
    {
    }
    public UpdateCharmCalculatorReq(UserId tId, int status)
    {
        this.tId = tId;
        this.status = status;
    }
    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument of another class throws ClassCastException at this cast.
        UpdateCharmCalculatorReq t = (UpdateCharmCalculatorReq) o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(status, t.status));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Each call prints this stack trace and returns 0, so the hash never depends on tId or
            // status.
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
        // Skipping a null tId leaves tag 0 absent from the stream.
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        _os.write(status, 1);
    }

    /**
     * One static instance is shared by all readFrom calls as the template for tag 0's type.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.tId = _is.read(cache_tId, 0, false);
        // required is false, so a missing tag 1 keeps status at its current value.
        this.status = _is.read(this.status, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(status, "status");
    }
    public String className(){
        return "hcg.UpdateCharmCalculatorReq";
    }
    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.UpdateCharmCalculatorReq";
    }
}
