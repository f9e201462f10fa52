/*
 * Carries the reply to a comment like, made of a result code and a message, as a JCE struct.
 * writeTo puts iRet at tag 0 and the message at tag 1, and readFrom takes both back in the same
 * order. A null message is not written at all. equals compares both fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 点赞某句评论的回应 
 */
public final class FavorCommentRsp extends JceStruct implements Cloneable
{
    /**
     * 返回值
     */
    public int iRet = 0;

    /**
     * 返回消息
     */
    public String sMsg = "";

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

    
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        FavorCommentRsp t = (FavorCommentRsp) o;
        // iRet is checked before sMsg, so a differing result code ends the comparison without
        // touching the strings.
        return (JceUtil.equals(this.iRet, t.iRet) && JceUtil
                .equals(this.sMsg, t.sMsg));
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
            // The message string is shared between the copy and the original; iRet is copied as a
            // value.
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
        // Omitting a null message leaves tag 1 out of the stream entirely.
        if (this.sMsg != null)
        {
            _os.write(this.sMsg, 1);
        }
    }

    
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(this.iRet, 0, false));

        // The message is taken from readString for tag 1 and replaces whatever sMsg held before.
        setSMsg(_is.readString(1, false));
    }

    public FavorCommentRsp()
    {
        // Puts the initial values, 0 and an empty message, back through the setters.
        setIRet(iRet);
        setSMsg(sMsg);
    }

    public String className()
    {
        return "Show.FavorCommentRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.FavorCommentRsp";
    }

    /**
     * A null sMsg passed here is kept as null and then skipped by writeTo.
     */
    public FavorCommentRsp(int iRet, String sMsg)
    {
        setIRet(iRet);
        setSMsg(sMsg);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sMsg, "sMsg");
    }

}
