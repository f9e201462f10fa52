/*
 * Pairs a uid with an accepted flag as a two-field JCE struct, written under tags 0 and 1 and read
 * back from the same tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TeamMatchInviteResultNotice extends JceStruct implements Cloneable {
    public long uid = 0;
    /**
     * Defaults to true, so a new notice counts as accepted until set otherwise. readFrom also
     * keeps true when tag 1 is absent.
     */
    public boolean accepted = true;

    public TeamMatchInviteResultNotice() {
    }

    public TeamMatchInviteResultNotice(long uid, boolean accepted) {
        this.uid = uid;
        this.accepted = accepted;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean getAccepted() {
        return this.accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TeamMatchInviteResultNotice t = (TeamMatchInviteResultNotice) o;
        return JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.accepted, t.accepted);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Both fields are primitives, so both tags are always written and no null checks are
        // needed.
        os.write(this.uid, 0);
        os.write(this.accepted, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.uid = is.read(this.uid, 0, false);
        // The current value is passed as the fallback, so a stream holding only tag 0 yields
        // accepted as true on a fresh object.
        this.accepted = is.read(this.accepted, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints uid and accepted by name at the given indent.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.uid, "uid");
        jd.display(this.accepted, "accepted");
    }

    public String className() {
        return "hcg.TeamMatchInviteResultNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TeamMatchInviteResultNotice";
    }
}
