/*
 * Request holding a user identity and three integer selectors (gameId, modeId, level) at JCE tags
 * 0 to 3. writeTo writes tId only when it is non-null but always writes the three integers.
 * readFrom reads all four as optional in the same ascending tag order. The integer reads fall back
 * to the current field values, and the struct read uses defaultTId as its template. display lists
 * the fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCreateOwnRoomConfigReq extends JceStruct implements Cloneable {

    /**
     * Static template shared across instances; readFrom passes it so the stream knows to decode a
     * UserId at tag 0.
     */
    static UserId defaultTId = new UserId();

    public UserId tId = null;

    /**
     * Like modeId and level, always written even when zero, so the peer always receives tags 1 to
     * 3.
     */
    public int gameId = 0;

    public int modeId = 0;

    public int level = 0;

    public GetCreateOwnRoomConfigReq() {
    }

    public GetCreateOwnRoomConfigReq(UserId tId, int gameId, int modeId, int level) {
        this.tId = tId;
        this.gameId = gameId;
        this.modeId = modeId;
        this.level = level;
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCreateOwnRoomConfigReq t = (GetCreateOwnRoomConfigReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(gameId, t.gameId) && JceUtil.equals(modeId, t.modeId) && JceUtil.equals(level, t.level));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        // The ascending tag order here must match readFrom, because the input stream advances to
        // each tag in turn.
        jceOutputStream.write(this.gameId, 1);
        jceOutputStream.write(this.modeId, 2);
        jceOutputStream.write(this.level, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = jceInputStream.read(defaultTId, 0, false);
        // Each integer read keeps the field's current value when its tag is missing. For example,
        // an absent tag 2 leaves modeId at 0 on a new instance.
        this.gameId = jceInputStream.read(this.gameId, 1, false);
        this.modeId = jceInputStream.read(this.modeId, 2, false);
        this.level = jceInputStream.read(this.level, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // In this method the parameter level is the indentation depth for JceDisplayer and shadows
        // the field. The field therefore has to be reached as this.level below; plain level would
        // print the indent instead.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.gameId, "gameId");
        _os.display(this.modeId, "modeId");
        _os.display(this.level, "level");
    }

    public String className() {
        return "hcg.GetCreateOwnRoomConfigReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCreateOwnRoomConfigReq";
    }
}
