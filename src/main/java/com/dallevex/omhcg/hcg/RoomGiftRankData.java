/*
 * Holds one row of a room gift ranking: a user's basic profile, the user's position and the value
 * that position is ranked by. The three fields go through the JCE tagged binary format under tags
 * 0, 1 and 2. The nested UserMini is written as a whole struct, and a shared static template tells
 * the reader which struct type to build for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomGiftRankData extends JceStruct implements Cloneable {

    /**
     * 用户基础资料
     */
    public UserMini user = null;

    /**
     * 排名
     */
    public int rankIndex = 0;

    /**
     * 排名值
     */
    public long rankValue = 0;

    public RoomGiftRankData() {
    }

    /**
     * The user reference is stored as passed, not copied, so later changes to that UserMini show
     * up in this row.
     */
    public RoomGiftRankData(UserMini user, int rankIndex, long rankValue) {
        this.user = user;
        this.rankIndex = rankIndex;
        this.rankValue = rankValue;
    }

    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public long getRankValue() {
        return rankValue;
    }

    public void setRankValue(long rankValue) {
        this.rankValue = rankValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RoomGiftRankData t = (RoomGiftRankData) o;
        return (JceUtil.equals(user, t.user))
                && (JceUtil.equals(rankIndex, t.rankIndex))
                && (JceUtil.equals(rankValue, t.rankValue));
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is left out, so a row can be sent with only tags 1 and 2.
        if (null != user) {
            _os.write(user, 0);
        }
        _os.write(rankIndex, 1);
        _os.write(rankValue, 2);
    }

    /**
     * Shared by every instance and used only to tell the stream which struct type tag 0 holds. It
     * is not this row's user.
     */
    static UserMini cache_user = new UserMini();

    @Override
    public void readFrom(JceInputStream _is) {
        // With the required flag false, a missing tag 0 does not fail the read. The int and long
        // reads below keep the current field value when their tags are absent.
        user = _is.read(cache_user, 0, false);
        rankIndex = _is.read(rankIndex, 1, false);
        rankValue = _is.read(rankValue, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // display handles the nested user struct through JceDisplayer along with the two numbers,
        // at indent depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(rankIndex, "rankIndex");
        _ds.display(rankValue, "rankValue");
    }

    public String className() {
        return "hcg.RoomGiftRankData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGiftRankData";
    }
}
