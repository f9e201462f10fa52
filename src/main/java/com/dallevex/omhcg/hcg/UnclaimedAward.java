package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Describes an award record for JCE transport: an id, a list of GoodsDesc entries, and four
 * integer counters or settings. writeTo emits them under tags 0 to 5 and readFrom reads them back.
 * readFrom decodes the list at tag 1 using the static cache_goods list, whose single GoodsDesc
 * element tells the reader what element type to build. equals compares all six fields, and clone
 * produces a shallow copy.
 */
public final class UnclaimedAward extends JceStruct implements Cloneable {

    public long awardId = 0L; 
    /**
     * Unlike the numeric fields this starts null, so a default instance omits tag 1 when written.
     */
    public ArrayList<GoodsDesc> goods = null;
    public int canGetNum = 0; 
    public int getNum = 0; 
    public int openPoker = 0; 
    public int effeDays = 0; 
    public UnclaimedAward()
    {
    }
    public UnclaimedAward(long awardId, ArrayList<GoodsDesc> goods, int canGetNum, int getNum, int openPoker, int effeDays)
    {
        this.awardId = awardId;
        this.goods = goods;
        this.canGetNum = canGetNum;
        this.getNum = getNum;
        this.openPoker = openPoker;
        this.effeDays = effeDays;
    }
    public long getAwardId()
    {
        return awardId;
    }

    public void setAwardId(long awardId)
    {
        this.awardId = awardId;
    }

    public ArrayList<GoodsDesc> getGoods()
    {
        return goods;
    }

    public void setGoods(ArrayList<GoodsDesc> goods)
    {
        this.goods = goods;
    }

    public int getCanGetNum()
    {
        return canGetNum;
    }

    public void setCanGetNum(int canGetNum)
    {
        this.canGetNum = canGetNum;
    }

    public int getGetNum()
    {
        return getNum;
    }

    public void setGetNum(int getNum)
    {
        this.getNum = getNum;
    }

    public int getOpenPoker()
    {
        return openPoker;
    }

    public void setOpenPoker(int openPoker)
    {
        this.openPoker = openPoker;
    }

    public int getEffeDays()
    {
        return effeDays;
    }

    public void setEffeDays(int effeDays)
    {
        this.effeDays = effeDays;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument of another class throws ClassCastException here rather than
        // returning false.
        UnclaimedAward t = (UnclaimedAward) o;
        // All six fields must match; the goods list is compared through JceUtil's Object overload.
        return (JceUtil.equals(awardId, t.awardId)) && (JceUtil.equals((Object) goods, (Object) t.goods)) && (JceUtil.equals(canGetNum, t.canGetNum)) && (JceUtil.equals(getNum, t.getNum)) && (JceUtil.equals(openPoker, t.openPoker)) && (JceUtil.equals(effeDays, t.effeDays));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Every call prints this stack trace and returns 0, so the hash never depends on the
            // fields.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy is shallow: the clone and the original share the same goods ArrayList, so
            // adding to or removing from one list changes the other.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(awardId, 0);
        // The list is written only when non-null; an empty list is still written under tag 1.
        if (goods != null)
        {
            _os.write(goods, 1);
        }
        // The four int fields at tags 2 to 5 are always written, even when they are 0.
        _os.write(canGetNum, 2);
        _os.write(getNum, 3);
        _os.write(openPoker, 4);
        _os.write(effeDays, 5);
    }

    /**
     * This shared static list is used only as a template for decoding and is not returned as the
     * field's value by any of these methods.
     */
    static ArrayList<GoodsDesc> cache_goods = new ArrayList<GoodsDesc>();

    // Template element telling the reader the list's element type
    static
    {
        GoodsDesc desc = new GoodsDesc();
        cache_goods.add(desc);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.awardId = _is.read(this.awardId, 0, false);
        // The read result is cast to ArrayList<GoodsDesc> without a check, and the element type
        // comes from the single GoodsDesc in cache_goods.
        this.goods = (ArrayList<GoodsDesc>) _is.read((Object) cache_goods, 1, false);
        // required is false for each counter, so a missing tag keeps the field's current value;
        // for example, a stream lacking tag 3 leaves getNum unchanged.
        this.canGetNum = _is.read(this.canGetNum, 2, false);
        this.getNum = _is.read(this.getNum, 3, false);
        this.openPoker = _is.read(this.openPoker, 4, false);
        this.effeDays = _is.read(this.effeDays, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(awardId, "awardId");
        _ds.display(goods, "goods");
        _ds.display(canGetNum, "canGetNum");
        _ds.display(getNum, "getNum");
        _ds.display(openPoker, "openPoker");
        _ds.display(effeDays, "effeDays");
    }
    public String className(){
        return "hcg.UnclaimedAward";
    }
    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.UnclaimedAward";
    }
}
