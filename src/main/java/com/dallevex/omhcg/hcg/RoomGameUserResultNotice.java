/*
 * Carries one user's end-of-game result for a room (rank, score, coin, diamond, round and finish
 * flags, timing) and converts it to and from the JCE tagged binary format. writeTo emits all
 * nineteen fields under tags 0 to 18 in declaration order, and readFrom reads each one back under
 * the same tag, so sender and receiver must keep identical tag numbers. Fields are public and can
 * also be reached through getter and setter pairs that store values without checks. display
 * renders the same fields by name, and equals compares them one field at a time.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户游戏结束
 */
public final class RoomGameUserResultNotice extends JceStruct implements Cloneable {

    /**
     * uid
     */
    public long uid = 0;

    /**
     * 昵称
     */
    public String nickName = "";

    /**
     * 性别
     */
    public int sex = 0;

    /**
     * 头像 装扮
     */
    public String faceFrame = "";

    /**
     * 头像url
     */
    public String avatarUrl = "";

    /**
     * 房间id
     */
    public long roomId = 0;

    /**
     * 玩法id
     */
    public int gameId = 0;

    /**
     * 排名
     */
    public int rank = 0;

    /**
     * 积分
     */
    public long score = 0;

    /**
     * 结算金币
     */
    public long coin = 0;

    /**
     * 总榜是否赢了
     */
    public boolean win = true;

    /**
     * 模式
     */
    public int mode = 0;

    /**
     * 当前回合数
     */
    public int period = 0;

    /**
     * 单局是否结束 true-结束 false-还有下一轮
     */
    public boolean periodFinish = true;

    /**
     * 总轮是否结束
     */
    public boolean finish = true;

    /**
     * 游戏时间
     */
    public long costTime = 0;

    /**
     * 游戏场次是否完整，包含所有人员
     */
    public boolean complete = true;

    /**
     * 淘汰赛baseScore
     */
    public long knockAwardScore = 0;

    /**
     * 用户钻石数
     */
    public long diamond = 0;

    /**
     * Leaves every field at its declared default: strings empty, numbers 0, and win, periodFinish,
     * finish and complete true. readFrom then keeps these defaults for any tag the stream lacks,
     * so an empty stream gives an object with all four flags still true.
     */
    public RoomGameUserResultNotice() {
    }

