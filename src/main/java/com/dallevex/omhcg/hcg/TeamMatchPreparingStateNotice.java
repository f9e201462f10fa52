/*
 * Carries a team id as a String at JCE tag 0 and an int state at tag 1. writeTo and readFrom use
 * the same tags in the same order. The equals, hashCode and display methods cover both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Tells a team's preparing state: 1 preparing, 2 preparing cancelled.
 */
public final class TeamMatchPreparingStateNotice extends JceStruct implements Cloneable {

    public String teamId = "";
    public int state = 0;

    public TeamMatchPreparingStateNotice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeamMatchPreparingStateNotice t = (TeamMatchPreparingStateNotice) o;
        // Equal only when the same team reports the same state.
        return JceUtil.equals(this.teamId, t.teamId)
                && JceUtil.equals(this.state, t.state);
    }

    @Override
    public int hashCode() {
        // For element hashes a and b the result is 31*(31 + a) + b, so the order of the fields
        // matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.teamId), JceUtil.hashCode(this.state)});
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
        // A null teamId leaves tag 0 out; state is an int, so tag 1 is always written.
        if (null != this.teamId) {
            _os.write(this.teamId, 0);
        }
        _os.write(this.state, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString is given no current value, so when tag 0 is absent teamId does not keep its
        // "" initializer.
        this.teamId = _is.readString(0, false);
        // If tag 1 is missing, the current state is kept.
        this.state = _is.read(this.state, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.teamId, "teamId");
        _ds.display(this.state, "state");
    }

    public String className() {
        // Fixed names that must be edited on a rename.
        return "hcg.TeamMatchPreparingStateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TeamMatchPreparingStateNotice";
    }
}
