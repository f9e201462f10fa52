/*
 * Carries a request for a user's grade privileges, identified by a UserId struct, a seq string and
 * a numeric uid. writeTo emits tId at tag 0 only when it is non-null and always writes seq and uid
 * at tags 1 and 2. readFrom treats tag 0 as optional but passes true for tags 1 and 2. A stream
 * without seq or uid therefore fails to decode instead of falling back to defaults.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserGradePrivilegeReq extends JceStruct implements Cloneable
{
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Defaults to empty so that writeTo, which writes tag 1 unconditionally, has a string to emit
     * on a fresh request.
     */
    public String seq = "";
    public long uid = 0L;
    
    public GetUserGradePrivilegeReq()
    {
    }
    
    public GetUserGradePrivilegeReq(final UserId tId, final String seq, final long uid)
    {
        this.tId = tId;
        this.seq = seq;
        this.uid = uid;
    }
    
    public UserId getTId()
    {
        return this.tId;
    }
    
    public void setTId(final UserId tId)
    {
        this.tId = tId;
    }
    
    public String getSeq()
    {
        return this.seq;
    }
    
    public void setSeq(final String seq)
    {
        this.seq = seq;
    }
    
    public long getUid()
    {
        return this.uid;
    }
    
    public void setUid(final long uid)
    {
        this.uid = uid;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        final GetUserGradePrivilegeReq getUserGradePrivilegeReq = (GetUserGradePrivilegeReq)o;
        // All three fields take part, so two requests with the same tId and seq but uids 5 and 6
        // are unequal.
        return JceUtil.equals(this.tId, getUserGradePrivilegeReq.tId) && JceUtil.equals((Object)this.seq, (Object)getUserGradePrivilegeReq.seq) && JceUtil.equals(this.uid, getUserGradePrivilegeReq.uid);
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
        // seq and uid are written without a null check, matching their required status in
        // readFrom.
        jceOutputStream.write(this.seq, 1);
        jceOutputStream.write(this.uid, 2);
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream)
    {
        this.tId = jceInputStream.read(GetUserGradePrivilegeReq.cache_tId, 0, false);
        // Passing true makes tag 1 mandatory, so the read fails when the tag is missing rather
        // than leaving the field empty.
        this.seq = jceInputStream.readString(1, true);
        // The current uid is passed as the default, but because the tag is required, a missing tag
        // 2 still fails.
        this.uid = jceInputStream.read(this.uid, 2, true);
    }
    
    @Override
    public void display(final StringBuilder sb, final int n)
    {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.seq, "seq");
        jceDisplayer.display(this.uid, "uid");
    }
    
    public String className()
    {
        return "hcg.GetUserGradePrivilegeReq";
    }
    
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetUserGradePrivilegeReq";
    }
}
