/*
 * A rank broadcast that carries room and game identifiers, a mode, a rank type and a period, a
 * list of LiveRoomUserInfoRankData entries, two status flags, a server time, a coin pool amount
 * with its CoinAward list, and a count. writeTo and readFrom map these thirteen fields to Jce tags
 * 0 through 12 in declaration order. The string and the two lists are written only when they are
 * not null. Both lists are decoded through static one-element template lists, filled in the static
 * block at the end of the class, which tell the stream which element struct to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomGameRankNotice extends JceStruct implements Cloneable {

    /**
     * 房间roomId
     */
    public long roomId = 0L;

    /**
     * 游戏服roomId
     */
    public String gameRoomId = "";

    /**
     * 游戏id
     */
    public int gameId = 0;

    /**
     * 游戏模式
     */
    public int mode = 0;

    /**
     * 排行榜类型
     */
    public int rankType = 0;

    /**
     * 榜单期号
     */
    public int period = 0;

    /**
     * 榜单
     */
    public ArrayList<LiveRoomUserInfoRankData> rankList = null;

    /**
     * 榜单是否结算
     */
    public boolean periodFinish = true;

    /**
     * 榜单数据是否完整
     */
    public boolean complete = true;

    /**
     * 当前时间
     */
    public long serverTime = 0L;

    /**
     * 奖池金额
     */
    public long coinPool = 0L;

    /**
     * 瓜分奖池名单
     */
    public ArrayList<CoinAward> coinAwardList = null;

    /**
     * 涨幅购票人数
     */
    public long riseCount = 0L;

    public RoomGameRankNotice() {
    }

    /**
     * Takes all thirteen fields in tag order; the lists are stored by reference, so the caller and
     * this notice share them.
     */
    public RoomGameRankNotice(long roomId, String gameRoomId, int gameId, int mode, int rankType, int period, ArrayList<LiveRoomUserInfoRankData> rankList, boolean periodFinish, boolean complete, long serverTime, long coinPool, ArrayList<CoinAward> coinAwardList, long riseCount) {
        this.roomId = roomId;
        this.gameRoomId = gameRoomId;
        this.gameId = gameId;
        this.mode = mode;
        this.rankType = rankType;
        this.period = period;
        this.rankList = rankList;
        this.periodFinish = periodFinish;
        this.complete = complete;
        this.serverTime = serverTime;
        this.coinPool = coinPool;
        this.coinAwardList = coinAwardList;
        this.riseCount = riseCount;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getGameRoomId() {
        return this.gameRoomId;
    }

    public void setGameRoomId(String gameRoomId) {
        this.gameRoomId = gameRoomId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRankType() {
        return this.rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getPeriod() {
        return this.period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public ArrayList<LiveRoomUserInfoRankData> getRankList() {
        return this.rankList;
    }

    public void setRankList(ArrayList<LiveRoomUserInfoRankData> rankList) {
        this.rankList = rankList;
    }

    public boolean getPeriodFinish() {
        return this.periodFinish;
    }

    public void setPeriodFinish(boolean periodFinish) {
        this.periodFinish = periodFinish;
    }

    public boolean getComplete() {
        return this.complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getCoinPool() {
        return this.coinPool;
    }

    public void setCoinPool(long coinPool) {
        this.coinPool = coinPool;
    }

    public ArrayList<CoinAward> getCoinAwardList() {
        return this.coinAwardList;
    }

    public void setCoinAwardList(ArrayList<CoinAward> coinAwardList) {
        this.coinAwardList = coinAwardList;
    }

    public long getRiseCount() {
        return this.riseCount;
    }

    public void setRiseCount(long riseCount) {
        this.riseCount = riseCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RoomGameRankNotice t = (RoomGameRankNotice) o;
        // A null argument gives false; otherwise all thirteen fields must match, with the two
        // lists also compared through JceUtil.equals.
        return (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.gameRoomId, t.gameRoomId)) && (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.mode, t.mode)) && (JceUtil.equals(this.rankType, t.rankType)) && (JceUtil.equals(this.period, t.period)) && (JceUtil.equals(this.rankList, t.rankList)) && (JceUtil.equals(this.periodFinish, t.periodFinish)) && (JceUtil.equals(this.complete, t.complete)) && (JceUtil.equals(this.serverTime, t.serverTime)) && (JceUtil.equals(this.coinPool, t.coinPool)) && (JceUtil.equals(this.coinAwardList, t.coinAwardList)) && (JceUtil.equals(this.riseCount, t.riseCount));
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
        // Tags run from 0 to 12 in field order, and readFrom reads the same numbers. Renumbering
        // existing tags would break decoding for any peer still using the old numbers, so a new
        // field needs a new tag.
        _os.write(this.roomId, 0);
        // A null gameRoomId leaves out tag 1, while the default empty string is still written.
        if (null != this.gameRoomId) {
            _os.write(this.gameRoomId, 1);
        }
        _os.write(this.gameId, 2);
        _os.write(this.mode, 3);
        _os.write(this.rankType, 4);
        _os.write(this.period, 5);
        // A null rankList leaves out tag 6, while an empty list is still written.
        if (null != this.rankList) {
            _os.write(this.rankList, 6);
        }
        // The two flags are written unconditionally, so with their defaults both go out as true.
        _os.write(this.periodFinish, 7);
        _os.write(this.complete, 8);
        _os.write(this.serverTime, 9);
        _os.write(this.coinPool, 10);
        // The same null rule as for rankList applies here to tag 11.
        if (null != this.coinAwardList) {
            _os.write(this.coinAwardList, 11);
        }
        _os.write(this.riseCount, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric and boolean fields pass their current value as the fallback, so a missing tag
        // keeps that value; for example, a fresh notice decoded from input that lacks tag 8 keeps
        // complete as true.
        this.roomId = _is.read(this.roomId, 0, false);
        // readString has no fallback argument, so the current gameRoomId is not used when tag 1 is
        // absent.
        this.gameRoomId = _is.readString(1, false);
        this.gameId = _is.read(this.gameId, 2, false);
        this.mode = _is.read(this.mode, 3, false);
        this.rankType = _is.read(this.rankType, 4, false);
        this.period = _is.read(this.period, 5, false);
        // The static template list is passed instead of the field. Its single element tells the
        // stream to decode tag 6 entries as LiveRoomUserInfoRankData, and the result is cast back
        // to the typed list.
        this.rankList = (ArrayList<LiveRoomUserInfoRankData>) _is.read((Object) cache_rankList, 6, false);
        this.periodFinish = _is.read(this.periodFinish, 7, false);
        this.complete = _is.read(this.complete, 8, false);
        this.serverTime = _is.read(this.serverTime, 9, false);
        this.coinPool = _is.read(this.coinPool, 10, false);
        // The same pattern applies to tag 11, with CoinAward elements taken from
        // cache_coinAwardList.
        this.coinAwardList = (ArrayList<CoinAward>) _is.read((Object) cache_coinAwardList, 11, false);
        this.riseCount = _is.read(this.riseCount, 12, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes out all thirteen fields by name, in tag order, at the given indentation.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.gameRoomId, "gameRoomId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.mode, "mode");
        _ds.display(this.rankType, "rankType");
        _ds.display(this.period, "period");
        _ds.display(this.rankList, "rankList");
        _ds.display(this.periodFinish, "periodFinish");
        _ds.display(this.complete, "complete");
        _ds.display(this.serverTime, "serverTime");
        _ds.display(this.coinPool, "coinPool");
        _ds.display(this.coinAwardList, "coinAwardList");
        _ds.display(this.riseCount, "riseCount");
    }

    public String className() {
        // The last package segment plus the class name; fullClassName returns the full Java name.
        return "hcg.RoomGameRankNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGameRankNotice";
    }

    static int cache_mode;

    static int cache_rankType;

    /**
     * 榜单
     */
    static ArrayList<LiveRoomUserInfoRankData> cache_rankList;

    /**
     * 瓜分奖池名单
     */
    static ArrayList<CoinAward> cache_coinAwardList;

    static {
        // Each template list gets one default-built element, and readFrom passes these lists so
        // the stream can learn the element type for tags 6 and 11.
        cache_rankList = new ArrayList<LiveRoomUserInfoRankData>();
        LiveRoomUserInfoRankData _tmp_cache_rankList = new LiveRoomUserInfoRankData();
        cache_rankList.add(_tmp_cache_rankList);
        cache_coinAwardList = new ArrayList<CoinAward>();
        CoinAward _tmp_cache_coinAwardList = new CoinAward();
        cache_coinAwardList.add(_tmp_cache_coinAwardList);
    }
}
