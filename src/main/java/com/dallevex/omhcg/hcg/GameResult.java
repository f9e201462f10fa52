/*
 * Records the outcome of one game room: room id, player count, winner and loser lists, timing,
 * status, match type, a remark and a per-player score list. All of these are converted to and from
 * tagged JCE fields. Tags run from 1 to 11, and no field uses tag 0. writeTo and readFrom must
 * keep the same tag for each field. The three lists are decoded with static one-element template
 * lists filled in the static block. Null strings and null lists are left out on write.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameResult extends JceStruct implements Cloneable {
    // 房间id
    public String roomId = "";
    // 游戏人数
    public int playerCnt = 0;
    // 胜利者
    public ArrayList<UserMini> winners = null;
    // 失败者
    public ArrayList<UserMini> losers = null;
    // 游戏时长
    public long duration = 0L;
    // 游戏开始时间
    public long startTime = 0L;
    // 游戏结束时间
    public long endTime = 0L;
    // 游戏状态 详见 GameResultEnum
    public int status = 0;
    // 匹配类型
    public int matchType = 0;
    // 其它说明
    public String remark = "";
    // 分数榜
    public ArrayList<GameResultValues> extData = null;

    public GameResult() {
    }

    /**
     * Stores all eleven arguments as given; the list arguments are kept by reference.
     */
    public GameResult(String roomId, int playerCnt, ArrayList<UserMini> winners, ArrayList<UserMini> losers, long duration, long startTime, long endTime, int status, int matchType, String remark, ArrayList<GameResultValues> extData) {
        this.roomId = roomId;
        this.playerCnt = playerCnt;
        this.winners = winners;
        this.losers = losers;
        // Duration is set independently of startTime and endTime; nothing here checks that it
        // equals their difference.
        this.duration = duration;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.matchType = matchType;
        this.remark = remark;
        this.extData = extData;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getPlayerCnt() {
        return playerCnt;
    }

    public void setPlayerCnt(int playerCnt) {
        this.playerCnt = playerCnt;
    }

    public ArrayList<UserMini> getWinners() {
        return winners;
    }

    public void setWinners(ArrayList<UserMini> winners) {
        this.winners = winners;
    }

    public ArrayList<UserMini> getLosers() {
        return losers;
    }

    public void setLosers(ArrayList<UserMini> losers) {
        this.losers = losers;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<GameResultValues> getExtData() {
        return extData;
    }

    public void setExtData(ArrayList<GameResultValues> extData) {
        this.extData = extData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // All eleven fields must match, the three lists included.
        GameResult other = (GameResult) obj;
        return (JceUtil.equals((Object) roomId, (Object) other.roomId) && JceUtil.equals(playerCnt, other.playerCnt) && JceUtil.equals((Object) winners, (Object) other.winners) && JceUtil.equals((Object) losers, (Object) other.losers) && JceUtil.equals(duration, other.duration) && JceUtil.equals(startTime, other.startTime) && JceUtil.equals(endTime, other.endTime) && JceUtil.equals(status, other.status) && JceUtil.equals(matchType, other.matchType) && JceUtil.equals((Object) remark, (Object) other.remark) && JceUtil.equals((Object) extData, (Object) other.extData));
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
            // Returns null instead of throwing if the superclass refuses to clone.
            o = super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != roomId) {
            // Encoding begins at tag 1, so a peer must not look for roomId at tag 0.
            _os.write(roomId, 1);
        }
        _os.write(playerCnt, 2);
        // Each list is written under its own tag only when non-null; an empty list is still
        // written.
        if (null != winners) {
            _os.write(winners, 3);
        }
        if (null != losers) {
            _os.write(losers, 4);
        }
        _os.write(duration, 5);
        _os.write(startTime, 6);
        _os.write(endTime, 7);
        // status and matchType are always written; status defaults to 0, which matches none of the
        // GameResultEnum codes.
        _os.write(status, 8);
        _os.write(matchType, 9);
        if (null != remark) {
            _os.write(remark, 10);
        }
        if (null != extData) {
            _os.write(extData, 11);
        }
    }

    /**
     * Template lists for tags 3, 4 and 11, shared by all instances. Each gets one sample element
     * in the static block so the reader knows which type to decode.
     */
    static ArrayList<UserMini> cache_winners = new ArrayList<>();
    static ArrayList<UserMini> cache_losers = new ArrayList<>();
    static ArrayList<GameResultValues> cache_extData = new ArrayList<>();

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow the same tag order as writeTo; int and long reads pass their current value,
        // so an absent tag leaves that value unchanged.
        this.roomId = _is.readString(1, false);
        this.playerCnt = _is.read(this.playerCnt, 2, false);
        // Unchecked cast: the reader returns Object, and the template list decides the element
        // type.
        this.winners = (ArrayList<UserMini>) _is.read((Object) cache_winners, 3, false);
        this.losers = (ArrayList<UserMini>) _is.read((Object) cache_losers, 4, false);
        this.duration = _is.read(this.duration, 5, false);
        this.startTime = _is.read(this.startTime, 6, false);
        this.endTime = _is.read(this.endTime, 7, false);
        this.status = _is.read(this.status, 8, false);
        this.matchType = _is.read(this.matchType, 9, false);
        this.remark = _is.readString(10, false);
        this.extData = (ArrayList<GameResultValues>) _is.read((Object) cache_extData, 11, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        // Labels match the field names and follow tag order.
        jd.display(this.roomId, "roomId");
        jd.display(this.playerCnt, "playerCnt");
        jd.display(this.winners, "winners");
        jd.display(this.losers, "losers");
        jd.display(this.duration, "duration");
        jd.display(this.startTime, "startTime");
        jd.display(this.endTime, "endTime");
        jd.display(this.status, "status");
        jd.display(this.matchType, "matchType");
        jd.display(this.remark, "remark");
        jd.display(this.extData, "extData");
    }

    static {
        // The static fields above are already initialised when this block runs, because static
        // initialisers execute in textual order.
        cache_winners.add(new UserMini());
        cache_losers.add(new UserMini());
        cache_extData.add(new GameResultValues());
    }

    public String fullClassName() {
        // Hard-coded name string; it does not follow a rename of the class.
        return "com.dallevex.omhcg.hcg.GameResult";
    }

    public String className() {
        return "hcg.GameResult";
    }
}
