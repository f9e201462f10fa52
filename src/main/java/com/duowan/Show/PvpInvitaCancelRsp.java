/*
 * Holds an int result code and a long channel id as a JCE struct that can be encoded, decoded,
 * compared, cloned and printed. writeTo emits iRet at tag 0 and lChannelId at tag 1, and readFrom
 * reads the same tags in the same order. Both fields are primitives, so both tags are always
 * written.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PvpInvitaCancelRsp extends JceStruct
        implements Cloneable {

    public int iRet = 0;
    public long lChannelId = 0L;

    /**
     * Sends the zero initial values through the setters, so a fresh instance has iRet 0 and
     * lChannelId 0.
     */
    public PvpInvitaCancelRsp() {
        setIRet(this.iRet);
        setLChannelId(this.lChannelId);
    }

    public PvpInvitaCancelRsp(int iRet, long lChannelId) {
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
        PvpInvitaCancelRsp other = (PvpInvitaCancelRsp) obj;

        // Two responses are equal only when both the result code and the channel id match.
        return (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals(this.lChannelId, other.lChannelId));
    }

    public int hashCode() {
        // Every call prints a stack trace and returns 0.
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
            // A CloneNotSupportedException from the superclass is swallowed, leaving null as the
            // result.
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
        // A stream lacking tag 0 leaves iRet at its current value, because that value is the
        // default passed to the optional read.
        setIRet(in.read(this.iRet, 0, false));
        setLChannelId(in.read(this.lChannelId, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.lChannelId, "lChannelId");
    }

    public String className() {
        return "Show.PvpInvitaCancelRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpInvitaCancelRsp";
    }
}
