/*
 * Carries a reply of three int fields, a code and two flags, and moves them through the JCE tagged
 * binary format. writeTo always writes all three fields in tag order 0, 1, 2. readFrom reads those
 * same tags back, each marked optional, so a message that lacks some of them still decodes.
 * display appends each field, labelled with its name, to the caller's StringBuilder at the given
 * indent level.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckFollowTipsRsp extends JceStruct
        implements Cloneable
{

    public CheckFollowTipsRsp()
    {
        iCode = 0;
        bFollowIsNew = 0;
        bMomentIsNew = 0;
        setICode(iCode);
        setBFollowIsNew(bFollowIsNew);
        setBMomentIsNew(bMomentIsNew);
    }

    /**
     * The three ints fill iCode, bFollowIsNew and bMomentIsNew by position; for example new
     * CheckFollowTipsRsp(0, 1, 0) sets only bFollowIsNew to 1.
     */
    public CheckFollowTipsRsp(int i, int j, int k)
    {
        iCode = 0;
        bFollowIsNew = 0;
        bMomentIsNew = 0;
        setICode(i);
        setBFollowIsNew(j);
        setBMomentIsNew(k);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int i)
    {
        iCode = i;
    }

    public int getBFollowIsNew()
    {
        return bFollowIsNew;
    }

    public void setBFollowIsNew(int i)
    {
        bFollowIsNew = i;
    }

    public int getBMomentIsNew()
    {
        return bMomentIsNew;
    }

    public void setBMomentIsNew(int i)
    {
        bMomentIsNew = i;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            CheckFollowTipsRsp checkfollowtipsrsp = (CheckFollowTipsRsp)obj;
            // Two replies are equal only when their runtime classes match and all three ints
            // match; the order of the checks only decides where the comparison stops early.
            return JceUtil.equals(iCode, checkfollowtipsrsp.iCode) && JceUtil.equals(bFollowIsNew, checkfollowtipsrsp.bFollowIsNew) && JceUtil.equals(bMomentIsNew, checkfollowtipsrsp.bMomentIsNew);
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // No key fields are defined: report it and hash to 0
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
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
        catch(CloneNotSupportedException e)
        {

        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iCode, 0);
        jceoutputstream.write(bFollowIsNew, 1);
        jceoutputstream.write(bMomentIsNew, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each read passes the field's current value as the fallback, so on a freshly built object
        // a missing tag leaves that field at 0.
        setICode(jceinputstream.read(iCode, 0, false));
        setBFollowIsNew(jceinputstream.read(bFollowIsNew, 1, false));
        setBMomentIsNew(jceinputstream.read(bMomentIsNew, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iCode, "iCode");
        jcedisplayer.display(bFollowIsNew, "bFollowIsNew");
        jcedisplayer.display(bMomentIsNew, "bMomentIsNew");
    }

    public String className()
    {
        return "Show.CheckFollowTipsRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.CheckFollowTipsRsp";
    }

    public int iCode;
    public int bFollowIsNew;
    public int bMomentIsNew;
}
