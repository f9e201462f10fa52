/*
 * Response struct with a single LivePkFamilyInfo under JCE tag 0. writeTo emits it when it is
 * non-null, and readFrom decodes it, using the static cache_pkFamilyInfo as the type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPkFamilyInfoRsp extends JceStruct
        implements Cloneable
{

    public GetPkFamilyInfoRsp()
    {
        // With the null default, writeTo produces no fields until pkFamilyInfo is set.
        pkFamilyInfo = null;
    }

    public GetPkFamilyInfoRsp(LivePkFamilyInfo pkFamilyInfo)
    {
        this.pkFamilyInfo = null;
        this.pkFamilyInfo = pkFamilyInfo;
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

    /**
     * Appends pkFamilyInfo under its name at nesting level i.
     */
    public void display(StringBuilder builder, int i)
    {
        (new JceDisplayer(builder, i)).display(pkFamilyInfo, "pkFamilyInfo");
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if(obj == null)
        {
            result = false;
        } else
        {
            GetPkFamilyInfoRsp rsp = (GetPkFamilyInfoRsp)obj;
            // Equality depends on pkFamilyInfo alone, compared through JceUtil.equals.
            result = JceUtil.equals(pkFamilyInfo, rsp.pkFamilyInfo);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPkFamilyInfoRsp";
    }

    public LivePkFamilyInfo getPkFamilyInfo()
    {
        return pkFamilyInfo;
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
        // The template tells the stream which struct to decode; the false flag means a stream
        // lacking tag 0 does not throw.
        pkFamilyInfo = stream.read(cache_pkFamilyInfo, 0, false);
    }

    public void setPkFamilyInfo(LivePkFamilyInfo pkFamilyInfo)
    {
        this.pkFamilyInfo = pkFamilyInfo;
    }

    public String className()
    {
        return "hcg.GetPkFamilyInfoRsp";
    }

    public void writeTo(JceOutputStream stream)
    {
        // When pkFamilyInfo is null, tag 0 is omitted, so a reader of this output finds the tag
        // absent.
        if(pkFamilyInfo != null)
        {
            stream.write(pkFamilyInfo, 0);
        }
    }

    public LivePkFamilyInfo pkFamilyInfo;
    /**
     * One LivePkFamilyInfo shared by every instance, built in the static block and used only as
     * the decoding template.
     */
    static LivePkFamilyInfo cache_pkFamilyInfo;

    static 
    {
        cache_pkFamilyInfo = new LivePkFamilyInfo();
    }
}
