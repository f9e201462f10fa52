/*
 * Carries a result code, an error message and two long values as a JCE struct at tags 0 to 3.
 * writeTo always writes iRet, lUId and sStreamKey, and writes sErrMsg only when it is non-null.
 * readFrom reads all four tags as optional. There are no nested structs, so no static template is
 * needed.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * The tag numbers used in writeTo, readFrom and display must stay in step. Example: sErrMsg is tag
 * 1 in both writeTo and readFrom.
 */
public final class InvitaUpMcRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public String sErrMsg = "";
    public long lUId = 0L;
    public long sStreamKey = 0L;

    public InvitaUpMcRsp() {
    }

    public InvitaUpMcRsp(int iRet, String sErrMsg, long lUId, long sStreamKey) {
        this.iRet = iRet;
        this.sErrMsg = sErrMsg;
        this.lUId = lUId;
        this.sStreamKey = sStreamKey;
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public long getLUId() {
        return lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public long getSStreamKey() {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // other must be an InvitaUpMcRsp, or this cast throws ClassCastException. All four fields
        // are compared.
        InvitaUpMcRsp that = (InvitaUpMcRsp) other;
        return (JceUtil.equals(this.iRet, that.iRet)) && (JceUtil.equals(this.sErrMsg, that.sErrMsg)) && (JceUtil.equals(this.lUId, that.lUId)) && (JceUtil.equals(this.sStreamKey, that.sStreamKey));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on each call and returns 0.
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
        out.write(this.iRet, 0);
        // A null sErrMsg is left out of the stream. The other three fields are always written,
        // even when zero.
        if (this.sErrMsg != null) {
            out.write(this.sErrMsg, 1);
        }
        out.write(this.lUId, 2);
        out.write(this.sStreamKey, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each numeric field passes its current value as the default, so a missing optional tag
        // keeps the value held before the read.
        this.iRet = in.read(this.iRet, 0, false);
        this.sErrMsg = in.readString(1, false);
        this.lUId = in.read(this.lUId, 2, false);
        this.sStreamKey = in.read(this.sStreamKey, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.lUId, "lUId");
        displayer.display(this.sStreamKey, "sStreamKey");
    }

    public String className() {
        return "hcg.InvitaUpMcRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InvitaUpMcRsp";
    }
}
