/*
 * Carries a single team id String under JCE tag 0. Writing, reading, display and comparison each
 * touch only that field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Tells that a team's match started.
 */
public final class TeamMatchStartNotice extends JceStruct implements Cloneable {

    public String teamId = "";

    public TeamMatchStartNotice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeamMatchStartNotice t = (TeamMatchStartNotice) o;
        // Two notices are equal when their team ids match through JceUtil.
        return JceUtil.equals(this.teamId, t.teamId);
    }

    @Override
    public int hashCode() {
        // One element h yields 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.teamId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When teamId is null, nothing is written and the output has no tag 0.
        if (null != this.teamId) {
            _os.write(this.teamId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No current value is passed in, so an absent tag 0 does not fall back to "".
        this.teamId = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.teamId, "teamId");
    }

    public String className() {
        // Hard-coded names, kept in step by hand.
        return "hcg.TeamMatchStartNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TeamMatchStartNotice";
    }
}
