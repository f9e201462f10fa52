/*
 * Carries a request for one competition's details: the caller's UserId under tag 0 and the
 * competition id under tag 1. writeTo and readFrom must agree on both tag numbers. readFrom hands
 * the static cache_tId prototype to the stream so it knows what type to decode tag 0 into.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CompetitionDetailReq extends JceStruct implements Cloneable
{
    /**
     * Shared by all instances. readFrom passes it to the stream but assigns the decoded result to
     * tId, not to this field.
     */
    static UserId cache_tId = new UserId();
    /// <summary>
    /// 用户Id
    /// </summary>
    public UserId tId = null;

    /// <summary>
    /// 赛事id
    /// </summary>
    public long competitionId = 0L;


    public CompetitionDetailReq()
    {
    }

    /**
     * Keeps the given UserId reference as it is. If it is null, writeTo leaves tag 0 out.
     */
    public CompetitionDetailReq(UserId tId, long competitionId)
    {
        this.tId = tId;
        this.competitionId = competitionId;
    }


    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getCompetitionId()
    {
        return competitionId;
    }

    public void setCompetitionId(long competitionId)
    {
        this.competitionId = competitionId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (null == o) return false;
        CompetitionDetailReq other = (CompetitionDetailReq)o;
        return (
              JceUtil.equals(tId, other.tId)
            &&JceUtil.equals(competitionId, other.competitionId)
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
            return 0;
        }
    }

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

    public void writeTo(JceOutputStream _os)
    {
        // A null tId is skipped, so tag 0 is absent on the wire.
        if (null != tId)
        {
            _os.write(tId, 0);
        }
        _os.write(competitionId, 1);
    }


    public void readFrom(JceInputStream _is)
    {
        // The implicit cast to UserId relies on the value read for number 0 being built from
        // cache_tId.
        this.tId = _is.read(cache_tId, 0, false);
        // competitionId keeps its current value when tag 1 is missing from the stream.
        this.competitionId = _is.read(competitionId, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(competitionId, "competitionId");
    }

    public String className()
    {
        return "hcg.CompetitionDetailReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CompetitionDetailReq";
    }
}
