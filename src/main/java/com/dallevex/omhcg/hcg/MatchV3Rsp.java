/*
 * Carries the answer to a match request as a Jce struct: a result code, a Game, a room id, the
 * wsConnStr string, a level and a mode. writeTo emits the fields under tags 0 to 5, and readFrom
 * reads them back from the same tags. readFrom uses cache_game as the template for the nested
 * Game. The tag numbers are the wire contract, so both methods and the peer must keep them in
 * step.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MatchV3Rsp extends JceStruct implements Cloneable {
    /**
     * All instances share this template for decoding tag 1.
     */
    static Game cache_game = new Game();

    public int code = 0;

    public Game game = null;

    /**
     * Defaults to the empty string, so a fresh instance still writes tag 2. Only an explicit null
     * drops the tag.
     */
    public String roomId = "";

    public String wsConnStr = "";

    public int level = 0;

    public int mode = 0;

    public MatchV3Rsp() {
    }

    public MatchV3Rsp(int code, Game game, String roomId, String wsConnStr, int level, int mode) {
        this.code = code;
        this.game = game;
        this.roomId = roomId;
        this.wsConnStr = wsConnStr;
        this.level = level;
        this.mode = mode;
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

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        MatchV3Rsp t = (MatchV3Rsp) o;
        return (JceUtil.equals(this.code, t.code)) && (JceUtil.equals(this.game, t.game)) && (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.wsConnStr, t.wsConnStr)) && (JceUtil.equals(this.level, t.level)) && (JceUtil.equals(this.mode, t.mode));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * code, level and mode are always written, while game, roomId and wsConnStr are written only
     * when they are not null. For example, setting game to null yields tags 0, 2, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);

        if (null != this.game) {
            _os.write(this.game, 1);
        }

        if (null != this.roomId) {
            _os.write(this.roomId, 2);
        }

        if (null != this.wsConnStr) {
            _os.write(this.wsConnStr, 3);
        }


        _os.write(this.level, 4);


        _os.write(this.mode, 5);
    }

    /**
     * All tags are optional. An absent code, level or mode tag leaves the field at its prior
     * value, so an instance that is reused keeps old values for the tags the new stream lacks.
     */
    public void readFrom(JceInputStream _is) {
        this.code = _is.read(this.code, 0, false);

        this.game = _is.read(cache_game, 1, false);

        // Strings go through readString, which gets no current value as a default, unlike the int
        // reads around it.
        this.roomId = _is.readString(2, false);

        this.wsConnStr = _is.readString(3, false);

        this.level = _is.read(this.level, 4, false);

        this.mode = _is.read(this.mode, 5, false);
    }

    /**
     * Appends each field with its label to _os at indent depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.game, "game");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.wsConnStr, "wsConnStr");
        _ds.display(this.level, "level");
        _ds.display(this.mode, "mode");
    }

    public String className() {
        return "hcg.MatchV3Rsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchV3Rsp";
    }
}
