/*
 * Holds a two-field reply, an int result code and a message string, and moves it through the JCE
 * tagged format with iRet under tag 0 and sMsg under tag 1. readFrom and writeTo must keep those
 * tags matched, and equals compares both fields through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 审核通过-未通过回复
 */
public final class AuditCommentRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public String sMsg = "";

    /**
     * Runs the setters on the initialisers, leaving iRet at 0 and sMsg as the empty string.
     */
    public AuditCommentRsp() {
        this.setIRet(iRet);
        this.setSMsg(sMsg);
    }

    public AuditCommentRsp(int iRet, String sMsg) {
        this.setIRet(iRet);
        this.setSMsg(sMsg);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AuditCommentRsp other = (AuditCommentRsp) obj;
        return (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals((Object) this.sMsg, (Object) other.sMsg));
    }

    @Override
    public void readFrom(JceInputStream input) {
        // iRet is read with its current value passed in and required false. sMsg is read with
        // readString, which takes no current value, so whatever this instance held in sMsg plays
        // no part in that read.
        this.setIRet(input.read(this.iRet, 0, false));
        this.setSMsg(input.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iRet, 0);
        // When sMsg is null, tag 1 is not written at all, so a reader of this message finds only
        // tag 0.
        if (this.sMsg != null) {
            output.write(this.sMsg, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.sMsg, "sMsg");
    }

    public String className() {
        return "Show.AuditCommentRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.AuditCommentRsp";
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }
}