    /**
     * Parameters follow tag order, from uid at tag 0 to diamond at tag 18. Values are stored as
     * passed, with no copying or checks, so a null string here is later left out by writeTo.
     */
    public RoomGameUserResultNotice(long uid, String nickName, int sex, String faceFrame, String avatarUrl, long roomId, int gameId, int rank, long score, long coin, boolean win, int mode, int period, boolean periodFinish, boolean finish, long costTime, boolean complete, long knockAwardScore, long diamond) {
        this.uid = uid;
        this.nickName = nickName;
        this.sex = sex;
        this.faceFrame = faceFrame;
        this.avatarUrl = avatarUrl;
        this.roomId = roomId;
        this.gameId = gameId;
        this.rank = rank;
        this.score = score;
        this.coin = coin;
        this.win = win;
        this.mode = mode;
        this.period = period;
        this.periodFinish = periodFinish;
        this.finish = finish;
        this.costTime = costTime;
        this.complete = complete;
        this.knockAwardScore = knockAwardScore;
        this.diamond = diamond;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFaceFrame() {
        return faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Accepts any int with no range check. A rank of -1 or 0 is stored and serialized exactly as
     * given.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    /**
     * score and coin are plain longs set independently. Nothing here derives one from the other or
     * from rank.
     */
    public void setScore(long score) {
        this.score = score;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public boolean getWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public boolean getPeriodFinish() {
        return periodFinish;
    }

    public void setPeriodFinish(boolean periodFinish) {
        this.periodFinish = periodFinish;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public boolean getComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public long getKnockAwardScore() {
        return knockAwardScore;
    }

    public void setKnockAwardScore(long knockAwardScore) {
        this.knockAwardScore = knockAwardScore;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    /**
     * Compares the nineteen fields pairwise through JceUtil.equals and stops at the first
     * mismatch, so two notices that differ only in diamond are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument returns false before the cast below is reached.
        if (o == null) {
            return false;
        }

        RoomGameUserResultNotice t = (RoomGameUserResultNotice) o;
        return (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(nickName, t.nickName))
                && (JceUtil.equals(sex, t.sex))
                && (JceUtil.equals(faceFrame, t.faceFrame))
                && (JceUtil.equals(avatarUrl, t.avatarUrl))
                && (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(gameId, t.gameId))
                && (JceUtil.equals(rank, t.rank))
                && (JceUtil.equals(score, t.score))
                && (JceUtil.equals(coin, t.coin))
                && (JceUtil.equals(win, t.win))
                && (JceUtil.equals(mode, t.mode))
                && (JceUtil.equals(period, t.period))
                && (JceUtil.equals(periodFinish, t.periodFinish))
                && (JceUtil.equals(finish, t.finish))
                && (JceUtil.equals(costTime, t.costTime))
                && (JceUtil.equals(complete, t.complete))
                && (JceUtil.equals(knockAwardScore, t.knockAwardScore))
                && (JceUtil.equals(diamond, t.diamond));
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
     * super.clone copies field values one level deep, so the copy shares the same String objects
     * as the original. The class implements Cloneable, so the catch block is not reached and o is
     * not left null.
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

    /**
     * Each write pairs a value with its tag number. Renumbering or reordering a tag here without
     * matching readFrom, and every peer, makes readers place values in the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        // A null nickName is left out rather than written, so the output has no tag 1. faceFrame
        // and avatarUrl below follow the same rule for tags 3 and 4.
        if (null != nickName) {
            _os.write(nickName, 1);
        }
        // Primitive fields are always written, even when they hold 0 or false, so tags 2 and 5 to
        // 18 are always present in the output.
        _os.write(sex, 2);
        if (null != faceFrame) {
            _os.write(faceFrame, 3);
        }
        if (null != avatarUrl) {
            _os.write(avatarUrl, 4);
        }
        _os.write(roomId, 5);
        _os.write(gameId, 6);
        _os.write(rank, 7);
        _os.write(score, 8);
        _os.write(coin, 9);
        _os.write(win, 10);
        _os.write(mode, 11);
        _os.write(period, 12);
        _os.write(periodFinish, 13);
        _os.write(finish, 14);
        _os.write(costTime, 15);
        _os.write(complete, 16);
        _os.write(knockAwardScore, 17);
        _os.write(diamond, 18);
    }

    static int cache_mode;

    /**
     * Each numeric and boolean read passes the field's current value as the fallback, with the
     * required flag false, so a missing tag leaves that field as it was rather than failing. For
     * example, a fresh instance reading a stream without tag 13 keeps periodFinish true.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        // Unlike the numeric reads, readString is given no current value to fall back on, so the
        // field is assigned whatever the stream returns for tag 1.
        nickName = _is.readString(1, false);
        sex = _is.read(sex, 2, false);
        faceFrame = _is.readString(3, false);
        avatarUrl = _is.readString(4, false);
        roomId = _is.read(roomId, 5, false);
        gameId = _is.read(gameId, 6, false);
        rank = _is.read(rank, 7, false);
        score = _is.read(score, 8, false);
        coin = _is.read(coin, 9, false);
        win = _is.read(win, 10, false);
        mode = _is.read(mode, 11, false);
        period = _is.read(period, 12, false);
        periodFinish = _is.read(periodFinish, 13, false);
        finish = _is.read(finish, 14, false);
        costTime = _is.read(costTime, 15, false);
        complete = _is.read(complete, 16, false);
        knockAwardScore = _is.read(knockAwardScore, 17, false);
        diamond = _is.read(diamond, 18, false);
    }

    /**
     * Writes each field with its name into _os through a JceDisplayer at indent depth _level, in
     * the same order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(nickName, "nickName");
        _ds.display(sex, "sex");
        _ds.display(faceFrame, "faceFrame");
        _ds.display(avatarUrl, "avatarUrl");
        _ds.display(roomId, "roomId");
        _ds.display(gameId, "gameId");
        _ds.display(rank, "rank");
        _ds.display(score, "score");
        _ds.display(coin, "coin");
        _ds.display(win, "win");
        _ds.display(mode, "mode");
        _ds.display(period, "period");
        _ds.display(periodFinish, "periodFinish");
        _ds.display(finish, "finish");
        _ds.display(costTime, "costTime");
        _ds.display(complete, "complete");
        _ds.display(knockAwardScore, "knockAwardScore");
        _ds.display(diamond, "diamond");
    }

    /**
     * The short name drops the leading com.dallevex.omhcg package segments but keeps "hcg". Keep it in
     * step with the package if the class moves.
     */
    public String className() {
        return "hcg.RoomGameUserResultNotice";
    }

    /**
     * Returns the fully qualified name, which matches the package declaration, while className
     * above gives the shorter form.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGameUserResultNotice";
    }
}
