/*
 * Carries one team's outcome in a knockout battle as a JCE struct: team id, rank, a list of
 * KoPrizeInfo prizes, a win flag, battle and room ids, stage, whether a later stage follows, and a
 * battle status code. writeTo and readFrom encode and decode the same nine fields under tags 1 to
 * 9. No tag 0 is used, so any new field must pick a tag that neither method already uses. The
 * static cachePrizeList, seeded with one KoPrizeInfo, is the shared prototype that readFrom gives
 * the stream for the prize list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KoBattleResult extends JceStruct implements Cloneable {
    /**
     * Shared by all instances. Its single KoPrizeInfo is the element pattern that the stream
     * decodes tag 3 against in readFrom.
     */
    static ArrayList<KoPrizeInfo> cachePrizeList = new ArrayList<KoPrizeInfo>();

    static int cacheBattleStatus;
    public String teamId = "";
    public int rank = 0;
    /**
     * Null until set, and in that case writeTo omits tag 3.
     */
    public ArrayList<KoPrizeInfo> prizeList = null;
    /**
     * win and hasNextStage default to true, so a freshly built result reads as a win with a later
     * stage until they are set otherwise.
     */
    public boolean win = true;
    public String battleId = "";
    public String roomId = "";
    public int stage = 0;
    public boolean hasNextStage = true;
    public int battleStatus = 0;

    static {
        // sample element tells the reader the element type of the list
        cachePrizeList.add(new KoPrizeInfo());
    }

    public KoBattleResult() {
    }

    public KoBattleResult(String teamId, int rank, ArrayList<KoPrizeInfo> prizeList, boolean win, String battleId, String roomId, int stage, boolean hasNextStage, int battleStatus) {
        this.teamId = teamId;
        this.rank = rank;
        this.prizeList = prizeList;
        this.win = win;
        this.battleId = battleId;
        this.roomId = roomId;
        this.stage = stage;
        this.hasNextStage = hasNextStage;
        this.battleStatus = battleStatus;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public ArrayList<KoPrizeInfo> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(ArrayList<KoPrizeInfo> prizeList) {
        this.prizeList = prizeList;
    }

    public boolean getWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public boolean getHasNextStage() {
        return hasNextStage;
    }

    public void setHasNextStage(boolean hasNextStage) {
        this.hasNextStage = hasNextStage;
    }

    public int getBattleStatus() {
        return battleStatus;
    }

    public void setBattleStatus(int battleStatus) {
        this.battleStatus = battleStatus;
    }

    public boolean equals(Object obj) {
        if (null == obj)
            return false;
        KoBattleResult t = (KoBattleResult) obj;
        // Nine-field comparison through JceUtil.equals. The argument must be null or a
        // KoBattleResult, or the cast throws ClassCastException.
        return (JceUtil.equals(this.teamId, t.teamId) && JceUtil.equals(this.rank, t.rank) && JceUtil.equals(this.prizeList, t.prizeList) && JceUtil.equals(this.win, t.win) && JceUtil.equals(this.battleId, t.battleId) && JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.stage, t.stage) && JceUtil.equals(this.hasNextStage, t.hasNextStage) && JceUtil.equals(this.battleStatus, t.battleStatus));
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the super.clone result, or null when that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        { // Empty
        }
        return o;
    }

    /**
     * Tags run from 1 to 9 in field order. teamId, prizeList, battleId and roomId are skipped when
     * null, while rank, win, stage, hasNextStage and battleStatus are written on every call.
     * Example: a result with only roomId null writes tags 1 to 5 and 7 to 9.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.teamId) {
            _os.write(this.teamId, 1);
        }
        _os.write(this.rank, 2);
        if (null != this.prizeList) {
            _os.write(this.prizeList, 3);
        }
        _os.write(this.win, 4);
        if (null != this.battleId) {
            _os.write(this.battleId, 5);
        }
        if (null != this.roomId) {
            _os.write(this.roomId, 6);
        }
        _os.write(this.stage, 7);
        _os.write(this.hasNextStage, 8);
        _os.write(this.battleStatus, 9);
    }

    /**
     * Reads the tags that writeTo produces, each as optional. For the int and boolean fields, the
     * current field value is passed in as the fallback when a tag is absent, which is why the
     * defaults declared above matter.
     */
    public void readFrom(JceInputStream _is) {
        this.teamId = _is.readString(1, false);
        this.rank = _is.read(this.rank, 2, false);
        this.prizeList = _is.read(cachePrizeList, 3, false);
        this.win = _is.read(this.win, 4, false);
        this.battleId = _is.readString(5, false);
        this.roomId = _is.readString(6, false);
        this.stage = _is.read(this.stage, 7, false);
        this.hasNextStage = _is.read(this.hasNextStage, 8, false);
        this.battleStatus = _is.read(this.battleStatus, 9, false);
    }

    /**
     * Emits the fields in tag order, each labelled with its field name, through a JceDisplayer at
     * depth _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.teamId, "teamId");
        _ds.display(this.rank, "rank");
        _ds.display(this.prizeList, "prizeList");
        _ds.display(this.win, "win");
        _ds.display(this.battleId, "battleId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.stage, "stage");
        _ds.display(this.hasNextStage, "hasNextStage");
        _ds.display(this.battleStatus, "battleStatus");
    }

    public String className() {
        return "hcg.KoBattleResult";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KoBattleResult";
    }
}
