/*
 * Carries one competition's settings and prize-pool state, such as its time window, daily hours,
 * active flag, gold amounts, draw percentage, joined-player count and reward list, and converts it
 * to and from the JCE tagged binary format. writeTo emits tags 0 through 10 in field order and
 * readFrom reads the same tags, so the numbers must stay paired between the two methods and with
 * the peer. The static template list gives readFrom the element type for tag 10, and display
 * prints every field in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SubCompetition extends JceStruct implements Cloneable {

    /**
     * Decode template for tag 10, shared by all instances; the static block puts one
     * CompetitionReward in it so the reader knows what type to build for each list entry.
     */
    static ArrayList<CompetitionReward> cache_rewards = new ArrayList<>();
    // 赛事ID
    public int id = 0;

    // 开始时间戳
    public long startTime = 0L;

    // 结束时间戳
    public long endTime = 0L;

    // 每日赛事开始时间点
    public int dailyBeginAt = 0;

    // 每日赛事结束时间点
    public int dailyEndAt = 0;

    // 赛事是否生效
    public boolean active = true;

    // 赛事奖池中的金币底数
    public int baseGold = 0;

    // 当前奖池百分比
    public float drawPercent = 0.0F;

    // 动态生成的奖池数目
    public int dynamicGold = 0;

    // 报名赛事的玩家数目
    public int joinedPlayerCnt = 0;

    // 赛事奖励
    public ArrayList<CompetitionReward> rewards = null;

    public SubCompetition() {}

    /**
     * Assigns all eleven fields directly in declaration order; the rewards list is stored by
     * reference, so later changes to the caller's list show up in this object.
     */
    public SubCompetition(int id, long startTime, long endTime, int dailyBeginAt, int dailyEndAt, boolean active, int baseGold, float drawPercent, int dynamicGold, int joinedPlayerCnt, ArrayList<CompetitionReward> rewards) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dailyBeginAt = dailyBeginAt;
        this.dailyEndAt = dailyEndAt;
        this.active = active;
        this.baseGold = baseGold;
        this.drawPercent = drawPercent;
        this.dynamicGold = dynamicGold;
        this.joinedPlayerCnt = joinedPlayerCnt;
        this.rewards = rewards;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getDailyBeginAt() {
        return dailyBeginAt;
    }

    public void setDailyBeginAt(int dailyBeginAt) {
        this.dailyBeginAt = dailyBeginAt;
    }

    public int getDailyEndAt() {
        return dailyEndAt;
    }

    public void setDailyEndAt(int dailyEndAt) {
        this.dailyEndAt = dailyEndAt;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getBaseGold() {
        return baseGold;
    }

    public void setBaseGold(int baseGold) {
        this.baseGold = baseGold;
    }

    public float getDrawPercent() {
        return drawPercent;
    }

    public void setDrawPercent(float drawPercent) {
        this.drawPercent = drawPercent;
    }

    public int getDynamicGold() {
        return dynamicGold;
    }

    public void setDynamicGold(int dynamicGold) {
        this.dynamicGold = dynamicGold;
    }

    public int getJoinedPlayerCnt() {
        return joinedPlayerCnt;
    }

    public void setJoinedPlayerCnt(int joinedPlayerCnt) {
        this.joinedPlayerCnt = joinedPlayerCnt;
    }

    public ArrayList<CompetitionReward> getRewards() {
        return rewards;
    }

    public void setRewards(ArrayList<CompetitionReward> rewards) {
        this.rewards = rewards;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SubCompetition t = (SubCompetition) o;
        // True only when all eleven fields match under JceUtil.equals, with the rewards list
        // compared through the Object overload; a null argument returns false before any field is
        // touched.
        return (JceUtil.equals(id, t.id))
                && (JceUtil.equals(startTime, t.startTime))
                && (JceUtil.equals(endTime, t.endTime))
                && (JceUtil.equals(dailyBeginAt, t.dailyBeginAt))
                && (JceUtil.equals(dailyEndAt, t.dailyEndAt))
                && (JceUtil.equals(active, t.active))
                && (JceUtil.equals(baseGold, t.baseGold))
                && (JceUtil.equals(drawPercent, t.drawPercent))
                && (JceUtil.equals(dynamicGold, t.dynamicGold))
                && (JceUtil.equals(joinedPlayerCnt, t.joinedPlayerCnt))
                && (JceUtil.equals((Object) rewards, (Object) t.rewards));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Takes the copy from super.clone(); if that throws CloneNotSupportedException, this
            // method returns null instead, so callers must check the result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Fields go out in rising tag order 0 to 10, the order readFrom expects; long, boolean and
        // float values each use their own typed write overload.
        _os.write(id, 0);
        _os.write(startTime, 1);
        _os.write(endTime, 2);
        _os.write(dailyBeginAt, 3);
        _os.write(dailyEndAt, 4);
        _os.write(active, 5);
        _os.write(baseGold, 6);
        _os.write(drawPercent, 7);
        _os.write(dynamicGold, 8);
        _os.write(joinedPlayerCnt, 9);
        // A null rewards list is left out, so tag 10 is absent rather than written as an empty
        // list.
        if (null != rewards) {
            _os.write(rewards, 10);
        }
    }

    static {
        // Fills the template before any decode; without an element the reader would have no type
        // from which to build list entries.
        cache_rewards.add(new CompetitionReward());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is optional and defaults to the field's current value, so missing tags keep
        // earlier values; for example, a fresh object reading a stream without tag 5 keeps active
        // as true, its initial value, not false.
        id = _is.read(id, 0, false);
        startTime = _is.read(startTime, 1, false);
        endTime = _is.read(endTime, 2, false);
        dailyBeginAt = _is.read(dailyBeginAt, 3, false);
        dailyEndAt = _is.read(dailyEndAt, 4, false);
        active = _is.read(active, 5, false);
        baseGold = _is.read(baseGold, 6, false);
        drawPercent = _is.read(drawPercent, 7, false);
        dynamicGold = _is.read(dynamicGold, 8, false);
        joinedPlayerCnt = _is.read(joinedPlayerCnt, 9, false);
        // Tag 10 is decoded through the template list and cast unchecked to the reward list type,
        // which relies on cache_rewards holding a CompetitionReward.
        rewards = (ArrayList<CompetitionReward>) _is.read((Object) cache_rewards, 10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes through JceDisplayer at the given indent level, one labelled value per field,
        // following the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(startTime, "startTime");
        _ds.display(endTime, "endTime");
        _ds.display(dailyBeginAt, "dailyBeginAt");
        _ds.display(dailyEndAt, "dailyEndAt");
        _ds.display(active, "active");
        _ds.display(baseGold, "baseGold");
        _ds.display(drawPercent, "drawPercent");
        _ds.display(dynamicGold, "dynamicGold");
        _ds.display(joinedPlayerCnt, "joinedPlayerCnt");
        _ds.display(rewards, "rewards");
    }
    public String className() {
        return "hcg.SubCompetition";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SubCompetition";
    }

}
