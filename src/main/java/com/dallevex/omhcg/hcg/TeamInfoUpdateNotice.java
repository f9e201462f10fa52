/*
 * Wraps one nested TeamInfo struct as JCE tag 0. writeTo and readFrom must keep that tag number.
 * The equals, hashCode and display methods all hand the nested value to JceUtil or JceDisplayer.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Tells that a team changed.
 */
public final class TeamInfoUpdateNotice extends JceStruct implements Cloneable {

    /**
     * Null until it is set or read; while it is null, tag 0 is not written.
     */
    public TeamInfo team = null;

    public TeamInfoUpdateNotice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeamInfoUpdateNotice t = (TeamInfoUpdateNotice) o;
        // Compares only the nested team value, through JceUtil.
        return JceUtil.equals(this.team, t.team);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.team)});
    }

    @Override
    public Object clone() {
        try {
            // This method does not copy the nested TeamInfo, so a clone and its original share it.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Leaving a null team out means the output carries no tag 0.
        if (null != this.team) {
            _os.write(this.team, 0);
        }
    }

    /**
     * A TeamInfo instance given to the reader as the type template for tag 0; all instances share
     * it.
     */
    static TeamInfo cache_team;

    static {
        cache_team = new TeamInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so its absence does not fail the read.
        this.team = _is.read(cache_team, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.team, "team");
    }

    public String className() {
        return "hcg.TeamInfoUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TeamInfoUpdateNotice";
    }
}
