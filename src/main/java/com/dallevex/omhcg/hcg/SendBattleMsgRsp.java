/*
 * Holds a battle message response made of three nested Jce structs, a BattleData, a Game and a
 * SendIMMsgRsp, serialized under tags 0, 1 and 2. writeTo and readFrom must agree on those tags,
 * and readFrom decodes each struct using the static template instance for its type, created once
 * when the class loads.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendBattleMsgRsp
        extends JceStruct
        implements Cloneable
{

    public SendBattleMsgRsp()
    {
        // All three start null, so a fresh response serializes to nothing because writeTo skips
        // each null field.
        battle = null;
        game = null;
        baseRsp = null;
    }

    public SendBattleMsgRsp(BattleData battle, Game game, SendIMMsgRsp baseRsp)
    {
        this.battle = null;
        this.game = null;
        this.baseRsp = null;
        this.battle = battle;
        this.game = game;
        this.baseRsp = baseRsp;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        SendBattleMsgRsp other = (SendBattleMsgRsp)obj;
        return JceUtil.equals(battle, other.battle) && JceUtil.equals(game, other.game) && JceUtil.equals(baseRsp, other.baseRsp);
    }

    /**
     * Prints a stack trace and returns 0 on every call, regardless of field values.
     */
    public int hashCode()
    {
        try
        {
            Exception exception = new Exception("Need define key first!");
            throw exception;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.SendBattleMsgRsp";
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(battle, "battle");
        displayer.display(game, "game");
        displayer.display(baseRsp, "baseRsp");
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return obj;
    }

    /**
     * Each field is written only when non-null, so a response carrying just baseRsp puts only tag
     * 2 on the wire.
     */
    public void writeTo(JceOutputStream out)
    {
        if(battle != null)
        {
            out.write(battle, 0);
        }
        if(game != null)
        {
            out.write(game, 1);
        }
        if(baseRsp != null)
        {
            out.write(baseRsp, 2);
        }
    }

    /**
     * All tags are read as optional, and the cache objects give the stream the concrete type to
     * decode into for each tag.
     */
    public void readFrom(JceInputStream in)
    {
        battle = in.read(cache_battle, 0, false);
        game = in.read(cache_game, 1, false);
        baseRsp = in.read(cache_baseRsp, 2, false);
    }

    public BattleData getBattle()
    {
        return battle;
    }

    public void setBattle(BattleData battle)
    {
        this.battle = battle;
    }

    public Game getGame()
    {
        return game;
    }

    public void setGame(Game game)
    {
        this.game = game;
    }

    public SendIMMsgRsp getBaseRsp()
    {
        return baseRsp;
    }

    public void setBaseRsp(SendIMMsgRsp baseRsp)
    {
        this.baseRsp = baseRsp;
    }

    public String className()
    {
        return "hcg.SendBattleMsgRsp";
    }

    static BattleData cache_battle;
    static Game cache_game;
    static SendIMMsgRsp cache_baseRsp;
    public BattleData battle;
    public Game game;
    public SendIMMsgRsp baseRsp;

    /**
     * Builds the decode templates once, before any instance can be read.
     */
    static 
    {
        cache_battle = new BattleData();
        cache_game = new Game();
        cache_baseRsp = new SendIMMsgRsp();
    }
}
