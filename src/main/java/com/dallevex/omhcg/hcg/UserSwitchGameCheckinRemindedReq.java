/*
 * Encodes a request that switches check-in reminders on or off for one game of one user, as a JCE
 * struct. writeTo emits the user id at tag 0 only when it is set, then gameId at tag 1 and
 * reminded at tag 2 every time. readFrom reads all three tags as optional in the same order, with
 * the static UserId serving as the prototype for tag 0. Adding a field means picking a new tag and
 * using it in both writeTo and readFrom.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 设置是否开启某款游戏签到提醒
 */
public final class UserSwitchGameCheckinRemindedReq extends JceStruct implements Cloneable {
    /**
     * Prototype built in the static block; readFrom passes it so tag 0 decodes as a UserId. It is
     * shared by all instances.
     */
    static UserId cache_tId;
    /**
     * 用户Id
     */
    public UserId tId = null;
    /**
     * 游戏Id
     */
    public long gameId = 0L;
    /**
     * 是否开启签到提醒
     */
    public int reminded = 0;

    public UserSwitchGameCheckinRemindedReq() {
    }

    public UserSwitchGameCheckinRemindedReq(UserId tId, long gameId, int reminded) {
        this.tId = tId;
        this.gameId = gameId;
        this.reminded = reminded;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getReminded() {
        return this.reminded;
    }

    public void setReminded(int reminded) {
        this.reminded = reminded;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserSwitchGameCheckinRemindedReq t = (UserSwitchGameCheckinRemindedReq) o;
        // Two requests are equal only when user, game and reminded flag all match; the primitive
        // fields compare by value.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.reminded, t.reminded));
    }

    @Override
    public int hashCode() {
        // Always returns 0 after printing a stack trace, so every instance hashes alike.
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
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // gameId and reminded are primitives and are always written, 0 included.
        _os.write(this.gameId, 1);
        _os.write(this.reminded, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // The current field values are passed to pick the long and int overloads, and they are
        // kept when tags 1 or 2 are missing.
        this.gameId = _is.read(this.gameId, 1, false);
        this.reminded = _is.read(this.reminded, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.reminded, "reminded");
    }

    public String className() {
        return "hcg.UserSwitchGameCheckinRemindedReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserSwitchGameCheckinRemindedReq";
    }

    static {
        cache_tId = new UserId();
    }
}
