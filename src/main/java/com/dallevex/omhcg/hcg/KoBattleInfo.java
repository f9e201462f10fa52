/*
 * Holds one knockout battle as a JCE struct: its id, the ids of its teams, the id of the battle
 * that follows, a status code, the winning team id and a stage number. Callers fill it through the
 * constructor or the setters. writeTo encodes the fields under tags 0 to 5 and readFrom decodes
 * them from the same tags, so the two methods must keep matching tag numbers and types. The static
 * cacheTeamIds list is shared by every instance and serves only as the prototype that readFrom
 * hands to the stream.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KoBattleInfo extends JceStruct implements Cloneable {
    /**
     * Prototype handed to JceInputStream.read in readFrom. Keeping its single element in place is
     * what lets the list at tag 1 be decoded, so callers should not clear or change it.
     */
    static ArrayList<String> cacheTeamIds = new ArrayList<String>();

    static int cacheStatus;
    public String battleId = "";
    /**
     * teamIds starts as null, unlike the string fields, so writeTo leaves tag 1 out until a list
     * is set.
     */
    public ArrayList<String> teamIds = null;
    public String nextBattleId = "";
    public int status = 0;
    public String winnerTeamId = "";
    public int onStage = 0;

    static {
        // sample element tells the reader the element type of the list
        cacheTeamIds.add("");
    }

    public KoBattleInfo() {
    }

    public KoBattleInfo(String battleId, ArrayList<String> teamIds, String nextBattleId, int status, String winnerTeamId, int onStage) {
        this.battleId = battleId;
        this.teamIds = teamIds;
        this.nextBattleId = nextBattleId;
        this.status = status;
        this.winnerTeamId = winnerTeamId;
        this.onStage = onStage;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public ArrayList<String> getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(ArrayList<String> teamIds) {
        this.teamIds = teamIds;
    }

    public String getNextBattleId() {
        return nextBattleId;
    }

    public void setNextBattleId(String nextBattleId) {
        this.nextBattleId = nextBattleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWinnerTeamId() {
        return winnerTeamId;
    }

    public void setWinnerTeamId(String winnerTeamId) {
        this.winnerTeamId = winnerTeamId;
    }

    public int getOnStage() {
        return onStage;
    }

    public void setOnStage(int onStage) {
        this.onStage = onStage;
    }

    /**
     * Compares all six fields through JceUtil.equals. obj must be null or a KoBattleInfo, since
     * any other type fails the cast with ClassCastException.
     */
    public boolean equals(Object obj) {
        if (null == obj)
            return false;
        KoBattleInfo t = (KoBattleInfo) obj;
        return (JceUtil.equals(this.battleId, t.battleId) && JceUtil.equals(this.teamIds, t.teamIds) && JceUtil.equals(this.nextBattleId, t.nextBattleId) && JceUtil.equals(this.status, t.status) && JceUtil.equals(this.winnerTeamId, t.winnerTeamId) && JceUtil.equals(this.onStage, t.onStage));
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances share one hash value.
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
     * Copies through super.clone. If that call throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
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
     * Null strings and a null list are skipped, so their tags are absent from the output, while
     * status and onStage are written on every call. Example: with teamIds null, the output holds
     * tags 0, 2, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.battleId) {
            _os.write(this.battleId, 0);
        }
        if (null != this.teamIds) {
            _os.write(this.teamIds, 1);
        }
        if (null != this.nextBattleId) {
            _os.write(this.nextBattleId, 2);
        }
        _os.write(this.status, 3);
        if (null != this.winnerTeamId) {
            _os.write(this.winnerTeamId, 4);
        }
        _os.write(this.onStage, 5);
    }

    /**
     * Every tag is read as optional (false). For status and onStage, the current field value is
     * passed in as the value to keep when the tag is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.battleId = _is.readString(0, false);
        this.teamIds = _is.read(cacheTeamIds, 1, false);
        this.nextBattleId = _is.readString(2, false);
        this.status = _is.read(this.status, 3, false);
        this.winnerTeamId = _is.readString(4, false);
        this.onStage = _is.read(this.onStage, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.battleId, "battleId");
        _ds.display(this.teamIds, "teamIds");
        _ds.display(this.nextBattleId, "nextBattleId");
        _ds.display(this.status, "status");
        _ds.display(this.winnerTeamId, "winnerTeamId");
        _ds.display(this.onStage, "onStage");
    }

    /**
     * Short name, without the com.dallevex.omhcg prefix that fullClassName returns.
     */
    public String className() {
        return "hcg.KoBattleInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KoBattleInfo";
    }
}
