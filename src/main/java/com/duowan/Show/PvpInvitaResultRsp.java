/*
 * Holds an int result code and a boolean flag as a JCE struct that can be encoded, decoded,
 * compared, cloned and printed. writeTo emits iRet at tag 0 and isOk at tag 1, and readFrom reads
 * them back from the same tags. The flag defaults to true, so a fresh instance decoded from a
 * stream without tag 1 keeps true.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PvpInvitaResultRsp extends JceStruct
        implements Cloneable {

    public int iRet = 0;
    public boolean isOk = true;

    /**
     * Passes the initializers through the setters, giving iRet 0 and isOk true.
     */
    public PvpInvitaResultRsp() {
        setIRet(this.iRet);
        setIsOk(this.isOk);
    }

    public PvpInvitaResultRsp(int iRet, boolean isOk) {
        setIRet(iRet);
        setIsOk(isOk);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public boolean getIsOk() {
        return this.isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PvpInvitaResultRsp other = (PvpInvitaResultRsp) obj;

        // Two responses are equal only when both the code and the flag match.
        return (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals(this.isOk, other.isOk));
    }

    public int hashCode() {
        // Each call prints a stack trace and returns 0.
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
            // Null is returned if the superclass throws CloneNotSupportedException.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.iRet, 0);
        out.write(this.isOk, 1);
    }

    public void readFrom(JceInputStream in) {
        // Each optional read passes the current value as the default, so a missing tag leaves that
        // field unchanged.
        setIRet(in.read(this.iRet, 0, false));
        setIsOk(in.read(this.isOk, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.isOk, "isOk");
    }

    public String className() {
        return "Show.PvpInvitaResultRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpInvitaResultRsp";
    }
}
