/*
 * Holds one user's check-in counters and timestamps as a JCE struct that can be serialized,
 * parsed, compared and printed. writeTo and readFrom map the eleven fields to wire tags 0 through
 * 10 in declaration order, so both methods and any peer reading the same bytes have to agree on
 * that numbering. Every field is public and mutable with plain getters and setters, and an
 * instance keeps no state beyond them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 个人签到信息
 */
public final class UserCheckinInfo extends JceStruct implements Cloneable {

    /**
     * Wire tag 0; each field's tag number matches its position in writeTo, readFrom and display.
     */
    public long uid = 0;

    public int type = 0;

    /**
     * Wire tag 2 and the only reference-typed field, so it is the one value writeTo can omit,
     * which it does when it is null.
     */
    public String typeId = "";

    public int periodDays = 0;

    public int reminded = 0;

    public int periodTotalDays = 0;

    public int totalDays = 0;

    public long lastCheckinTime = 0;

    public int todayCanCheckin = 0;

    public int periodPersistDays = 0;

    public int persistDays = 0;

    public UserCheckinInfo() {
    }

    /**
     * Assigns each argument to the field of the same name without checks, so a null typeId is kept
     * here and later left out by writeTo.
     */
    public UserCheckinInfo(long uid, int type, String typeId, int periodDays, int reminded, int periodTotalDays,
                           int totalDays, long lastCheckinTime, int todayCanCheckin, int periodPersistDays,
                           int persistDays) {
        this.uid = uid;
        this.type = type;
        this.typeId = typeId;
        this.periodDays = periodDays;
        this.reminded = reminded;
        this.periodTotalDays = periodTotalDays;
        this.totalDays = totalDays;
        this.lastCheckinTime = lastCheckinTime;
        this.todayCanCheckin = todayCanCheckin;
        this.periodPersistDays = periodPersistDays;
        this.persistDays = persistDays;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getPeriodDays() {
        return periodDays;
    }

    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }

    public int getReminded() {
        return reminded;
    }

    public void setReminded(int reminded) {
        this.reminded = reminded;
    }

    public int getPeriodTotalDays() {
        return periodTotalDays;
    }

    public void setPeriodTotalDays(int periodTotalDays) {
        this.periodTotalDays = periodTotalDays;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public long getLastCheckinTime() {
        return lastCheckinTime;
    }

    public void setLastCheckinTime(long lastCheckinTime) {
        this.lastCheckinTime = lastCheckinTime;
    }

    public int getTodayCanCheckin() {
        return todayCanCheckin;
    }

    public void setTodayCanCheckin(int todayCanCheckin) {
        this.todayCanCheckin = todayCanCheckin;
    }

    public int getPeriodPersistDays() {
        return periodPersistDays;
    }

    public void setPeriodPersistDays(int periodPersistDays) {
        this.periodPersistDays = periodPersistDays;
    }

    public int getPersistDays() {
        return persistDays;
    }

    public void setPersistDays(int persistDays) {
        this.persistDays = persistDays;
    }

    /**
     * Compares all eleven fields through JceUtil.equals and returns false for a null argument
     * before the cast, so any other argument is expected to be a UserCheckinInfo.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserCheckinInfo t = (UserCheckinInfo) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(type, t.type) && JceUtil
                .equals((Object) typeId, (Object) t.typeId) && JceUtil.equals(periodDays, t.periodDays) && JceUtil.equals(
                reminded, t.reminded) && JceUtil.equals(periodTotalDays, t.periodTotalDays) && JceUtil
                .equals(totalDays, t.totalDays) && JceUtil.equals(lastCheckinTime, t.lastCheckinTime) && JceUtil
                .equals(todayCanCheckin, t.todayCanCheckin) && JceUtil.equals(periodPersistDays,
                t.periodPersistDays) && JceUtil
                .equals(persistDays, t.persistDays));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a field-by-field copy that shares the typeId reference; because the class
     * implements Cloneable, the empty catch is not reached and the result is not null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Emits fields in tag order 0 to 10; numbers are written even when zero, while typeId is
     * skipped when null so a reader finds no tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(type, 1);
        if (null != typeId) {
            _os.write(typeId, 2);
        }
        _os.write(periodDays, 3);
        _os.write(reminded, 4);
        _os.write(periodTotalDays, 5);
        _os.write(totalDays, 6);
        _os.write(lastCheckinTime, 7);
        _os.write(todayCanCheckin, 8);
        _os.write(periodPersistDays, 9);
        _os.write(persistDays, 10);
    }

    static int cache_type;

    /**
     * Reads each tag as optional; numeric fields pass their current value as the default, so a
     * missing tag leaves that field unchanged, e.g. a stream holding only tags 0 and 1 leaves
     * periodDays through persistDays at 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.type = _is.read(this.type, 1, false);
        // Unlike the numeric reads, this call gets no current value, so typeId takes whatever
        // readString returns and the "" initializer does not carry over.
        this.typeId = _is.readString(2, false);
        this.periodDays = _is.read(this.periodDays, 3, false);
        this.reminded = _is.read(this.reminded, 4, false);
        this.periodTotalDays = _is.read(this.periodTotalDays, 5, false);
        this.totalDays = _is.read(this.totalDays, 6, false);
        this.lastCheckinTime = _is.read(this.lastCheckinTime, 7, false);
        this.todayCanCheckin = _is.read(this.todayCanCheckin, 8, false);
        this.periodPersistDays = _is.read(this.periodPersistDays, 9, false);
        this.persistDays = _is.read(this.persistDays, 10, false);
    }

    /**
     * Appends each field with its name to the builder through JceDisplayer at the given indent
     * level, in the same order as the wire tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(type, "type");
        _ds.display(typeId, "typeId");
        _ds.display(periodDays, "periodDays");
        _ds.display(reminded, "reminded");
        _ds.display(periodTotalDays, "periodTotalDays");
        _ds.display(totalDays, "totalDays");
        _ds.display(lastCheckinTime, "lastCheckinTime");
        _ds.display(todayCanCheckin, "todayCanCheckin");
        _ds.display(periodPersistDays, "periodPersistDays");
        _ds.display(persistDays, "persistDays");
    }

    /**
     * The short name drops the com.dallevex.omhcg prefix that fullClassName keeps.
     */
    public String className() {
        return "hcg.UserCheckinInfo";
    }

    public String fullClassName() {
        // Fixed package-qualified string, so moving or renaming the class means editing it here
        // and in className by hand.
        return "com.dallevex.omhcg.hcg.UserCheckinInfo";
    }
}
