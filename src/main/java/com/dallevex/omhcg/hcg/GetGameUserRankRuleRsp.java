/*
 * Carries one game's rank rule as a JCE struct with tags 0 to 4: a game id, a base score, a stat
 * type, a field id and a disable flag. writeTo and readFrom walk the fields in the same tag order,
 * equals compares all five, and display prints them with their names. Changing a tag number in one
 * method but not the other breaks decoding of data written by the other side.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameUserRankRuleRsp extends JceStruct implements Cloneable {
    static int cache_rankStatType;
    public int gameId = 0;
    public int baseScore = 0;
    public int rankStatType = 0;
    public String fieldId = "";
    /**
     * Defaults to true, so an instance built with the no-arg constructor counts as disabled until
     * it is set or overwritten by readFrom.
     */
    public boolean disable = true;

    public GetGameUserRankRuleRsp() {
    }

    public GetGameUserRankRuleRsp(int gameId, int baseScore, int rankStatType, String fieldId, boolean disable) {
        this.gameId = gameId;
        this.baseScore = baseScore;
        this.rankStatType = rankStatType;
        this.fieldId = fieldId;
        this.disable = disable;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getBaseScore() {
        return this.baseScore;
    }

    public void setBaseScore(int baseScore) {
        this.baseScore = baseScore;
    }

    public int getRankStatType() {
        return this.rankStatType;
    }

    public void setRankStatType(int rankStatType) {
        this.rankStatType = rankStatType;
    }

    public String getFieldId() {
        return this.fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public boolean getDisable() {
        return this.disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GetGameUserRankRuleRsp o = (GetGameUserRankRuleRsp) other;
        // The primitive fields use the typed JceUtil overloads and fieldId uses the Object one.
        // The first field that differs makes the method return false.
        if (!JceUtil.equals(this.gameId, o.gameId) || !JceUtil.equals(this.baseScore, o.baseScore) || !JceUtil.equals(this.rankStatType, o.rankStatType) || !JceUtil.equals((Object) this.fieldId, (Object) o.fieldId) || !JceUtil.equals(this.disable, o.disable)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cl = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return cl;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.baseScore, 1);
        _os.write(this.rankStatType, 2);
        // The three ints and the boolean are written on every call. Only fieldId can be skipped:
        // when it is null, tag 3 is absent from the output.
        if (this.fieldId != null) {
            _os.write(this.fieldId, 3);
        }
        _os.write(this.disable, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Each read is optional, and the current value is passed in as the fallback. So when a tag
        // is missing the field keeps its prior value, for example 0 on a fresh instance.
        this.gameId = _is.read(this.gameId, 0, false);
        this.baseScore = _is.read(this.baseScore, 1, false);
        this.rankStatType = _is.read(this.rankStatType, 2, false);
        // Unlike the primitive reads, no current value is passed here, so fieldId is set only from
        // what readString returns.
        this.fieldId = _is.readString(3, false);
        // The current flag is the fallback, so on a fresh instance a missing tag 4 leaves disable
        // at true.
        this.disable = _is.read(this.disable, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.baseScore, "baseScore");
        _ds.display(this.rankStatType, "rankStatType");
        _ds.display(this.fieldId, "fieldId");
        _ds.display(this.disable, "disable");
    }

    public String className() {
        return "hcg.GetGameUserRankRuleRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameUserRankRuleRsp";
    }
}
