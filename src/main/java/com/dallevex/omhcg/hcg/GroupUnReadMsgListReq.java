/*
 * Carries a user id and a message id for a query of a user's unread group messages, and serialises
 * them as JCE tags 0 and 1. writeTo omits tId when it is null. readFrom decodes tag 0 as an
 * optional UserId, guided by the shared cache_tId instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 查询用户群未读信息列表
 */
public final class GroupUnReadMsgListReq extends JceStruct implements Cloneable
{
    /**
     * 用户id
     */
    public UserId tId = null;

    public long msgId = 0;

    public GroupUnReadMsgListReq()
    {
    }

    public GroupUnReadMsgListReq(UserId tId, long msgId)
    {
        this.tId = tId;
        this.msgId = msgId;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getMsgId()
    {
        return msgId;
    }

    public void setMsgId(long msgId)
    {
        this.msgId = msgId;
    }

    /**
     * Casts without a type check, so an object of another class throws ClassCastException; two
     * requests are equal when tId and msgId both match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        GroupUnReadMsgListReq groupUnReadMsgListReq = (GroupUnReadMsgListReq) o;
        return (JceUtil.equals(this.tId, groupUnReadMsgListReq.tId) && JceUtil.equals(this.msgId, groupUnReadMsgListReq.msgId));
    }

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
        // A null tId is skipped, which leaves tag 0 absent from the stream; the reader accepts
        // that because it reads tag 0 as optional.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.msgId, 1);
    }

    /**
     * One instance is created at class load and shared by every object of this class; it is passed
     * to read to name the struct type expected at tag 0.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.tId = _is.read(cache_tId, 0, false);
        this.msgId = _is.read(this.msgId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.msgId, "msgId");
    }

    public String className()
    {
        return "hcg.GroupUnReadMsgListReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GroupUnReadMsgListReq";
    }
}
