/*
 * Requests the stored key-value data of one game by listing the keys wanted, encoded as a tagged
 * JCE struct. The game id always goes under tag 0, and the key list goes under tag 1 when it is
 * not null. readFrom reads the same two tags, using a one-element static list to tell the stream
 * that tag 1 is a list of strings. The remaining methods compare, clone and print the two fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * kv 数据请求
 */
public final class GameKVDataGetReq extends JceStruct implements Cloneable
{
    /**
     * 游戏id
     */
    public int gameId = 0;

    /**
     * key列表
     */
    public ArrayList<String> keys = null;

    public GameKVDataGetReq()
    {
    }

    public GameKVDataGetReq(int gameId, ArrayList<String> keys)
    {
        this.gameId = gameId;
        this.keys = keys;
    }

    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public ArrayList<String> getKeys()
    {
        return keys;
    }

    public void setKeys(ArrayList<String> keys)
    {
        this.keys = keys;
    }

    @Override
    public boolean equals(Object o)
    {
        if ( o == null )
        {
            return false;
        }
        GameKVDataGetReq other = (GameKVDataGetReq) o;
        return (JceUtil.equals(gameId, other.gameId))
                && (JceUtil.equals((Object) keys, (Object) other.keys));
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
        _os.write(gameId, 0);

        // A null list omits tag 1 entirely, while an empty list is still written as a list of
        // length 0.
        if ( null != keys )
        {
            _os.write(keys, 1);
        }
    }

    static ArrayList<String> cache_keys = new ArrayList<>();

    /**
     * The one element only gives the list's element type, String, to the stream read below.
     */
    static
    {
        cache_keys.add("");
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        gameId = _is.read(gameId, 0, false);

        // The generic read returns Object, so the result is cast back to ArrayList<String>.
        keys = (ArrayList<String>) _is.read((Object) cache_keys, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(keys, "keys");
    }

    public String className()
    {
        return "hcg.GameKVDataGetReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GameKVDataGetReq";
    }
}
