/*
 * Condenses one knockout competition into a JCE struct: the competition id, a list of
 * KoCompetitionStage entries, total and current stage numbers, a nested KoBattleResult and a
 * status code. writeTo encodes these under tags 0 to 5 and readFrom decodes the same tags. Two
 * static prototypes, cacheStages and cacheBattleResult, are shared by all instances and handed to
 * the stream so it knows the list element type and the nested struct type.
 * KoCompetitionMiniScheduleUpdateNotice nests this struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KoCompetitionMiniSchedule extends JceStruct implements Cloneable {
    static ArrayList<KoCompetitionStage> cacheStages = new ArrayList<KoCompetitionStage>();

    /**
     * Prototype for tag 4, which readFrom passes to the stream to decode the nested
     * KoBattleResult.
     */
    static KoBattleResult cacheBattleResult = new KoBattleResult();

    static int cacheStatus;
    public String koCompetitionId = "";
    public ArrayList<KoCompetitionStage> stages = null;
    public int totalStage = 0;
    public int onStage = 0;
    /**
     * Null until set, and in that case writeTo omits tag 4 entirely.
     */
    public KoBattleResult battleResult = null;
    public int status = 0;

    static {
        // sample element tells the reader the element type of the list
        cacheStages.add(new KoCompetitionStage());
    }

    public KoCompetitionMiniSchedule() {
    }

    public KoCompetitionMiniSchedule(String koCompetitionId, ArrayList<KoCompetitionStage> stages, int totalStage, int onStage, KoBattleResult battleResult, int status) {
        this.koCompetitionId = koCompetitionId;
        this.stages = stages;
        this.totalStage = totalStage;
        this.onStage = onStage;
        this.battleResult = battleResult;
        this.status = status;
    }

    public String getKoCompetitionId() {
        return koCompetitionId;
    }

    public void setKoCompetitionId(String koCompetitionId) {
        this.koCompetitionId = koCompetitionId;
    }

    public ArrayList<KoCompetitionStage> getStages() {
        return stages;
    }

    public void setStages(ArrayList<KoCompetitionStage> stages) {
        this.stages = stages;
    }

    public int getTotalStage() {
        return totalStage;
    }

    public void setTotalStage(int totalStage) {
        this.totalStage = totalStage;
    }

    public int getOnStage() {
        return onStage;
    }

    public void setOnStage(int onStage) {
        this.onStage = onStage;
    }

    public KoBattleResult getBattleResult() {
        return battleResult;
    }

    public void setBattleResult(KoBattleResult battleResult) {
        this.battleResult = battleResult;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean equals(Object obj) {
        if (null == obj)
            return false;
        KoCompetitionMiniSchedule t = (KoCompetitionMiniSchedule) obj;
        // Compares all six fields through JceUtil.equals, the nested battleResult included. obj
        // must be null or this class, since the cast throws ClassCastException otherwise.
        return (JceUtil.equals(this.koCompetitionId, t.koCompetitionId) && JceUtil.equals(this.stages, t.stages) && JceUtil.equals(this.totalStage, t.totalStage) && JceUtil.equals(this.onStage, t.onStage) && JceUtil.equals(this.battleResult, t.battleResult) && JceUtil.equals(this.status, t.status));
    }

    /**
     * Prints a stack trace and returns 0 whatever the field values are.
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
     * Returns whatever super.clone yields, or null if that call throws CloneNotSupportedException.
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
     * koCompetitionId, stages and battleResult are skipped when null, while totalStage, onStage
     * and status are written on every call. Example: a schedule with stages set but no
     * battleResult writes tags 0, 1, 2, 3 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.koCompetitionId) {
            _os.write(this.koCompetitionId, 0);
        }
        if (null != this.stages) {
            _os.write(this.stages, 1);
        }
        _os.write(this.totalStage, 2);
        _os.write(this.onStage, 3);
        if (null != this.battleResult) {
            _os.write(this.battleResult, 4);
        }
        _os.write(this.status, 5);
    }

    /**
     * All six tags are read as optional. The int fields pass in their current value as the
     * fallback for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        this.koCompetitionId = _is.readString(0, false);
        this.stages = _is.read(cacheStages, 1, false);
        this.totalStage = _is.read(this.totalStage, 2, false);
        this.onStage = _is.read(this.onStage, 3, false);
        this.battleResult = _is.read(cacheBattleResult, 4, false);
        this.status = _is.read(this.status, 5, false);
    }

    /**
     * Lists the fields in tag order. The nested stages and battleResult are handed to the same
     * JceDisplayer, which keeps their output at the given _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.koCompetitionId, "koCompetitionId");
        _ds.display(this.stages, "stages");
        _ds.display(this.totalStage, "totalStage");
        _ds.display(this.onStage, "onStage");
        _ds.display(this.battleResult, "battleResult");
        _ds.display(this.status, "status");
    }

    public String className() {
        return "hcg.KoCompetitionMiniSchedule";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KoCompetitionMiniSchedule";
    }
}
