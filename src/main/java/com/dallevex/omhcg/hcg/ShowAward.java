/*
 * Describes an award as an integer type, a textual unit and an integer amount, encoded in JCE form
 * with type at tag 0, unit at tag 1 and amount at tag 2. Other structs, such as SimpleMathchInfo,
 * embed it as a nested field. writeTo and readFrom must agree on the tag numbers, equals compares
 * the three fields, and display renders them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ShowAward extends JceStruct
  implements Cloneable
{

    /**
     * unit starts as the empty string rather than null, so a freshly built ShowAward still writes
     * tag 1.
     */
    public ShowAward()
    {
        type = 0;
        unit = "";
        amount = 0;
    }

    /**
     * A null unit passed here is kept as is, and writeTo will then leave tag 1 out.
     */
    public ShowAward(int type, String unit, int amount)
    {
        this.type = 0;
        this.unit = "";
        this.amount = 0;
        this.type = type;
        this.unit = unit;
        this.amount = amount;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getUnit()
    {
        return unit;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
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
     * unit is cast to Object so JceUtil compares the two strings as objects; type and amount are
     * compared as ints.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            ShowAward showaward = (ShowAward)obj;
            return JceUtil.equals(type, showaward.type) && JceUtil.equals((Object)unit, (Object)showaward.unit) && JceUtil.equals(amount, showaward.amount);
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
     * type and amount are always written; unit is written only when non-null.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(type, 0);
        if (unit != null)
        {
            jceoutputstream.write(unit, 1);
        }
        jceoutputstream.write(amount, 2);
    }

    static int cache_type = 0;
    public int type;
    public String unit;
    public int amount;

    /**
     * unit is read with readString and no fallback argument, unlike the two ints, which receive
     * their current value as the default when their tag is absent.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        type = jceinputstream.read(type, 0, false);
        unit = jceinputstream.readString(1, false);
        amount = jceinputstream.read(amount, 2, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(type, "type");
        jcedisplayer.display(unit, "unit");
        jcedisplayer.display(amount, "amount");
    }

    public String className()
    {
        return "hcg.ShowAward";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.ShowAward";
    }
}
