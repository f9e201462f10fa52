/*
 * Carries a user id and a string team id as a tagged struct, tId under tag 0 and teamId under tag
 * 1. writeTo skips whichever of the two is null, readFrom reads both back by tag, and display and
 * equals cover the same pair.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CancelTeamMatchPreparingReq extends JceStruct implements Cloneable {

    // template instance used when reading tId
    static UserId cacheTId = new UserId();
    public UserId tId = null;

    /**
     * Starts as an empty string rather than null, so a fresh instance writes tag 1; only a null
     * passed through the constructor or setter drops it.
     */
    public String teamId = "";


    public CancelTeamMatchPreparingReq() {
    }

    public CancelTeamMatchPreparingReq(UserId tId, String teamId) {
        this.tId = tId;
        this.teamId = teamId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CancelTeamMatchPreparingReq t = (CancelTeamMatchPreparingReq) o;
        // teamId is cast to Object to select the object overload of JceUtil.equals rather than a
        // primitive one.
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals((Object) teamId, (Object) t.teamId));
    }

    // no key fields are defined, so this only logs and returns 0
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so tId is shared with the source.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        if (null != this.teamId) {
            _os.write(teamId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cacheTId, 0, false);

        // Unlike the int reads in the other structs, readString takes no fallback value, so the
        // field's prior content is not passed in.
        teamId = _is.readString(1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");

        _ds.display(teamId, "teamId");

    }

    public String className() {
        return "hcg.CancelTeamMatchPreparingReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CancelTeamMatchPreparingReq";
    }
}
