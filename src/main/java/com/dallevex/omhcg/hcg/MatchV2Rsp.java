/*
 * Models a match reply as a JCE struct with six fields under tags 0 to 5, where mode and level sit
 * at tags 4 and 5 as in MatchV2Req. writeTo always writes the int fields and skips the game struct
 * and both strings when they are null. readFrom reads each tag as optional, using cache_game as
 * the prototype for tag 1 and readString for the two string tags. It must stay in step with
 * writeTo, tag for tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MatchV2Rsp extends JceStruct implements Cloneable {

    /**
     * Shared by all instances; it only tells readFrom which struct type to decode for tag 1.
     */
    static Game cache_game = new Game();

    public int code = 0;
    public Game game = null;
    /**
     * Both strings start empty, yet the constructor and setters accept null, which writeTo then
     * omits.
     */
    public String roomId = "";
    public String wsConnStr = "";
    public int mode = 0;
    public int level = 0;

    public MatchV2Rsp() {
    }

    public MatchV2Rsp(int code, Game game, String roomId, String wsConnStr, int mode, int level) {
        this.code = code;
        this.game = game;
        this.roomId = roomId;
        this.wsConnStr = wsConnStr;
        this.mode = mode;
        this.level = level;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Game getGame() {
        return this.game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getWsConnStr() {
        return this.wsConnStr;
    }

    public void setWsConnStr(String wsConnStr) {
        this.wsConnStr = wsConnStr;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        // o must be a MatchV2Rsp or null; the two strings are compared as objects through JceUtil.
        MatchV2Rsp other = (MatchV2Rsp) o;
        return (
            (JceUtil.equals(this.code, other.code))
            && (JceUtil.equals(this.game, other.game))
            && (JceUtil.equals((Object) this.roomId, (Object) other.roomId))
            && (JceUtil.equals((Object) this.wsConnStr, (Object) other.wsConnStr))
            && (JceUtil.equals(this.mode, other.mode))
            && (JceUtil.equals(this.level, other.level))
        );
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Gives null if super.clone throws CloneNotSupportedException, and otherwise its result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (null != this.game) {
            _os.write((JceStruct) this.game, 1);
        }
        if (null != this.roomId) {
            _os.write(this.roomId, 2);
        }
        if (null != this.wsConnStr) {
            _os.write(this.wsConnStr, 3);
        }
        _os.write(this.mode, 4);
        _os.write(this.level, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // When tag 0 is missing, code keeps its current value, for example 0 on a fresh instance,
        // because that value is passed as the default.
        this.code = _is.read(this.code, 0, false);
        this.game = _is.read(cache_game, 1, false);
        this.roomId = _is.readString(2, false);
        this.wsConnStr = _is.readString(3, false);
        this.mode = _is.read(this.mode, 4, false);
        this.level = _is.read(this.level, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display((JceStruct) this.game, "game");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.wsConnStr, "wsConnStr");
        _ds.display(this.mode, "mode");
        _ds.display(this.level, "level");
    }

    public String className() {
        return "hcg.MatchV2Rsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchV2Rsp";
    }
}
