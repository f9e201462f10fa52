/*
 * Describes a request to create a user game room: who asks, which game, mode and level, plus a
 * free-form tag string. writeTo puts the fields under tags 0 to 4 and readFrom reads them back
 * from the same tags. The static UserId template is shared by every instance and tells the reader
 * what type tag 0 holds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 创建用户游戏房间请求
 */
public final class CreateUserGameRoomReq extends JceStruct implements Cloneable {
    /**
     用户信息
     */
    public UserId tId = null;
    /**
     游戏ID
     */
    public int gameId = 0;
    /**
     游戏模式ID
     */
    public int modeId = 0;
    /**
     游戏级别ID
     */
    public int level = 0;
    /**
     自定义标签
     */
    public String tagInfo = "";

    /**
     * tId starts null, the ints at zero, and tagInfo as an empty string.
     */
    public CreateUserGameRoomReq() {}

    public CreateUserGameRoomReq(UserId tId, int gameId, int modeId, int level, String tagInfo) {
        this.tId = tId;
        this.gameId = gameId;
        this.modeId = modeId;
        this.level = level;
        this.tagInfo = tagInfo;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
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

    public String getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(String tagInfo) {
        this.tagInfo = tagInfo;
    }

    /**
     * Compares all five fields through JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateUserGameRoomReq other = (CreateUserGameRoomReq) o;
        return (JceUtil.equals(tId, other.tId) && JceUtil.equals(gameId, other.gameId) && JceUtil.equals(modeId, other.modeId) && JceUtil.equals(level, other.level) && JceUtil.equals((Object) tagInfo, (Object) other.tagInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy; the clone shares the same UserId object.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    static UserId cache_tId = new UserId();
    /**
     * tagInfo starts as an empty string, so it is written unless set to null; the three ints are
     * always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(modeId, 2);
        _os.write(level, 3);
        if (tagInfo != null) {
            _os.write(this.tagInfo, 4);
        }
    }

    /**
     * tagInfo is read with readString and no default is passed, unlike the ints, which keep their
     * current value when their tag is missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(CreateUserGameRoomReq.cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.modeId = _is.read(this.modeId, 2, false);
        this.level = _is.read(this.level, 3, false);
        this.tagInfo = _is.readString(4, false);
    }

    /**
     * this.level names the field because the parameter level, the indent depth, hides it.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(gameId, "gameId");
        ds.display(modeId, "modeId");
        ds.display(this.level, "level");
        ds.display(tagInfo, "tagInfo");
    }

    /**
     * Short name with the hcg prefix; fullClassName gives the package-qualified form.
     */
    public String className() {
        return "hcg.CreateUserGameRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateUserGameRoomReq";
    }
}
