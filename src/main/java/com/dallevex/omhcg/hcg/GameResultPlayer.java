/*
 * Holds one player's result as three tagged JCE fields, 0 to 2: a numeric id that may belong to a
 * user or a bot, an ai flag and an int score. All three fields are primitives, so writeTo always
 * writes every tag and never skips one. readFrom reads the same tags in the same order and falls
 * back on the current value when a tag is absent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameResultPlayer extends JceStruct implements Cloneable {
    // 用户id 或者 机器人id
    public long uid = 0L;
    // true:ai
    public boolean ai = false;
    // 得分
    public int score = 0;

    public GameResultPlayer() {
    }

    public GameResultPlayer(long uid, boolean ai, int score) {
        this.uid = uid;
        this.ai = ai;
        this.score = score;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean getAi() {
        return ai;
    }

    public void setAi(boolean ai) {
        this.ai = ai;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // All three fields must match for equality.
        GameResultPlayer other = (GameResultPlayer) obj;
        return (JceUtil.equals(uid, other.uid) && JceUtil.equals(ai, other.ai) && JceUtil.equals(score, other.score));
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
            // Returns null instead of throwing when the superclass refuses to clone.
            o = super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(ai, 1);
        _os.write(score, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because each read passes the current value, a fresh instance decoded from bytes that
        // lack tag 1 keeps ai false.
        this.uid = _is.read(this.uid, 0, false);
        this.ai = _is.read(this.ai, 1, false);
        this.score = _is.read(this.score, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.uid, "uid");
        jd.display(this.ai, "ai");
        jd.display(this.score, "score");
    }

    public String fullClassName() {
        // Hard-coded name string; renaming the class does not update it.
        return "com.dallevex.omhcg.hcg.GameResultPlayer";
    }

    public String className() {
        return "hcg.GameResultPlayer";
    }
}
