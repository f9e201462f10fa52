/*
 * Describes one competition record (its Game, id, type, name, country codes, two counts and a
 * start and end time) and serializes it in the JCE tagged format. Tags run from 1 to 11, and no
 * field uses tag 0. writeTo and readFrom visit the tags in the same ascending order, and display
 * prints the fields in that order too. The nested Game is read through the cache_game template,
 * while strings come back through readString.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AdminCompetitionInfo extends JceStruct implements Cloneable {

    static int cache_start = 0;

    /**
     * Template passed by readFrom so the stream builds a new Game for tag 3; this instance itself
     * is never returned.
     */
    static Game cache_game = new Game();

    static int cache_competitionType = 0;

    /**
     * Both int fields here default to 0, which is also what readFrom keeps when tag 1 or 2 is
     * absent on a new object.
     */
    public int start = 0;

    public int recommend = 0;

    public Game game = null;

    public long competitionId = 0L;

    public int competitionType = 0;

    public String ename = "";

    public String countryCodes = "";

    public long total = 0L;

    public long realTotal = 0L;

    public long startTime = 0L;

    public long endTime = 0L;

    public AdminCompetitionInfo() {
    }

    /**
     * Stores every argument as given, with no null or range checks. A null game or string is later
     * skipped by writeTo.
     */
    public AdminCompetitionInfo(int start, int recommend, Game game, long competitionId,
                                int competitionType, String ename, String countryCodes, long total,
                                long realTotal, long startTime, long endTime) {
        this.start = start;
        this.recommend = recommend;
        this.game = game;
        this.competitionId = competitionId;
        this.competitionType = competitionType;
        this.ename = ename;
        this.countryCodes = countryCodes;
        this.total = total;
        this.realTotal = realTotal;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getRecommend() {
        return this.recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public Game getGame() {
        return this.game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public long getCompetitionId() {
        return this.competitionId;
    }

    public void setCompetitionId(long competitionId) {
        this.competitionId = competitionId;
    }

    public int getCompetitionType() {
        return this.competitionType;
    }

    public void setCompetitionType(int competitionType) {
        this.competitionType = competitionType;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCountryCodes() {
        return this.countryCodes;
    }

    public void setCountryCodes(String countryCodes) {
        this.countryCodes = countryCodes;
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getRealTotal() {
        return this.realTotal;
    }

    public void setRealTotal(long realTotal) {
        this.realTotal = realTotal;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            AdminCompetitionInfo info = (AdminCompetitionInfo) o;
            // Compares all eleven fields through JceUtil.equals for both primitives and objects;
            // the strings are cast to Object so that the object overload is the one called.
            return JceUtil.equals(this.start, info.start)
                    && JceUtil.equals(this.recommend, info.recommend)
                    && JceUtil.equals(this.game, info.game)
                    && JceUtil.equals(this.competitionId, info.competitionId)
                    && JceUtil.equals(this.competitionType, info.competitionType)
                    && JceUtil.equals((Object) this.ename, (Object) info.ename)
                    && JceUtil.equals((Object) this.countryCodes, (Object) info.countryCodes)
                    && JceUtil.equals(this.total, info.total)
                    && JceUtil.equals(this.realTotal, info.realTotal)
                    && JceUtil.equals(this.startTime, info.startTime)
                    && JceUtil.equals(this.endTime, info.endTime);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException clne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Primitive fields are written unconditionally. Only game, ename and countryCodes are
        // guarded, so a null one simply drops its tag (3, 6 or 7).
        stream.write(this.start, 1);
        stream.write(this.recommend, 2);
        if (this.game != null) {
            stream.write(this.game, 3);
        }
        stream.write(this.competitionId, 4);
        stream.write(this.competitionType, 5);
        if (this.ename != null) {
            stream.write(this.ename, 6);
        }
        if (this.countryCodes != null) {
            stream.write(this.countryCodes, 7);
        }
        stream.write(this.total, 8);
        stream.write(this.realTotal, 9);
        stream.write(this.startTime, 10);
        stream.write(this.endTime, 11);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads mirror writeTo tag for tag. Each primitive read passes the current value as the
        // fallback, so on a new object a missing tag 8 leaves total at 0.
        this.start = stream.read(this.start, 1, false);
        this.recommend = stream.read(this.recommend, 2, false);
        // cache_game serves only as a type hint; the returned Game is a separate object decoded
        // from tag 3.
        this.game = stream.read(cache_game, 3, false);
        this.competitionId = stream.read(this.competitionId, 4, false);
        this.competitionType = stream.read(this.competitionType, 5, false);
        // Strings go through readString, which takes no fallback argument, so an absent tag does
        // not keep the field's current value.
        this.ename = stream.readString(6, false);
        this.countryCodes = stream.readString(7, false);
        this.total = stream.read(this.total, 8, false);
        this.realTotal = stream.read(this.realTotal, 9, false);
        this.startTime = stream.read(this.startTime, 10, false);
        this.endTime = stream.read(this.endTime, 11, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Labels match the Java field names, and the order follows the tag order.
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.start, "start");
        displayer.display(this.recommend, "recommend");
        displayer.display(this.game, "game");
        displayer.display(this.competitionId, "competitionId");
        displayer.display(this.competitionType, "competitionType");
        displayer.display(this.ename, "ename");
        displayer.display(this.countryCodes, "countryCodes");
        displayer.display(this.total, "total");
        displayer.display(this.realTotal, "realTotal");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.endTime, "endTime");
    }

    /**
     * Short name without the package; fullClassName adds the Java package.
     */
    public String className() {
        return "hcg.AdminCompetitionInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AdminCompetitionInfo";
    }
}
