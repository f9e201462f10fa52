/*
 * Holds a reply of three fields, a type code, a result code iRet and an error message, and carries
 * it in JCE tagged form under tags 0 to 2, which writeTo, readFrom and display walk in the same
 * order. No static template is needed because every field is a primitive or a String.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestUpMcRsp extends JceStruct implements Cloneable {

    public int iType = 0;
    public int iRet = 0;
    public String sErrMsg = "";

    public RequestUpMcRsp() {
    }

    /**
     * Assigns the three values directly; a null sErrMsg is accepted and only means tag 2 is
     * omitted when written.
     */
    public RequestUpMcRsp(int iType, int iRet, String sErrMsg) {
        this.iType = iType;
        this.iRet = iRet;
        this.sErrMsg = sErrMsg;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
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

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RequestUpMcRsp other = (RequestUpMcRsp) obj;
        return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals((Object) this.sErrMsg, (Object) other.sErrMsg);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iType and iRet are written unconditionally, so a zero result code still travels on the
        // wire; only a null sErrMsg is dropped.
        _os.write(this.iType, 0);
        _os.write(this.iRet, 1);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional reads with the current values as fallback, so decoding into a freshly built
        // instance gives 0 for a missing iType or iRet.
        this.iType = _is.read(this.iType, 0, false);
        this.iRet = _is.read(this.iRet, 1, false);
        this.sErrMsg = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the three fields with their names at the caller's indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    public String className() {
        return "hcg.RequestUpMcRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RequestUpMcRsp";
    }
}
