/*
 * Carries the reply for a user's game rank: the echoed game, rank type and country code, plus a
 * nested UserScoreRank struct. writeTo always emits gameId and rankType at tags 0 and 1, and emits
 * the nested struct and countryCode at tags 2 and 3 only when they are non-null. readFrom decodes
 * the same four tags in order. Every decode shares the static cache_userScoreRank instance as the
 * template that tells the input stream which struct type sits at tag 2.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserGameRankRsp extends JceStruct implements Cloneable
{
    static int cache_rankType;
    /**
     * Created once per class load and reused by every readFrom; this class never writes to it or
     * exposes it.
     */
    static UserScoreRank cache_userScoreRank = new UserScoreRank();
    public int gameId = 0;
    public int rankType = 0;
    /**
     * Null until set or decoded, so callers must check it before reading its members.
     */
    public UserScoreRank userScoreRank = null;
    public String countryCode = "";
    
    public GetUserGameRankRsp()
    {
    }
    
    public GetUserGameRankRsp(final int gameId, final int rankType, final UserScoreRank userScoreRank, final String countryCode)
    {
        this.gameId = gameId;
        this.rankType = rankType;
        this.userScoreRank = userScoreRank;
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
    
    public UserScoreRank getUserScoreRank()
    {
        return this.userScoreRank;
    }
    
    public void setUserScoreRank(final UserScoreRank userScoreRank)
    {
        this.userScoreRank = userScoreRank;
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
        final GetUserGameRankRsp getUserGameRankRsp = (GetUserGameRankRsp)o;
        // The nested struct is compared through JceUtil.equals, so the result rests on
        // UserScoreRank's own equality.
        return JceUtil.equals(this.gameId, getUserGameRankRsp.gameId) && JceUtil.equals(this.rankType, getUserGameRankRsp.rankType) && JceUtil.equals(this.userScoreRank, getUserGameRankRsp.userScoreRank) && JceUtil.equals((Object)this.countryCode, (Object)getUserGameRankRsp.countryCode);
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
        // Skipping a null struct leaves tag 2 absent from the stream.
        if (this.userScoreRank != null)
        {
            jceOutputStream.write(this.userScoreRank, 2);
        }
        if (this.countryCode != null)
        {
            jceOutputStream.write(this.countryCode, 3);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream)
    {
        this.gameId = jceInputStream.read(this.gameId, 0, false);
        this.rankType = jceInputStream.read(this.rankType, 1, false);
        // The cached instance serves only as a type template; the field is assigned the value that
        // read returns.
        this.userScoreRank = jceInputStream.read(GetUserGameRankRsp.cache_userScoreRank, 2, false);
        this.countryCode = jceInputStream.readString(3, false);
    }
    
    @Override
    public void display(final StringBuilder sb, final int n)
    {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.rankType, "rankType");
        jceDisplayer.display(this.userScoreRank, "userScoreRank");
        jceDisplayer.display(this.countryCode, "countryCode");
    }
    
    public String className()
    {
        return "hcg.GetUserGameRankRsp";
    }
    
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetUserGameRankRsp";
    }
}
