/*
 * Carries a request for a user's grade lists, identified only by a UserId struct at tag 0. writeTo
 * omits the tag when tId is null, and readFrom decodes it with the static cache_tId as the type
 * template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserGradeListsReq extends JceStruct implements Cloneable
{
    static UserId cache_tId = new UserId();
    /**
     * Null by default, so a request built with the no-argument constructor serializes to an empty
     * struct.
     */
    public UserId tId = null;
    
    public GetUserGradeListsReq()
    {
    }
    
    public GetUserGradeListsReq(final UserId tId)
    {
        this.tId = tId;
    }
    
    public UserId getTId()
    {
        return this.tId;
    }
    
    public void setTId(final UserId tId)
    {
        this.tId = tId;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        final GetUserGradeListsReq getUserGradeListsReq = (GetUserGradeListsReq)o;
        // Only tId decides equality, compared through JceUtil.equals.
        return JceUtil.equals(this.tId, getUserGradeListsReq.tId);
    }
    
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }
    
    @Override
    public Object clone()
    {
        Object clone = null;
        try
        {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream)
    {
        if (this.tId != null)
        {
            jceOutputStream.write(this.tId, 0);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream)
    {
        // Tag 0 is optional; the cached UserId is only a template, and the decoded result replaces
        // the field.
        this.tId = jceInputStream.read(GetUserGradeListsReq.cache_tId, 0, false);
    }
    
    @Override
    public void display(final StringBuilder sb, final int n)
    {
        new JceDisplayer(sb, n).display(this.tId, "tId");
    }
    
    public String className()
    {
        return "hcg.GetUserGradeListsReq";
    }
    
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetUserGradeListsReq";
    }
}
