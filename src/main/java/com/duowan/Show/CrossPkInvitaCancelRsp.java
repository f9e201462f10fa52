/*
 * Holds a result code and a message for a cancelled cross-room PK invitation and converts them to
 * and from the Jce tagged binary form, with the code under tag 0 and the message under tag 1.
 * writeTo and readFrom must use the same tag numbers. Every field is assigned through its setter,
 * including by both constructors and by readFrom.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 取消邀请跨房间PK 的回复
 */
public final class CrossPkInvitaCancelRsp extends JceStruct implements Cloneable {

    //返回码
    public int iRet = 0;

    //返回值
    public String sMsg = "";

    /**
     * Passes the declared defaults through the setters, so the setters stay the one place where
     * fields are assigned; the message starts as an empty string, not null.
     */
    public CrossPkInvitaCancelRsp() {
        setIRet(this.iRet);
        setSMsg(this.sMsg);
    }

    public CrossPkInvitaCancelRsp(int iRet, String sMsg) {
        setIRet(iRet);
        setSMsg(sMsg);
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        CrossPkInvitaCancelRsp t = (CrossPkInvitaCancelRsp) o;
        // Two instances are equal only when both the result code and the message match, with the
        // message compared by value.
        return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals((Object) this.sMsg, (Object) t.sMsg);

    }

    /**
     * Always returns 0, after printing the stack trace of an exception it throws and catches
     * itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns whatever the superclass clone produces, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        // A null message is left out of the output entirely, so tag 1 is absent from the encoded
        // form.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        setSMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sMsg, "sMsg");
    }

    public String className() {
        return "Show.CrossPkInvitaCancelRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.CrossPkInvitaCancelRsp";
    }
}
