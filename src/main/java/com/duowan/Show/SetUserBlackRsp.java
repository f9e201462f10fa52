/*
 * Holds a JCE reply made of three ints: a result code, an operation code and a time in seconds.
 * writeTo always emits them at tags 0, 1 and 2, and readFrom reads the same tags as optional.
 * equals and display cover the same three values.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetUserBlackRsp extends JceStruct implements Cloneable {
    /**
     * Declared alphabetically; on the wire iRet comes first at tag 0, then iOpt at tag 1 and
     * iSecTime at tag 2.
     */
    public int iOpt = 0;
    public int iRet = 0;
    public int iSecTime = 0;

    /**
     * Reassigns each default, so all three values start at 0.
     */
    public SetUserBlackRsp() {
        setIRet(this.iRet);
        setIOpt(this.iOpt);
        setISecTime(this.iSecTime);
    }

    /**
     * Argument order matches tag order, which differs from the field declarations.
     */
    public SetUserBlackRsp(int iRet, int iOpt, int iSecTime) {
        setIRet(iRet);
        setIOpt(iOpt);
        setISecTime(iSecTime);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getIOpt() {
        return this.iOpt;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public int getISecTime() {
        return this.iSecTime;
    }

    public void setISecTime(int iSecTime) {
        this.iSecTime = iSecTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetUserBlackRsp setUserBlackRsp = (SetUserBlackRsp) obj;
        // Compares the three ints with JceUtil's primitive overload; a difference in any one of
        // them makes the replies unequal.
        if (!JceUtil.equals(this.iRet, setUserBlackRsp.iRet) || !JceUtil.equals(this.iOpt, setUserBlackRsp.iOpt) || !JceUtil.equals(this.iSecTime, setUserBlackRsp.iSecTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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
        // No null checks are needed because all three fields are primitives; the tag numbers must
        // stay in step with readFrom and the peer definition.
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.iOpt, 1);
        jceOutputStream.write(this.iSecTime, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current values serve as fallbacks, so a missing tag leaves that field at 0 on a
        // fresh instance.
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setIOpt(jceInputStream.read(this.iOpt, 1, false));
        setISecTime(jceInputStream.read(this.iSecTime, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Values are labelled by field name and rendered in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.iOpt, "iOpt");
        jceDisplayer.display(this.iSecTime, "iSecTime");
    }

    public String className() {
        return "Show.SetUserBlackRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetUserBlackRsp";
    }
}
