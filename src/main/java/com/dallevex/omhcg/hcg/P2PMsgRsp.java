/*
 * Carries a list of IMData together with a hasMore flag, a nextTs value and serverTime, encoded as
 * JCE tags 0 to 3. writeTo omits a null list. readFrom decodes the list using the static
 * cache_data list as its element-type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class P2PMsgRsp extends JceStruct implements Cloneable
{
    /**
     * Defaults to true, so an instance built with the no-argument constructor reports more until
     * it is set otherwise.
     */
    public boolean hasMore = true;

    public long nextTs = 0L;

    public ArrayList<IMData> data = null;

    public long serverTime = 0L;

    public P2PMsgRsp()
    {
    }

    public P2PMsgRsp(boolean hasMore, long nextTs, ArrayList<IMData> data, long serverTime)
    {
        this.hasMore = hasMore;
        this.nextTs = nextTs;
        this.data = data;
        this.serverTime = serverTime;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public long getNextTs() {
        return nextTs;
    }

    public void setNextTs(long nextTs) {
        this.nextTs = nextTs;
    }

    public ArrayList<IMData> getData() {
        return data;
    }

    public void setData(ArrayList<IMData> data) {
        this.data = data;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * data is compared as a whole list through JceUtil's Object overload. The argument is cast
     * without a type check.
     */
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        P2PMsgRsp t = (P2PMsgRsp) o;
        return (
                JceUtil.equals(hasMore, t.hasMore)
                        && JceUtil.equals(nextTs, t.nextTs)
                        && JceUtil.equals((Object) data, (Object) t.data)
                        && JceUtil.equals(serverTime, t.serverTime)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: both instances hold the same ArrayList, so adding or removing entries through
     * either one affects both.
     */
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

    /**
     * A null data list is omitted, which leaves tag 2 out of the stream; the other three fields
     * are always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(hasMore, 0);
        _os.write(nextTs, 1);
        if (data != null) {
            _os.write(data, 2);
        }
        _os.write(serverTime, 3);
    }

    /**
     * Holds one default IMData so the stream can tell the element type when it decodes the list
     * for tag 2. It is static and shared by all instances.
     */
    static ArrayList<IMData> cache_data;

    static
    {
        cache_data = new ArrayList();
        IMData localIMData = new IMData();
        cache_data.add(localIMData);
    }

    /**
     * The decoded list comes back as an Object and is cast to ArrayList. A missing tag 0, 1 or 3
     * keeps that field's current value.
     */
    public void readFrom(JceInputStream _is)
    {
        hasMore = _is.read(hasMore, 0, false);
        nextTs = _is.read(nextTs, 1, false);
        data = (ArrayList) _is.read((Object) cache_data, 2, false);
        serverTime = _is.read(serverTime, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(hasMore, "hasMore");
        _ds.display(nextTs, "nextTs");
        _ds.display(data, "data");
        _ds.display(serverTime, "serverTime");
    }

    public String className() {
        return "hcg.P2PMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.P2PMsgRsp";
    }
}
