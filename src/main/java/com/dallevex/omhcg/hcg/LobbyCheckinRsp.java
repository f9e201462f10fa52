/*
 * Wraps a map from Integer keys to UnclaimedAward values and encodes it as a single JCE field at
 * tag 0. writeTo leaves the tag out when the map is null. readFrom decodes it as optional using
 * the static cache_goodsDetail map, whose one sample entry gives the key and value types.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击签到返回
 */
public final class LobbyCheckinRsp extends JceStruct implements Cloneable
{
    /**
     * 签到奖列表
     */
    public Map<Integer, UnclaimedAward> goodsDetail = null;

    public LobbyCheckinRsp()
    {
    }

    public LobbyCheckinRsp(Map<Integer, UnclaimedAward> goodsDetail)
    {
        this.goodsDetail = goodsDetail;
    }

    public Map<Integer, UnclaimedAward> getGoodsDetail()
    {
        return goodsDetail;
    }

    public void setGoodsDetail(Map<Integer, UnclaimedAward> goodsDetail)
    {
        this.goodsDetail = goodsDetail;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Throws ClassCastException for a non-null object of another class; otherwise the two maps
        // are compared with JceUtil.equals.
        LobbyCheckinRsp lobbyCheckinRsp = (LobbyCheckinRsp) o;
        return (JceUtil.equals(this.goodsDetail, lobbyCheckinRsp.goodsDetail));
    }

    /**
     * Always returns 0 after printing a stack trace, so hash-based maps and sets see one hash for
     * every instance.
     */
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception e)
        {
            e.printStackTrace();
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
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.goodsDetail)
        {
            _os.write(this.goodsDetail, 0);
        }
    }

    /**
     * Shared by all instances and filled once by the static block; the key 0 and the empty
     * UnclaimedAward serve as type samples for decoding.
     */
    static Map<Integer, UnclaimedAward> cache_goodsDetail = new HashMap<>();

    static
    {
        int _key0 = 0;
        UnclaimedAward _value0 = new UnclaimedAward();
        cache_goodsDetail.put(_key0, _value0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The cast is unchecked because this read overload returns Object.
        this.goodsDetail = (Map<Integer, UnclaimedAward>) _is.read((Object) cache_goodsDetail, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goodsDetail, "goodsDetail");
    }

    public String className()
    {
        return "hcg.LobbyCheckinRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.LobbyCheckinRsp";
    }
}
