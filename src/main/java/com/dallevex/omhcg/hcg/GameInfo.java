/*
 * Carries a game record together with a player count as a tagged JCE struct, so it can travel
 * through the TAF JCE streams. writeTo puts the game under tag 0, but only when it is set, and
 * puts the count under tag 1. readFrom pulls the same two tags back and decodes the game with the
 * shared static template. equals compares both fields, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 游戏信息
 */
public final class GameInfo extends JceStruct implements Cloneable
{
    /**
     * 游戏信息
     */
    public Game game = null;

    /**
     * 玩家数量
     */
    public int playerCount = 0;

    public GameInfo()
    {
    }

    public GameInfo(Game game, int playerCount)
    {
        this.game = game;
        this.playerCount = playerCount;
    }

    public Game getGame()
    {
        return game;
    }

    public void setGame(Game game)
    {
        this.game = game;
    }

    public int getPlayerCount()
    {
        return playerCount;
    }

    public void setPlayerCount(int playerCount)
    {
        this.playerCount = playerCount;
    }

    @Override
    public boolean equals(Object o)
    {
        if ( o == null )
        {
            return false;
        }
        GameInfo other = (GameInfo) o;
        return (JceUtil.equals(game, other.game))
                && (JceUtil.equals(playerCount, other.playerCount));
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
        if ( null != game )
        {
            // A null game is left out of the stream entirely rather than written as an empty
            // struct, so a reader finds no tag 0.
            _os.write(game, 0);
        }

        _os.write(playerCount, 1);
    }

    /**
     * Shared template passed to the stream read so it knows that tag 0 holds a Game; this class
     * never assigns it after creation.
     */
    static Game cache_game = new Game();

    @Override
    public void readFrom(JceInputStream _is)
    {
        game = _is.read(cache_game, 0, false);

        // The current count is passed in as the value to keep when tag 1 is missing, so a fresh
        // object reads 0 in that case.
        playerCount = _is.read(playerCount, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(game, "game");
        _ds.display(playerCount, "playerCount");
    }

    public String className()
    {
        return "hcg.GameInfo";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GameInfo";
    }
}
