/*
 * Holds a list of OfficalMsg entries and a timestamp as a JCE struct: writeTo encodes them under
 * tags 0 (list) and 1 (timestamp), and readFrom decodes them under the same tags. The two methods
 * must stay in step, because the stream matches fields by tag number, not by position. readFrom
 * passes the static cache_msgs list to the stream as a type template so it can decode the list and
 * its elements.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 记录官方消息的类
 */
public final class GetOfficalMsgsRsp extends JceStruct
        implements Cloneable
{

    /**
     * Shared by every instance; its single OfficalMsg element tells the stream what element type
     * to decode, and readFrom stores what the stream returns in msgs.
     */
    static ArrayList<OfficalMsg> cache_msgs;

    public GetOfficalMsgsRsp()
    {
        msgs = null;
        timestamp = 0L;
    }

    public GetOfficalMsgsRsp(ArrayList<OfficalMsg> msgs, long timestamp)
    {
        this.msgs = null;
        this.timestamp = 0L;
        this.msgs = msgs;
        this.timestamp = timestamp;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException exception)
        {
        }
        return obj;
    }

    public void display(StringBuilder builder, int i)
    {
        // Appends each field with its name to builder at nesting level i, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(msgs, "msgs");
        displayer.display(timestamp, "timestamp");
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if(obj == null)
        {
            result = false;
        } else
        {
            GetOfficalMsgsRsp rsp = (GetOfficalMsgsRsp)obj;
            // Both fields must match; the list goes through JceUtil.equals and the timestamp is
            // compared by value.
            result = JceUtil.equals((Object) msgs, (Object) rsp.msgs) && JceUtil.equals(timestamp, rsp.timestamp);
        }
        return result;
    }

    /**
     * Returns the package-qualified name; className below returns the shorter hcg.-prefixed form.
     */
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetOfficalMsgsRsp";
    }

    public ArrayList<OfficalMsg> getMsgs()
    {
        return msgs;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public int hashCode()
    {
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

    public void readFrom(JceInputStream stream)
    {
        ArrayList list;
        // The false flag makes tag 0 optional, so a stream without it does not throw.
        list = (ArrayList)stream.read((Object) cache_msgs, 0, false);
        msgs = list;
        // The current timestamp is passed as the default, so if tag 1 is absent the field keeps
        // its value, e.g. 0 for an instance from the no-arg constructor.
        timestamp = stream.read(timestamp, 1, false);
    }

    public void setMsgs(ArrayList<OfficalMsg> msgs)
    {
        this.msgs = msgs;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public String className()
    {
        return "hcg.GetOfficalMsgsRsp";
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null list leaves tag 0 out of the output; the timestamp is a primitive and is written
        // on every call.
        if(msgs != null)
        {
            stream.write(msgs, 0);
        }
        stream.write(timestamp, 1);
    }

    public ArrayList<OfficalMsg> msgs;
    public long timestamp;

    static 
    {
        cache_msgs = new ArrayList();
        OfficalMsg officalMsg = new OfficalMsg();
        cache_msgs.add(officalMsg);
    }
}
