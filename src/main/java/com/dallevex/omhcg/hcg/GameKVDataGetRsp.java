/*
 * Answers a key-value data request with a list of KVDataResult entries, wrapped as a tagged JCE
 * struct whose only field sits under tag 0. writeTo skips the tag when the list is null. readFrom
 * decodes the list with a static one-element list whose entry tells the stream what struct each
 * element is.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * kv数据获取响应
 */
public final class GameKVDataGetRsp extends JceStruct implements Cloneable
{
    /**
     * kv数据结果列表
     */
    public ArrayList<KVDataResult> list = null;

    public GameKVDataGetRsp()
    {
    }

    public GameKVDataGetRsp(ArrayList<KVDataResult> list)
    {
        this.list = list;
    }

    public ArrayList<KVDataResult> getList()
    {
        return list;
    }

    public void setList(ArrayList<KVDataResult> list)
    {
        this.list = list;
    }

    @Override
    public boolean equals(Object o)
    {
        if ( o == null )
        {
            return false;
        }
        GameKVDataGetRsp other = (GameKVDataGetRsp) o;
        // Two responses are equal when their lists compare equal element by element through
        // JceUtil.
        return (JceUtil.equals((Object) list, (Object) other.list));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex)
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
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if ( null != list )
        {
            _os.write(list, 0);
        }
    }

    /**
     * Shared by every instance as a read template; its one default KVDataResult is what lets the
     * decoder build elements of that type.
     */
    static ArrayList<KVDataResult> cache_list = new ArrayList<>();

    static
    {
        KVDataResult tmp = new KVDataResult();
        cache_list.add(tmp);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        // Tag 0 is read as optional, so a stream without it does not raise an error here.
        list = (ArrayList<KVDataResult>) _is.read((Object) cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(list, "list");
    }

    public String className()
    {
        return "hcg.GameKVDataGetRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GameKVDataGetRsp";
    }
}
