/*
 * Pairs a GroupInfo struct with an integer count for JCE transport, with the group under tag 0 and
 * the count under tag 1. readFrom decodes the group using the static cache_group as its type
 * template. writeTo skips a null group, and equals compares both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UnreadMsgGroup extends JceStruct implements Cloneable {

    /**
     * Null by default, so an instance built with the no-argument constructor writes only the
     * count.
     */
    public GroupInfo group = null;
    public int count = 0; 
    public UnreadMsgGroup()
    {
    }
    public UnreadMsgGroup(GroupInfo group, int count)
    {
        this.group = group;
        this.count = count;
    }
    public GroupInfo getGroup()
    {
        return group;
    }

    public void setGroup(GroupInfo group)
    {
        this.group = group;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument of another class throws ClassCastException at this cast.
        UnreadMsgGroup t = (UnreadMsgGroup) o;
        return (JceUtil.equals(group, t.group)) && (JceUtil.equals(count, t.count));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Prints a stack trace on each call and always returns 0.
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
        // A null group is omitted, which leaves tag 0 absent from the stream.
        if (group != null)
        {
            _os.write(group, 0);
        }
        _os.write(count, 1);
    }

    /**
     * One shared instance serves as the type template for tag 0 in every readFrom call.
     */
    static GroupInfo cache_group = new GroupInfo();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.group = _is.read(cache_group, 0, false);
        // required is false, so a missing tag 1 leaves count at its current value.
        this.count = _is.read(this.count, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(group, "group");
        _ds.display(count, "count");
    }
    public String className(){
        return "hcg.UnreadMsgGroup";
    }
    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.UnreadMsgGroup";
    }
}
