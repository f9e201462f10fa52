/*
 * Request struct carrying a user id, an int reminded value and an int check-in id over JCE.
 * writeTo emits tId, reminded and checkinId under tags 0, 1 and 2, and readFrom reads the same
 * tags in that order, so a new field needs a fresh tag on both sides. The no-argument constructor
 * sets checkinId to 1, which readFrom keeps when tag 2 is absent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserSwitchLobbyCheckinRemindedReq extends JceStruct implements Cloneable {

    public UserId tId;
    public int reminded;

    public int checkinId;

    public UserSwitchLobbyCheckinRemindedReq() {
        tId = null;
        reminded = 0;
        // Defaults to 1 rather than 0; this default survives decoding a stream that lacks tag 2
        // because readFrom passes the current value as the fallback.
        checkinId = 1;
    }

    public UserSwitchLobbyCheckinRemindedReq(UserId tId, int reminded, int checkinId) {
        this.tId = tId;
        this.reminded = reminded;
        this.checkinId = checkinId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getReminded() {
        return reminded;
    }

    public void setReminded(int reminded) {
        this.reminded = reminded;
    }

    public int getCheckinId() {
        return checkinId;
    }

    public void setCheckinId(int checkinId) {
        this.checkinId = checkinId;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        UserSwitchLobbyCheckinRemindedReq req = (UserSwitchLobbyCheckinRemindedReq) other;
        return JceUtil.equals(tId, req.tId)
                && JceUtil.equals(reminded, req.reminded)
                && JceUtil.equals(checkinId, req.checkinId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * tId is skipped when null, but both ints are always written, even when zero.
     */
    public void writeTo(JceOutputStream out) {
        if (tId != null) {
            out.write(tId, 0);
        }
        out.write(reminded, 1);
        out.write(checkinId, 2);
    }

    /**
     * Shared static sample that only tells the stream which struct type to decode for tag 0.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(JceInputStream in) {
        tId = in.read(cache_tId, 0, false);
        // Each int read passes the field's current value, which the stream returns unchanged when
        // the tag is missing; a fresh object reading a stream with only tag 0 ends with reminded 0
        // and checkinId 1.
        reminded = in.read(reminded, 1, false);
        checkinId = in.read(checkinId, 2, false);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(tId, "tId");
        ds.display(reminded, "reminded");
        ds.display(checkinId, "checkinId");
    }

    public String className() {
        return "hcg.UserSwitchLobbyCheckinRemindedReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserSwitchLobbyCheckinRemindedReq";
    }
}
