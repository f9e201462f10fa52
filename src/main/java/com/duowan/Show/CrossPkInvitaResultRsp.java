/*
 * Holds a result code and a message that answer a processed cross-room PK invitation, and encodes
 * them as Jce tag 0 for the code and tag 1 for the message. readFrom reads the same two tags back
 * and stores them through the setters, which both constructors also use. equals and display cover
 * both fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 对方处理邀请跨房间PK 结果 的回复
 */
public final class CrossPkInvitaResultRsp extends JceStruct implements Cloneable {

    //返回码
    public int iRet = 0;

    //返回值
    public String sMsg = "";

    /**
     * The defaults pass through the setters: code 0 and an empty, non-null message.
     */
    public CrossPkInvitaResultRsp() {
        setIRet(this.iRet);
        setSMsg(this.sMsg);
    }

    public CrossPkInvitaResultRsp(int iRet, String sMsg) {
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
        CrossPkInvitaResultRsp t = (CrossPkInvitaResultRsp) o;
        // Equal only when the code matches and the messages are equal by value.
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
        // The message is written only when it is not null; otherwise tag 1 is missing from the
        // output.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    /**
     * Both tags are read as not required, with the current code passed to select the int overload.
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
        return "Show.CrossPkInvitaResultRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.CrossPkInvitaResultRsp";
    }
}
