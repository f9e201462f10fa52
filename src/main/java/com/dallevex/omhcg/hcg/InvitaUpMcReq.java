/*
 * Carries a UserId, a room id, a second user id and an index as a JCE struct at tags 0 to 3.
 * writeTo writes sUser only when it is set and always writes the three numbers. readFrom reads all
 * four tags as optional, decoding sUser through the shared cache_sUser template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Field order and tag numbers in writeTo and readFrom must stay in step. Example: lRoomId is tag 1
 * in both methods.
 */
public final class InvitaUpMcReq extends JceStruct implements Cloneable {
    /**
     * Template that readFrom uses for tag 0, shared by all instances.
     */
    static UserId cache_sUser = new UserId();
    public UserId sUser = null;
    public long lRoomId = 0L;
    public long lUId = 0L;
    public int iIndex = 0;

    public InvitaUpMcReq() {
    }

    public InvitaUpMcReq(UserId sUser, long lRoomId, long lUId, int iIndex) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
        this.lUId = lUId;
        this.iIndex = iIndex;
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUId() {
        return lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // other must be an InvitaUpMcReq, or this cast throws ClassCastException. All four fields
        // must match for a true result.
        InvitaUpMcReq that = (InvitaUpMcReq) other;
        return (JceUtil.equals(this.sUser, that.sUser)) && (JceUtil.equals(this.lRoomId, that.lRoomId)) && (JceUtil.equals(this.lUId, that.lUId)) && (JceUtil.equals(this.iIndex, that.iIndex));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0, so all instances share one hash.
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
            // Returns null when CloneNotSupportedException is raised.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null sUser is omitted from the stream.
        if (this.sUser != null) {
            out.write(this.sUser, 0);
        }
        // The numeric fields are always written, even when they are 0.
        out.write(this.lRoomId, 1);
        out.write(this.lUId, 2);
        out.write(this.iIndex, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sUser = in.read(cache_sUser, 0, false);
        // Each numeric field passes its current value as the default, so a missing tag keeps that
        // value. Example: with lRoomId at 0 and tag 1 absent, lRoomId stays 0.
        this.lRoomId = in.read(this.lRoomId, 1, false);
        this.lUId = in.read(this.lUId, 2, false);
        this.iIndex = in.read(this.iIndex, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sUser, "sUser");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lUId, "lUId");
        displayer.display(this.iIndex, "iIndex");
    }

    public String className() {
        return "hcg.InvitaUpMcReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InvitaUpMcReq";
    }
}
