/*
 * Carries the reply to a moment like: a result code at tag 0, a message at tag 1 and the moment's
 * total like count at tag 2. writeTo emits them in that order and omits a null message. readFrom
 * reads all three back in the same order. equals compares every field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 点赞某一条动态的回应 
 */
public final class FavorMomentRsp extends JceStruct implements Cloneable
{
    /**
     * 返回值
     */
    public int iRet = 0;

    /**
     * 返回消息
     */
    public String sMsg = "";

    /**
     * 该条动态的点赞总数
     */
    public int iCount = 0;

    /**
     * Read back from tag 0 by readFrom.
     */
    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public String getSMsg()
    {
        return sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    public int getICount()
    {
        return iCount;
    }

    public void setICount(int iCount)
    {
        this.iCount = iCount;
    }

    
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        FavorMomentRsp t = (FavorMomentRsp) o;
        // Fields are compared in tag order: result code, message, then count.
        return (JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.sMsg, t.sMsg) && JceUtil
                .equals(this.iCount, t.iCount));
    }

    
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy shares the message string; both ints are copied.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRet, 0);
        // When the message is null only tag 1 is dropped; iCount is still written at tag 2, so
        // later tags do not shift down.
        if (this.sMsg != null)
        {
            _os.write(this.sMsg, 1);
        }
        _os.write(this.iCount, 2);
    }

    
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(this.iRet, 0, false));

        // readString takes only the tag, so the message comes entirely from the stream's result
        // for tag 1.
        setSMsg(_is.readString(1, false));

        // The count is read last, matching its position in writeTo.
        setICount(_is.read(this.iCount, 2, false));
    }

    public FavorMomentRsp()
    {
        // Puts the initial values, zero code, empty message and zero count, back through the
        // setters.
        setIRet(iRet);
        setSMsg(sMsg);
        setICount(iCount);
    }

    public String className()
    {
        return "Show.FavorMomentRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.FavorMomentRsp";
    }

    /**
     * Values are stored as given; a null message will be skipped on write.
     */
    public FavorMomentRsp(int iRet, String sMsg, int iCount)
    {
        setIRet(iRet);
        setSMsg(sMsg);
        setICount(iCount);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sMsg, "sMsg");
        _ds.display(iCount, "iCount");
    }

}
