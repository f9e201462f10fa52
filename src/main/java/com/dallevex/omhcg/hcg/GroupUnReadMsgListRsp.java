/*
 * Carries a list of GroupLastUnReadData entries with a messageId and encodes them in JCE format,
 * with the list at tag 0 and messageId at tag 1. Encoding skips a null list. Decoding reads tag 0
 * as an optional list, guided by the static cache_list template, whose single sample element names
 * the element type. equals, clone and display all work on the same two fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GroupUnReadMsgListRsp extends JceStruct implements Cloneable
{
    public ArrayList<GroupLastUnReadData> list = null;

    public long messageId = 0;

    public GroupUnReadMsgListRsp()
    {
    }

    public GroupUnReadMsgListRsp(ArrayList<GroupLastUnReadData> list, long messageId)
    {
        this.list = list;
        this.messageId = messageId;
    }

    public ArrayList<GroupLastUnReadData> getList()
    {
        return list;
    }

    public void setList(ArrayList<GroupLastUnReadData> list)
    {
        this.list = list;
    }

    public long getMessageId()
    {
        return messageId;
    }

    public void setMessageId(long messageId)
    {
        this.messageId = messageId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Throws ClassCastException when o has another type; list equality is delegated to
        // JceUtil.equals.
        GroupUnReadMsgListRsp groupUnReadMsgListRsp = (GroupUnReadMsgListRsp) o;
        return (JceUtil.equals(this.list, groupUnReadMsgListRsp.list) &&
                JceUtil.equals(this.messageId, groupUnReadMsgListRsp.messageId));
    }

    /**
     * Prints a stack trace on each call and always returns 0, so every instance hashes alike.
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

    /**
     * Copies field by field, so the clone shares the same list object as the original and an
     * element added through one shows in the other.
     */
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
        if (null != this.list)
        {
            _os.write(this.list, 0);
        }
        _os.write(this.messageId, 1);
    }

    /**
     * Built once at class load and shared by all instances; the static block below puts one
     * default GroupLastUnReadData in it so the reader can learn the element type.
     */
    static ArrayList<GroupLastUnReadData> cache_list = new ArrayList<>();

    static
    {
        GroupLastUnReadData groupLastUnReadData = new GroupLastUnReadData();
        cache_list.add(groupLastUnReadData);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The generic read returns Object, which is why the result needs an unchecked cast back to
        // the list type.
        this.list = (ArrayList<GroupLastUnReadData>) _is.read((Object) cache_list, 0, false);
        this.messageId = _is.read(this.messageId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.list, "list");
        _ds.display(this.messageId, "messageId");
    }

    public String className()
    {
        return "hcg.GroupUnReadMsgListRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GroupUnReadMsgListRsp";
    }
}
