/*
 * Carries eight scalar fields as a Jce struct: writeTo encodes each under a fixed tag from 0 to 7,
 * readFrom decodes them by the same tags, and display appends them to a StringBuilder for readable
 * output. Both constructors only assign fields. The no-argument one sets every number to zero and
 * name to the empty string, so an untouched object still encodes all eight tags. Equality compares
 * the eight fields one by one through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Taconfig extends JceStruct implements Cloneable
{
    public int id;

    public String name;

    public int configType;

    public int taType;

    public int isAllHaveAward;

    public long goodId;

    public int goodType;

    public int amount;

    public Taconfig()
    {
        this.id = 0;
        this.name = "";
        this.configType = 0;
        this.taType = 0;
        this.isAllHaveAward = 0;
        this.goodId = 0L;
        this.goodType = 0;
        this.amount = 0;
    }

    /**
     * Stores the arguments as given, without checks; passing a null name means writeTo will leave
     * out tag 1.
     */
    public Taconfig(int id,String name,int configType,int taType,int isAllHaveAward,long goodId,int goodType,int amount)
    {
        this.id = id;
        this.name = name;
        this.configType = configType;
        this.taType = taType;
        this.isAllHaveAward = isAllHaveAward;
        this.goodId = goodId;
        this.goodType = goodType;
        this.amount = amount;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getConfigType()
    {
        return configType;
    }

    public void setConfigType(int configType)
    {
        this.configType = configType;
    }

    public int getTaType()
    {
        return taType;
    }

    public void setTaType(int taType)
    {
        this.taType = taType;
    }

    public int getIsAllHaveAward()
    {
        return isAllHaveAward;
    }

    public void setIsAllHaveAward(int isAllHaveAward)
    {
        this.isAllHaveAward = isAllHaveAward;
    }

    public long getGoodId()
    {
        return goodId;
    }

    public void setGoodId(long goodId)
    {
        this.goodId = goodId;
    }

    public int getGoodType()
    {
        return goodType;
    }

    public void setGoodType(int goodType)
    {
        this.goodType = goodType;
    }

    public int getAmount()
    {
        return amount;
    }

    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    /**
     * Compares the eight fields in declaration order and stops at the first mismatch; a null
     * argument gives false before the cast.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        Taconfig t = (Taconfig) o;
        return (JceUtil.equals(id, t.id)
                && JceUtil.equals(name, t.name)
                && JceUtil.equals(configType, t.configType)
                && JceUtil.equals(taType, t.taType)
                && JceUtil.equals(isAllHaveAward, t.isAllHaveAward)
                && JceUtil.equals(goodId, t.goodId)
                && JceUtil.equals(goodType, t.goodType)
                && JceUtil.equals(amount, t.amount));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the exception
     * is dropped and null is returned.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    static int cache_goodType;

    static int cache_taType;

    /**
     * These tag numbers form the wire layout and must stay in step with readFrom and with whatever
     * peer decodes this struct; goodId at tag 5 is the only long.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        // A null name is not written, so the encoded form then has no tag 1.
        if(null != name)
        {
            _os.write(name, 1);
        }
        _os.write(configType, 2);
        _os.write(taType, 3);
        _os.write(isAllHaveAward, 4);
        _os.write(goodId, 5);
        _os.write(goodType, 6);
        _os.write(amount, 7);
    }

    /**
     * Every read passes false, so each tag is optional; for the numeric fields the current value
     * is handed in as the fallback when the tag is absent. For instance, a stream carrying only
     * tags 0 and 7 updates id and amount and leaves the other numbers as they were.
     */
    public void readFrom(JceInputStream _is)
    {
        this.id = _is.read(id, 0, false);
        this.name = _is.readString(1, false);
        this.configType = _is.read(configType, 2, false);
        this.taType = _is.read(taType, 3, false);
        this.isAllHaveAward = _is.read(isAllHaveAward, 4, false);
        this.goodId = _is.read(goodId, 5, false);
        this.goodType = _is.read(goodType, 6, false);
        this.amount = _is.read(amount, 7, false);
    }

    /**
     * Emits one labelled entry per field in declaration order at the given indent level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(name, "name");
        _ds.display(configType, "configType");
        _ds.display(taType, "taType");
        _ds.display(isAllHaveAward, "isAllHaveAward");
        _ds.display(goodId, "goodId");
        _ds.display(goodType, "goodType");
        _ds.display(amount, "amount");
    }

    public String className()
    {
        return "hcg.Taconfig";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.Taconfig";
    }

}
