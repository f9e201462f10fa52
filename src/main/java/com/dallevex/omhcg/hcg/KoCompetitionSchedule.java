/*
 * Describes a full knockout competition as a JCE struct: the competition id, every battle as a
 * KoBattleInfo list, the teams as a TeamInfo list, a status code and a countDown value. writeTo
 * and readFrom share tags 0 to 4, in that order. The static cacheBattleList and cacheTeams each
 * hold one sample element and are shared by all instances. They serve only as the prototypes that
 * readFrom passes to the stream for the two lists.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KoCompetitionSchedule extends JceStruct implements Cloneable {
    /**
     * Prototype for tag 1, whose single KoBattleInfo element sets how the list entries are
     * decoded.
     */
    static ArrayList<KoBattleInfo> cacheBattleList = new ArrayList<KoBattleInfo>();

    static ArrayList<TeamInfo> cacheTeams = new ArrayList<TeamInfo>();

    static int cacheStatus;
    public String koCompetitionId = "";
    /**
     * Both lists start as null, so writeTo omits tags 1 and 2 until they are set.
     */
    public ArrayList<KoBattleInfo> battleList = null;
    public ArrayList<TeamInfo> teams = null;
    public int status = 0;
    public int countDown = 0;

    static {
        // sample elements tell the reader the element types of the lists
        cacheBattleList.add(new KoBattleInfo());
        cacheTeams.add(new TeamInfo());
    }

    public KoCompetitionSchedule() {
    }

    public KoCompetitionSchedule(String koCompetitionId, ArrayList<KoBattleInfo> battleList, ArrayList<TeamInfo> teams, int status, int countDown) {
        this.koCompetitionId = koCompetitionId;
        this.battleList = battleList;
        this.teams = teams;
        this.status = status;
        this.countDown = countDown;
    }

    public String getKoCompetitionId() {
        return koCompetitionId;
    }

    public void setKoCompetitionId(String koCompetitionId) {
        this.koCompetitionId = koCompetitionId;
    }

    public ArrayList<KoBattleInfo> getBattleList() {
        return battleList;
    }

    public void setBattleList(ArrayList<KoBattleInfo> battleList) {
        this.battleList = battleList;
    }

    public ArrayList<TeamInfo> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<TeamInfo> teams) {
        this.teams = teams;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public boolean equals(Object obj) {
        if (null == obj)
            return false;
        KoCompetitionSchedule t = (KoCompetitionSchedule) obj;
        // Compares five fields through JceUtil.equals, both lists included. obj must be null or a
        // KoCompetitionSchedule, or the cast throws ClassCastException.
        return (JceUtil.equals(this.koCompetitionId, t.koCompetitionId) && JceUtil.equals(this.battleList, t.battleList) && JceUtil.equals(this.teams, t.teams) && JceUtil.equals(this.status, t.status) && JceUtil.equals(this.countDown, t.countDown));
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
     * Yields the super.clone result, or null when that call throws CloneNotSupportedException.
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
     * The id and both lists are skipped when null, while status and countDown are written on every
     * call. Example: a freshly built schedule with only the default empty id writes tags 0, 3 and
     * 4.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.koCompetitionId) {
            _os.write(this.koCompetitionId, 0);
        }
        if (null != this.battleList) {
            _os.write(this.battleList, 1);
        }
        if (null != this.teams) {
            _os.write(this.teams, 2);
        }
        _os.write(this.status, 3);
        _os.write(this.countDown, 4);
    }

    /**
     * Reads tags 0 to 4 as optional. status and countDown keep their current value when their tag
     * is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.koCompetitionId = _is.readString(0, false);
        this.battleList = _is.read(cacheBattleList, 1, false);
        this.teams = _is.read(cacheTeams, 2, false);
        this.status = _is.read(this.status, 3, false);
        this.countDown = _is.read(this.countDown, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.koCompetitionId, "koCompetitionId");
        _ds.display(this.battleList, "battleList");
        _ds.display(this.teams, "teams");
        _ds.display(this.status, "status");
        _ds.display(this.countDown, "countDown");
    }

    public String className() {
        return "hcg.KoCompetitionSchedule";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KoCompetitionSchedule";
    }
}
