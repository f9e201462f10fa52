/*
 * Carries a request naming a game, a rank type, a user id and a country code, encoded as a JCE
 * struct. writeTo puts gameId, rankType and uid at tags 0, 1 and 2, and puts countryCode at tag 3
 * only when it is non-null. readFrom reads the same tags back in the same order, so the tag
 * numbers in the two methods must stay matched. Each field is public and also reachable through a
 * getter and setter, and display renders all four fields for debug output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserGameRankReq extends JceStruct implements Cloneable
{
    static int cache_rankType;
    public int gameId = 0;
    public int rankType = 0;
    public long uid = 0L;
    public String countryCode = "";
    
    public GetUserGameRankReq()
    {
    }
    
    public GetUserGameRankReq(final int gameId, final int rankType, final long uid, final String countryCode)
    {
        this.gameId = gameId;
        this.rankType = rankType;
        this.uid = uid;
        this.countryCode = countryCode;
    }
    
    public int getGameId()
    {
        return this.gameId;
    }
    
    public void setGameId(final int gameId)
    {
        this.gameId = gameId;
    }
    
    public int getRankType()
    {
        return this.rankType;
    }
    
    public void setRankType(final int rankType)
    {
        this.rankType = rankType;
    }
    
    public long getUid()
    {
        return this.uid;
    }
    
    public void setUid(final long uid)
    {
        this.uid = uid;
    }
    
    public String getCountryCode()
    {
        return this.countryCode;
    }
    
    public void setCountryCode(final String countryCode)
    {
        this.countryCode = countryCode;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        final GetUserGameRankReq getUserGameRankReq = (GetUserGameRankReq)o;
        // Equality compares all four fields through JceUtil.equals, the numbers by value and
        // countryCode as an object.
        return JceUtil.equals(this.gameId, getUserGameRankReq.gameId) && JceUtil.equals(this.rankType, getUserGameRankReq.rankType) && JceUtil.equals(this.uid, getUserGameRankReq.uid) && JceUtil.equals((Object)this.countryCode, (Object)getUserGameRankReq.countryCode);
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
        jceOutputStream.write(this.gameId, 0);
        jceOutputStream.write(this.rankType, 1);
        jceOutputStream.write(this.uid, 2);
        // A null countryCode is left out of the stream, so tag 3 is absent and a reader gets no
        // value for it.
        if (this.countryCode != null)
        {
            jceOutputStream.write(this.countryCode, 3);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream)
    {
        // Passing the current field as the default keeps that value when the tag is absent. The
        // false argument makes every tag optional, so a partial stream still decodes.
        this.gameId = jceInputStream.read(this.gameId, 0, false);
        this.rankType = jceInputStream.read(this.rankType, 1, false);
        this.uid = jceInputStream.read(this.uid, 2, false);
        // Unlike the numeric reads, this one passes no current value to fall back on.
        this.countryCode = jceInputStream.readString(3, false);
    }
    
    @Override
    public void display(final StringBuilder sb, final int n)
    {
        // Each display call appends one field, labelled with its name, at indent level n.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.rankType, "rankType");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.countryCode, "countryCode");
    }
    
    public String className()
    {
        // className gives the short JCE-style name, while fullClassName returns the Java package
        // path.
        return "hcg.GetUserGameRankReq";
    }
    
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetUserGameRankReq";
    }
}
