/*
 * Carries one play mode of a standalone game as a JCE struct: a numeric mode, a description,
 * player limits and the list of levels it supports. writeTo emits the five fields under tags 0 to
 * 4, and readFrom reads them back from the same tags, so the two methods must change together when
 * a field is added or renumbered. The static cache_levels list gives readFrom the element type to
 * decode the levels list into. display prints the same five fields by name for debug output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 单机游戏支持玩法
 */
public final class IndieGameMode extends JceStruct implements Cloneable {
    /**
     * Shared static template handed to readFrom for tag 4. It is shared by every instance and
     * holds one sample IndieGameLevel so the decoder knows the list's element type.
     */
    static ArrayList<IndieGameLevel> cache_levels = new ArrayList<>();
    /**
     * 玩法
     */
    public int mode = 0;
    /**
     * 描述
     */
    public String desc = "";
    /**
     * 支持的最大人数
     */
    public int maxPlayers = 0;
    /**
     * 每个队伍的人数
     */
    public int playerPerTeam = 0;
    /**
     * 支持的关卡
     */
    public ArrayList<IndieGameLevel> levels = null;

    static {
        // Filled once when the class loads, so the template is ready before any readFrom call.
        IndieGameLevel indieGameLevel = new IndieGameLevel();
        cache_levels.add(indieGameLevel);
    }

    public IndieGameMode() {
    }

    public IndieGameMode(int mode, String desc, int maxPlayers, int playerPerTeam, ArrayList<IndieGameLevel> levels) {
        this.mode = mode;
        this.desc = desc;
        this.maxPlayers = maxPlayers;
        this.playerPerTeam = playerPerTeam;
        this.levels = levels;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public int getPlayerPerTeam() {
        return playerPerTeam;
    }

    public void setPlayerPerTeam(int playerPerTeam) {
        this.playerPerTeam = playerPerTeam;
    }

    public ArrayList<IndieGameLevel> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<IndieGameLevel> levels) {
        this.levels = levels;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // other must be an IndieGameMode, because any other type makes this cast throw
        // ClassCastException. All five fields, including the levels list, must match for a true
        // result.
        IndieGameMode that = (IndieGameMode) other;
        return (JceUtil.equals(this.mode, that.mode)) && (JceUtil.equals(this.desc, that.desc)) && (JceUtil.equals(this.maxPlayers, that.maxPlayers)) && (JceUtil.equals(this.playerPerTeam, that.playerPerTeam)) && (JceUtil.equals(this.levels, that.levels));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and then returns 0, so every instance gets the same
        // hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is raised, the exception is swallowed and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.mode, 0);
        // A null desc or levels is left out of the stream. The three int fields are always
        // written.
        if (this.desc != null) {
            out.write(this.desc, 1);
        }
        out.write(this.maxPlayers, 2);
        out.write(this.playerPerTeam, 3);
        if (this.levels != null) {
            out.write(this.levels, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each int passes its current value as the default, so a missing optional tag leaves that
        // field unchanged.
        this.mode = in.read(this.mode, 0, false);
        this.desc = in.readString(1, false);
        this.maxPlayers = in.read(this.maxPlayers, 2, false);
        this.playerPerTeam = in.read(this.playerPerTeam, 3, false);
        this.levels = (ArrayList<IndieGameLevel>) in.read((Object) cache_levels, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.mode, "mode");
        displayer.display(this.desc, "desc");
        displayer.display(this.maxPlayers, "maxPlayers");
        displayer.display(this.playerPerTeam, "playerPerTeam");
        displayer.display(this.levels, "levels");
    }

    public String className() {
        return "hcg.IndieGameMode";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndieGameMode";
    }
}
