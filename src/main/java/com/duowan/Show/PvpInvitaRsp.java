/*
 * Holds an int result code and a long channel id as a JCE struct that can be encoded, decoded,
 * compared, cloned and printed. iRet goes to tag 0 and lChannelId to tag 1, the same types and
 * tags as PvpInvitaCancelRsp, and writeTo and readFrom must keep that pairing. Both fields are
 * primitives, so both tags are always written.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PvpInvitaRsp extends JceStruct
        implements Cloneable {

    public int iRet = 0;
    public long lChannelId = 0L;

    /**
     * Sends the zero initializers through the setters, so a new instance has iRet 0 and lChannelId
     * 0.
     */
    public PvpInvitaRsp() {
        setIRet(this.iRet);
        setLChannelId(this.lChannelId);
    }

    public PvpInvitaRsp(int iRet, long lChannelId) {
        setIRet(iRet);
        setLChannelId(lChannelId);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PvpInvitaRsp other = (PvpInvitaRsp) obj;

        // Equality holds only when the code and the channel id both match.
        return (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals(this.lChannelId, other.lChannelId));
    }

    public int hashCode() {
        // Every call prints a stack trace to standard error and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object copy = null;
        try {
            // A CloneNotSupportedException is swallowed, and null comes back.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.iRet, 0);
        out.write(this.lChannelId, 1);
    }

    public void readFrom(JceInputStream in) {
        // Tags are marked optional with the current value as the default, so an empty stream
        // leaves both fields as they were.
        setIRet(in.read(this.iRet, 0, false));
        setLChannelId(in.read(this.lChannelId, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.lChannelId, "lChannelId");
    }

    public String className() {
        return "Show.PvpInvitaRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpInvitaRsp";
    }
}
