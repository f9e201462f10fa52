/*
 * Carries the start-of-game message for a cell-war room as a JCE struct of a user and a room id.
 * writeTo puts them under tags 0 and 1, and readFrom reads the same tags back, using cache_userId
 * as the type template for the nested struct. display prints both fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 细胞战开始游戏
 */
public final class CellWarGameStart extends JceStruct implements Cloneable {

    /**
     * Static template shared by all instances; readFrom passes it only so the reader knows which
     * struct type to build for tag 0.
     */
    static UserId cache_userId;
    public UserId userId = null;
    public String roomId = "";

    public CellWarGameStart() {
    }

    public CellWarGameStart(UserId userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is unequal; otherwise both fields must match through JceUtil.equals.
        if (null == obj) {
            return false;
        }
        CellWarGameStart other = (CellWarGameStart) obj;
        return (JceUtil.equals(this.userId, other.userId)) && (JceUtil.equals((Object) this.roomId, (Object) other.roomId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy shares the same UserId object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped rather than written, so the stream may carry neither tag.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        if (null != this.roomId) {
            _os.write(this.roomId, 1);
        }
    }

    static {
        cache_userId = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.userId = _is.read(cache_userId, 0, false);
        this.roomId = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.CellWarGameStart";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CellWarGameStart";
    }
}
