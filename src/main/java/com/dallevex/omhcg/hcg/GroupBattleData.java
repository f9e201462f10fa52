/*
 * Describes a group battle and maps all of its parts onto JCE tags 0 to 9: string ids for the
 * battle, room and team, a game struct, an owner, a list of players, and ints for time left,
 * status, mode and level. writeTo emits them in tag order, skipping null references and always
 * writing the four ints. readFrom reads the same tags as optional, using static sample objects to
 * decode the game, the owner and the player list. display prints each field by name, and equals
 * compares all ten.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 群组对战信息
 */
public final class GroupBattleData extends JceStruct implements Cloneable {

    /**
     * These samples are shared by all instances and used only in readFrom to name the struct type
     * to decode for tags 2 and 5.
     */
    static Game gameCache = new Game();
    static UserMini ownerCache = new UserMini();
    /**
     * The one UserMini placed in it below marks the list's element type for decoding tag 6.
     */
    static ArrayList<UserMini> playersCache = new ArrayList<>();
    static {
        UserMini defaultPlayer = new UserMini();
        playersCache.add(defaultPlayer);
    }
    static int statusCache = 0;

    public String battleId = "";
    public String roomId = "";
    /**
     * Starts null, like owner and players, so a default instance writes none of tags 2, 5 and 6.
     */
    public Game game = null;
    /**
     * timeLeft and the later ints default to 0 and are read with their current value as the
     * fallback, so absent tags leave them unchanged.
     */
    public int timeLeft = 0;
    public String teamId = "";
    public UserMini owner = null;
    public ArrayList<UserMini> players = null;
    public int status = 0;
    public int modeId = 0;
    public int level = 0;

    public GroupBattleData() {
    }

    public GroupBattleData(String battleId, String roomId, Game game, int timeLeft, String teamId, UserMini owner, ArrayList<UserMini> players,
                           int status, int modeId, int level) {
        this.battleId = battleId;
        this.roomId = roomId;
        this.game = game;
        this.timeLeft = timeLeft;
        this.teamId = teamId;
        this.owner = owner;
        this.players = players;
        this.status = status;
        this.modeId = modeId;
        this.level = level;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public UserMini getOwner() {
        return owner;
    }

    public void setOwner(UserMini owner) {
        this.owner = owner;
    }

    public ArrayList<UserMini> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<UserMini> players) {
        this.players = players;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GroupBattleData t = (GroupBattleData) other;
        // Compares all ten fields in declaration order and stops at the first difference.
        return (JceUtil.equals((Object) battleId, (Object) t.battleId) && JceUtil.equals((Object) roomId, (Object) t.roomId) && JceUtil.equals(game, t.game)
                && JceUtil.equals(timeLeft, t.timeLeft)
                && JceUtil.equals((Object) teamId, (Object) t.teamId) && JceUtil.equals(owner, t.owner) && JceUtil.equals((Object) players, (Object) t.players)
                && JceUtil.equals(status, t.status)
                && JceUtil.equals(modeId, t.modeId) && JceUtil.equals(level, t.level));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call.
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
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != battleId) {
            jceOutputStream.write(battleId, 0);
        }
        if (null != roomId) {
            jceOutputStream.write(roomId, 1);
        }
        if (null != game) {
            jceOutputStream.write(game, 2);
        }
        // Written even when 0, because a primitive field has no null to mark it absent.
        jceOutputStream.write(timeLeft, 3);
        if (null != teamId) {
            jceOutputStream.write(teamId, 4);
        }
        if (null != owner) {
            jceOutputStream.write(owner, 5);
        }
        if (null != players) {
            jceOutputStream.write(players, 6);
        }
        jceOutputStream.write(status, 7);
        jceOutputStream.write(modeId, 8);
        jceOutputStream.write(level, 9);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Strings and structs take the reader's result for their tag directly, rather than falling
        // back to the field's prior value as the int reads do.
        this.battleId = jceInputStream.readString(0, false);
        this.roomId = jceInputStream.readString(1, false);
        this.game = jceInputStream.read(gameCache, 2, false);
        this.timeLeft = jceInputStream.read(this.timeLeft, 3, false);
        this.teamId = jceInputStream.readString(4, false);
        this.owner = jceInputStream.read(ownerCache, 5, false);
        // The reader builds the list from the sample's element type, and the raw cast then assigns
        // it to the typed field.
        this.players = (ArrayList) jceInputStream.read((Object) playersCache, 6, false);
        this.status = jceInputStream.read(this.status, 7, false);
        this.modeId = jceInputStream.read(this.modeId, 8, false);
        this.level = jceInputStream.read(this.level, 9, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The parameter level sets JceDisplayer's indentation and shadows the field, so the field
        // is reached as this.level below.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.battleId, "battleId");
        jd.display(this.roomId, "roomId");
        jd.display(this.game, "game");
        jd.display(this.timeLeft, "timeLeft");
        jd.display(this.teamId, "teamId");
        jd.display(this.owner, "owner");
        jd.display(this.players, "players");
        jd.display(this.status, "status");
        jd.display(this.modeId, "modeId");
        jd.display(this.level, "level");
    }

    /**
     * Returns the name with only the last package segment; fullClassName returns the fully
     * qualified form.
     */
    public String className() {
        return "hcg.GroupBattleData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GroupBattleData";
    }
}
