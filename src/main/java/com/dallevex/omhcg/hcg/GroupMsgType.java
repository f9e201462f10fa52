/*
 * Holds a message category and subcategory as two ints and converts them to and from the JCE
 * binary format, with type under tag 0 and childType under tag 1. writeTo and readFrom must keep
 * the same tag numbers, because peers match fields by tag and not by name. display renders the
 * same two fields as text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 群消息类型
 */
public final class GroupMsgType extends JceStruct implements Cloneable
{
    /**
     * 消息分类
     */
    public int type = 0;

    /**
     * 消息子类型
     */
    public int childType = 0;

    public GroupMsgType()
    {
    }

    public GroupMsgType(int type, int childType)
    {
        this.type = type;
        this.childType = childType;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getChildType()
    {
        return childType;
    }

    public void setChildType(int childType)
    {
        this.childType = childType;
    }


    /**
     * Returns false for null and throws ClassCastException for an object of another class;
     * otherwise both ints must match, so GroupMsgType(1, 2) equals GroupMsgType(1, 2) but not
     * GroupMsgType(2, 1).
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        GroupMsgType msgType = (GroupMsgType) o;
        return (JceUtil.equals(this.type, msgType.type) &&
                JceUtil.equals(this.childType, msgType.childType));
    }


    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash code.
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
        _os.write(this.type, 0);
        _os.write(this.childType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current value is passed as the default, so an absent tag leaves type as it was
        // instead of failing the read.
        this.type = _is.read(this.type, 0, false);
        this.childType = _is.read(this.childType, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.childType, "childType");
    }

    public String className()
    {
        return "hcg.GroupMsgType";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GroupMsgType";
    }
}
