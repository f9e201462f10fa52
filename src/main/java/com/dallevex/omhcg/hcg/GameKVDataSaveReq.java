/*
 * Asks to store one value under a key for a game, with a validity time, as a tagged JCE struct of
 * four fields. writeTo emits the game id at tag 0, the key at 1, the value at 2 and the validity
 * time at 3, and skips either string when it is null. readFrom reads the same tags in the same
 * order. equals compares all four fields, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * kv 保存数据
 */
public final class GameKVDataSaveReq extends JceStruct implements Cloneable
{
    /**
     * 游戏id
     */
    public int gameId = 0;

    /**
     * key
     */
    public String saveKey = "";

    /**
     * 数据值
     */
    public String value = "";

    /**
     * kv过期时间
     */
    public int validTime = 0;

    public GameKVDataSaveReq()
    {
    }

    /**
     * Takes the fields as given with no checks, so a null string passed here is simply left out
     * when writeTo runs.
     */
    public GameKVDataSaveReq(int gameId, String saveKey, String value, int validTime)
    {
        this.gameId = gameId;
        this.saveKey = saveKey;
        this.value = value;
        this.validTime = validTime;
    }

    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public String getSaveKey()
    {
        return saveKey;
    }

    public void setSaveKey(String saveKey)
    {
        this.saveKey = saveKey;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public int getValidTime()
    {
        return validTime;
    }

    public void setValidTime(int validTime)
    {
        this.validTime = validTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if ( o == null )
        {
            return false;
        }
        GameKVDataSaveReq other = (GameKVDataSaveReq) o;
        return (JceUtil.equals(gameId, other.gameId))
                && (JceUtil.equals((Object) saveKey, (Object) other.saveKey))
                && (JceUtil.equals((Object) value, (Object) other.value))
                && (JceUtil.equals(validTime, other.validTime));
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
        // Ints are always written, even when 0, unlike the strings below, which are written only
        // when non-null.
        _os.write(gameId, 0);

        if ( null != saveKey )
        {
            _os.write(saveKey, 1);
        }

        if ( null != value )
        {
            _os.write(value, 2);
        }

        _os.write(validTime, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        gameId = _is.read(gameId, 0, false);

        // Strings go through readString, which needs no template value, unlike the int reads that
        // pass in the current field.
        saveKey = _is.readString(1, false);

        value = _is.readString(2, false);

        // Tag 3 must stay last and match writeTo, because the four tag numbers form the wire
        // layout shared with the other side.
        validTime = _is.read(validTime, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(saveKey, "saveKey");
        _ds.display(value, "value");
        _ds.display(validTime, "validTime");
    }

    public String className()
    {
        return "hcg.GameKVDataSaveReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GameKVDataSaveReq";
    }
}
