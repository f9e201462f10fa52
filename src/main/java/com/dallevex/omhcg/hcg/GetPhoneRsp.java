/*
 * Response struct holding one phone string under JCE tag 0; writeTo encodes it and readFrom
 * decodes it, so the two must agree on that tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPhoneRsp extends JceStruct
        implements Cloneable
{

    public GetPhoneRsp()
    {
        // The empty-string default gives a new instance a non-null sPhone, so writeTo emits tag 0
        // unless a caller sets the field to null.
        sPhone = "";
    }

    public GetPhoneRsp(String sPhone)
    {
        this.sPhone = "";
        this.sPhone = sPhone;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException exception)
        {
        }
        return obj;
    }

    public void display(StringBuilder builder, int i)
    {
        (new JceDisplayer(builder, i)).display(sPhone, "sPhone");
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if(obj == null)
        {
            result = false;
        } else
        {
            GetPhoneRsp rsp = (GetPhoneRsp)obj;
            // Compares the two strings through JceUtil.equals.
            result = JceUtil.equals((Object) sPhone, (Object) rsp.sPhone);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPhoneRsp";
    }

    public String getSPhone()
    {
        return sPhone;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream stream)
    {
        // A string needs no template instance, so readString takes only the tag; the read is
        // optional, so a missing tag 0 does not throw.
        sPhone = stream.readString(0, false);
    }

    public void setSPhone(String sPhone)
    {
        this.sPhone = sPhone;
    }

    public String className()
    {
        return "hcg.GetPhoneRsp";
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null sPhone skips tag 0 entirely rather than writing an empty string.
        if(sPhone != null)
        {
            stream.write(sPhone, 0);
        }
    }

    public String sPhone;
}
