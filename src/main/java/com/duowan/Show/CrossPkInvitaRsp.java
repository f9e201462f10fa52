/*
 * Holds the result code and message returned after sending a cross-room PK invitation, and
 * converts them to and from Jce tags 0 and 1. Both constructors and readFrom assign fields through
 * the setters. writeTo and readFrom must keep the same tag numbers.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 发送邀请跨房间PK 的回复
 */
public final class CrossPkInvitaRsp extends JceStruct implements Cloneable {

    //返回码
    public int iRet = 0;

    //返回值
    public String sMsg = "";

    /**
     * Routes the defaults through the setters: code 0 and an empty message.
     */
    public CrossPkInvitaRsp() {
        setIRet(this.iRet);
        setSMsg(this.sMsg);
    }

    public CrossPkInvitaRsp(int iRet, String sMsg) {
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
        CrossPkInvitaRsp t = (CrossPkInvitaRsp) o;
        // Returns true only when both the code and the message, compared by value, match.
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
     * Returns the superclass clone result, or null if that call throws CloneNotSupportedException.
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
        // A null message is skipped, leaving tag 1 out of the encoded data.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    /**
     * The code is read with the current value passed to pick the int overload, and the message is
     * read with readString.
     */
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
        return "Show.CrossPkInvitaRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.CrossPkInvitaRsp";
    }
}
