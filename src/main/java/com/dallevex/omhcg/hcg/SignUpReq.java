/*
 * Wraps a sign-up request: a UserId tId and a competitionId, encoded in JCE form as tags 0 and 1.
 * writeTo skips tId when it is null. readFrom uses the static cache_tId as the template for
 * decoding tag 0, and reads competitionId with its current value as the fallback. equals compares
 * both fields and display prints them, so the class is a plain data carrier with no behaviour
 * beyond encoding.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SignUpReq extends JceStruct
  implements Cloneable
{

    public SignUpReq()
    {
        tId = null;
        competitionId = 0L;
    }

    /**
     * The defaults are assigned before the arguments, so the end state depends only on userid and
     * competitionId.
     */
    public SignUpReq(UserId userid, long competitionId)
    {
        this.tId = null;
        this.competitionId = 0L;
        this.tId = userid;
        this.competitionId = competitionId;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public long getCompetitionId()
    {
        return competitionId;
    }

    public void setCompetitionId(long competitionId)
    {
        this.competitionId = competitionId;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            SignUpReq signupreq = (SignUpReq)obj;
            return JceUtil.equals(tId, signupreq.tId) && JceUtil.equals(competitionId, signupreq.competitionId);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
        }
        return obj;
    }

    /**
     * competitionId is always written as tag 1; a null tId simply produces a message with no tag
     * 0.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (tId != null)
        {
            jceoutputstream.write(tId, 0);
        }
        jceoutputstream.write(competitionId, 1);
    }

    static UserId cache_tId;

    static 
    {
        cache_tId = new UserId();
    }

    public UserId tId;
    public long competitionId;

    /**
     * Both reads pass false for "required", so a buffer holding only tag 1 still decodes. In that
     * case tId comes back from the stream as it reports an absent struct.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        tId = jceinputstream.read(cache_tId, 0, false);
        competitionId = jceinputstream.read(competitionId, 1, false);
    }

    /**
     * Both fields are printed at indent level i in tag order.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(competitionId, "competitionId");
    }

    public String className()
    {
        return "hcg.SignUpReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.SignUpReq";
    }
}
