/*
 * Carries an int return code and an error message string as a two-field Jce struct under tags 0
 * and 1. The setters are the single path for storing values. equals and hashCode are both built
 * from the same two fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class McReqResultRsp extends JceStruct implements Cloneable {

    public int iRet = 0;
    public String sErrMsg = "";

    public McReqResultRsp() {
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
    }

    public McReqResultRsp(int iRet, String sErrMsg) {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        McReqResultRsp mcReqResultRsp = (McReqResultRsp) o;
        return (JceUtil.equals(this.iRet, mcReqResultRsp.iRet)) && (JceUtil.equals((Object) this.sErrMsg, (Object) mcReqResultRsp.sErrMsg));
    }

    /**
     * Hashes the same two fields that equals compares, in the same order, so equal replies give
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sErrMsg)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The return code is always written. The message goes out under tag 1 only when non-null, so a
     * reply with a null message encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        if (this.sErrMsg != null)
            _os.write(this.sErrMsg, 1);
    }

    /**
     * A stream without tag 0 leaves iRet at its current value, 0 for a new instance, because that
     * value is passed as the fallback with the required flag off.
     */
    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        setSErrMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");

        _ds.display(this.sErrMsg, "sErrMsg");
    }

    public String className() {
        return "Show.McReqResultRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.McReqResultRsp";
    }
}
