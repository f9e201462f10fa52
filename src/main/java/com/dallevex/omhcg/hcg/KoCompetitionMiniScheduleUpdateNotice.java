/*
 * Wraps a KoCompetitionMiniSchedule in an update notice that adds an indieGame flag, a modId and a
 * long timestamp. writeTo encodes the flag, the modId, the schedule and the timestamp under tags 0
 * to 3, and readFrom decodes them from the same tags. readFrom uses the shared static
 * cacheSchedule as the prototype for the nested schedule.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KoCompetitionMiniScheduleUpdateNotice extends JceStruct implements Cloneable {
    /**
     * Shared by all instances. It is only passed to the stream in readFrom, to stand for the
     * nested struct type at tag 2.
     */
    static KoCompetitionMiniSchedule cacheSchedule = new KoCompetitionMiniSchedule();
    /**
     * Defaults to true, so a notice whose flag is never set is encoded with the flag on.
     */
    public boolean indieGame = true;
    public int modId = 0;
    public KoCompetitionMiniSchedule schedule = null;
    public long timestamp = 0L;

    public KoCompetitionMiniScheduleUpdateNotice() {
    }

    public KoCompetitionMiniScheduleUpdateNotice(boolean indieGame, int modId, KoCompetitionMiniSchedule schedule, long timestamp) {
        this.indieGame = indieGame;
        this.modId = modId;
        this.schedule = schedule;
        this.timestamp = timestamp;
    }

    public boolean getIndieGame() {
        return indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
    }

    public int getModId() {
        return modId;
    }

    public void setModId(int modId) {
        this.modId = modId;
    }

    public KoCompetitionMiniSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(KoCompetitionMiniSchedule schedule) {
        this.schedule = schedule;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean equals(Object obj) {
        if (null == obj)
            return false;
        KoCompetitionMiniScheduleUpdateNotice t = (KoCompetitionMiniScheduleUpdateNotice) obj;
        // Four-field comparison through JceUtil.equals, the nested schedule included. A non-null
        // argument of another type throws ClassCastException at the cast.
        return (JceUtil.equals(this.indieGame, t.indieGame) && JceUtil.equals(this.modId, t.modId) && JceUtil.equals(this.schedule, t.schedule) && JceUtil.equals(this.timestamp, t.timestamp));
    }

    /**
     * Prints a stack trace and returns 0 for any instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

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
     * Only the schedule can be left out, when it is null. indieGame, modId and timestamp are
     * written on every call, the timestamp as a long.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.indieGame, 0);
        _os.write(this.modId, 1);
        if (null != this.schedule) {
            _os.write(this.schedule, 2);
        }
        _os.write(this.timestamp, 3);
    }

    /**
     * Each tag is read as optional. The current indieGame, modId and timestamp values are kept
     * when their tags are missing.
     */
    public void readFrom(JceInputStream _is) {
        this.indieGame = _is.read(this.indieGame, 0, false);
        this.modId = _is.read(this.modId, 1, false);
        this.schedule = _is.read(cacheSchedule, 2, false);
        this.timestamp = _is.read(this.timestamp, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.indieGame, "indieGame");
        _ds.display(this.modId, "modId");
        _ds.display(this.schedule, "schedule");
        _ds.display(this.timestamp, "timestamp");
    }

    public String className() {
        return "hcg.KoCompetitionMiniScheduleUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KoCompetitionMiniScheduleUpdateNotice";
    }
}
