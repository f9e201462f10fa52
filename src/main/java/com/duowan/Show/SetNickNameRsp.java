/*
 * Holds a JCE reply with an integer status and a message string. writeTo always emits the status
 * at tag 0, and emits the message at tag 1 only when it is non-null. readFrom reads both tags as
 * optional, and equals, hashCode and display cover the same two fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetNickNameRsp extends JceStruct implements Cloneable {
    public int iStatus = 0;
    public String sMsg = "";

    /**
     * Reassigns the defaults, so a fresh reply has status 0 and an empty message.
     */
    public SetNickNameRsp() {
        setIStatus(this.iStatus);
        setSMsg(this.sMsg);
    }

    public SetNickNameRsp(int iStatus, String str) {
        setIStatus(iStatus);
        setSMsg(str);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetNickNameRsp setNickNameRsp = (SetNickNameRsp) obj;
        if (!JceUtil.equals(this.iStatus, setNickNameRsp.iStatus) || !JceUtil.equals((Object) this.sMsg, (Object) setNickNameRsp.sMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the status and message hashes with Arrays.hashCode in the same field order that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStatus, 0);
        // Skipping a null message keeps write() from being handed null; the receiver then finds
        // tag 1 missing.
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current status is passed as the fallback for a missing tag 0.
        setIStatus(jceInputStream.read(this.iStatus, 0, false));
        // Unlike the status, the message gets no fallback argument, so a missing tag 1 replaces
        // sMsg with whatever readString() yields rather than keeping the old text.
        setSMsg(jceInputStream.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public String className() {
        return "Show.SetNickNameRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetNickNameRsp";
    }
}
