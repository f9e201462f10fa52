/*
 * Holds one entry inside a home-page module as a tagged JCE struct: a cover type, a game record, a
 * recommendation value, a game id, an optional activity entrance and an ordering number. writeTo
 * uses tags 0 to 5 and skips game and entrance when they are null. readFrom reads the tags back
 * with two static templates that tell the stream which struct type each nested tag holds.
 * GameModule decodes its games list through this class.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 游戏模块单元
 */
public final class GameModuleItem extends JceStruct implements Cloneable
{
    static int cache_coverType;

    /**
     * 封面类型
     */
    public int coverType = 0;

    /**
     * 游戏信息
     */
    public Game game = null;

    /**
     * 推荐
     */
    public int recom = 0;

    /**
     * hcg游戏id
     */
    public int gameId = 0;

    /**
     * 活动入口信息
     */
    public HomeEntrance entrance = null;

    /**
     * 排序号
     */
    public int orderNum = 0;

    public GameModuleItem()
    {
    }

    /**
     * Stores the nested game and entrance objects by reference, so they are shared with the caller
     * rather than copied.
     */
    public GameModuleItem(int coverType, Game game, int recom, int gameId, HomeEntrance entrance, int orderNum)
    {
        this.coverType = coverType;
        this.game = game;
        this.recom = recom;
        this.gameId = gameId;
        this.entrance = entrance;
        this.orderNum = orderNum;
    }

    public int getCoverType()
    {
        return coverType;
    }

    public void setCoverType(int coverType)
    {
        this.coverType = coverType;
    }

    public Game getGame()
    {
        return game;
    }

    public void setGame(Game game)
    {
        this.game = game;
    }

    public int getRecom()
    {
        return recom;
    }

    public void setRecom(int recom)
    {
        this.recom = recom;
    }

    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public HomeEntrance getEntrance()
    {
        return entrance;
    }

    public void setEntrance(HomeEntrance entrance)
    {
        this.entrance = entrance;
    }

    public int getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(int orderNum)
    {
        this.orderNum = orderNum;
    }

    @Override
    public boolean equals(Object o)
    {
        if ( o == null )
        {
            return false;
        }
        GameModuleItem other = (GameModuleItem) o;
        // Items match only when all six fields match, including the nested game and entrance
        // structs.
        return (JceUtil.equals(coverType, other.coverType))
                && (JceUtil.equals(game, other.game))
                && (JceUtil.equals(recom, other.recom))
                && (JceUtil.equals(gameId, other.gameId))
                && (JceUtil.equals(entrance, other.entrance))
                && (JceUtil.equals(orderNum, other.orderNum));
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
        _os.write(coverType, 0);

        // Game and entrance are the only fields that may be left out; the four ints are written
        // every time, even when 0.
        if ( null != game )
        {
            _os.write(game, 1);
        }

        _os.write(recom, 2);

        _os.write(gameId, 3);

        if ( null != entrance )
        {
            _os.write(entrance, 4);
        }

        _os.write(orderNum, 5);
    }

    /**
     * Templates for the nested reads of tags 1 and 4, shared by all instances and only passed to
     * the stream here.
     */
    static Game cache_game = new Game();

    static HomeEntrance cache_entrance = new HomeEntrance();

    @Override
    public void readFrom(JceInputStream _is)
    {
        coverType = _is.read(coverType, 0, false);

        // Passing the shared template tells the stream to decode a Game at tag 1; the returned
        // object is what is kept in the field.
        game = _is.read(cache_game, 1, false);

        recom = _is.read(recom, 2, false);

        gameId = _is.read(gameId, 3, false);

        // The entrance at tag 4 follows the same pattern, using the HomeEntrance template.
        entrance = _is.read(cache_entrance, 4, false);

        // orderNum at tag 5 closes the layout, matching the last write in writeTo.
        orderNum = _is.read(orderNum, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(coverType, "coverType");
        _ds.display(game, "game");
        _ds.display(recom, "recom");
        _ds.display(gameId, "gameId");
        _ds.display(entrance, "entrance");
        _ds.display(orderNum, "orderNum");
    }

    public String className()
    {
        return "hcg.GameModuleItem";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GameModuleItem";
    }
}
