/*
 * Carries a leaderboard page request: the requesting user, game and competition ids, ranking type,
 * first rank and page size, encoded to and decoded from tagged JCE fields 0 to 5. writeTo and
 * readFrom must use the same tag for each field. The user id is a nested struct that is written
 * only when non-null. readFrom decodes it against the shared cache_tId template. An unset request
 * carries startRank 1 and count 10.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 游戏排行榜列表请求数据
 */
public final class GameRankListReq extends JceStruct implements Cloneable {
    // 发起者tid
    public UserId tId = null;
    // 游戏id
    public int gameId = 0;
    // 竞技id
    public int gameCompetitionId = 0;
    // 排行类型 详见 GameRankType
    public int type = 0;
    // 起始位置
    public long startRank = 1L;
    // 请求数量
    public long count = 10L;

    public GameRankListReq() {
    }

    /**
     * Keeps tId by reference, so later changes to that UserId object show through this request.
     */
    public GameRankListReq(UserId tId, int gameId, int gameCompetitionId, int type, long startRank, long count) {
        this.tId = tId;
        this.gameId = gameId;
        this.gameCompetitionId = gameCompetitionId;
        this.type = type;
        this.startRank = startRank;
        this.count = count;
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

    public int getGameCompetitionId() {
        return gameCompetitionId;
    }

    public void setGameCompetitionId(int gameCompetitionId) {
        this.gameCompetitionId = gameCompetitionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartRank() {
        return startRank;
    }

    public void setStartRank(long startRank) {
        this.startRank = startRank;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // All six fields must match; tId is compared as a nested struct.
        GameRankListReq other = (GameRankListReq) obj;
        return (JceUtil.equals(tId, other.tId) && JceUtil.equals(gameId, other.gameId) && JceUtil.equals(gameCompetitionId, other.gameCompetitionId) && JceUtil.equals(type, other.type) && JceUtil.equals(startRank, other.startRank) && JceUtil.equals(count, other.count));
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
            o = super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is skipped entirely when tId is null, so the encoded request names no requester.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(gameCompetitionId, 2);
        _os.write(type, 3);
        // startRank and count are always written, so the defaults 1 and 10 go out even when they
        // were never set.
        _os.write(startRank, 4);
        _os.write(count, 5);
    }

    /**
     * Template instance handed to the reader for tag 0; it is shared by every instance of this
     * class.
     */
    static UserId cache_tId = new UserId();
    static int cache_type = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // The other reads pass the current values, so on a fresh object a missing startRank stays
        // 1 and a missing count stays 10.
        this.tId = _is.read(cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.gameCompetitionId = _is.read(this.gameCompetitionId, 2, false);
        this.type = _is.read(this.type, 3, false);
        this.startRank = _is.read(this.startRank, 4, false);
        this.count = _is.read(this.count, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.tId, "tId");
        jd.display(this.gameId, "gameId");
        jd.display(this.gameCompetitionId, "gameCompetitionId");
        jd.display(this.type, "type");
        jd.display(this.startRank, "startRank");
        jd.display(this.count, "count");
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameRankListReq";
    }

    public String className() {
        return "hcg.GameRankListReq";
    }
}
