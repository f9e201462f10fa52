/*
 * Holds the result of a moment report as a JCE struct, with an int code iRet at tag 0 and a
 * message string sMsg at tag 1. writeTo and readFrom use matching tags, and display writes both
 * fields by name for logging.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportMomentRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    /**
     * Optional on the wire: writeTo emits tag 1 only when this is non-null.
     */
    public String sMsg = "";

    /**
     * The setters re-apply the initializer values, leaving iRet at 0 and sMsg empty.
     */
    public ReportMomentRsp() {
        this.setIRet(this.iRet);
        this.setSMsg(this.sMsg);
    }

    public ReportMomentRsp(int iRet, String sMsg) {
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ReportMomentRsp that = (ReportMomentRsp)o;
            // iRet is compared first; the Object casts select JceUtil's object overload for the
            // message text.
            return !JceUtil.equals(this.iRet, that.iRet) ? false : JceUtil.equals((Object)this.sMsg, (Object)that.sMsg);
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy; the two objects share the same String, which cannot change.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        // A missing tag 0 keeps the current iRet because it is passed as the default; readString
        // has no default parameter for tag 1.
        this.setIRet(_is.read(this.iRet, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sMsg, "sMsg");
    }

    public String className() {
        return "Show.ReportMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.ReportMomentRsp";
    }
}
