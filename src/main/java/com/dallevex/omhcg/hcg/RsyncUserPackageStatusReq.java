/*
 * Pairs a user identity with a list of goods ids as a JCE request struct. writeTo emits the UserId
 * at tag 0 and the list at tag 1, each only when non-null, so a default instance encodes to no
 * fields at all. readFrom reads both tags as optional, decoding through static prototypes set up
 * once at class load.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RsyncUserPackageStatusReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    /**
     * Null and an empty list encode differently: null omits tag 1, while an empty list is written
     * at tag 1.
     */
    public ArrayList<Long> goodsIds = null;
    public RsyncUserPackageStatusReq()
    {
    }
    public RsyncUserPackageStatusReq(UserId tId, ArrayList<Long> goodsIds)
    {
        this.tId = tId;
        this.goodsIds = goodsIds;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public ArrayList<Long> getGoodsIds()
    {
        return goodsIds;
    }

    public void setGoodsIds(ArrayList<Long> goodsIds)
    {
        this.goodsIds = goodsIds;
    }


    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RsyncUserPackageStatusReq t = (RsyncUserPackageStatusReq) o;
        // Equality compares both fields through JceUtil, so two requests match only when the user
        // and the goods list both match.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.goodsIds, t.goodsIds));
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
        }
        return 0;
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
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.goodsIds)
        {
            _os.write(this.goodsIds, 1);
        }
    }
    /**
     * Shared prototypes: cache_tId names the struct to decode for tag 0, and the single 0L in
     * cache_goodsIds marks tag 1 as a list of longs.
     */
    static UserId cache_tId;
    static ArrayList<Long> cache_goodsIds;
    static
    {
        cache_tId = new UserId();
        cache_goodsIds = new ArrayList<Long> ();
        cache_goodsIds.add(0L);
    }


	    public void readFrom(JceInputStream _is)
    {
	        this.tId = _is.read(cache_tId, 0, false);
	        // The cast from Object is unchecked; it holds because the prototype list holds Long
	        // values.
	        this.goodsIds = (ArrayList<Long>)_is.read((Object) cache_goodsIds, 1, false);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.goodsIds, "goodsIds");
    }

    public String className()
    {
        return "hcg.RsyncUserPackageStatusReq";
    }
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RsyncUserPackageStatusReq";
    }
}
