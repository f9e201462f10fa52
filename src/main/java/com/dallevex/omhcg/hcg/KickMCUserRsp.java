/*
 * Holds a reply made of an integer result code and an error message, encoded to and decoded from
 * JCE tagged binary fields. iRet travels under tag 0 and sErrMsg under tag 1, and writeTo and
 * readFrom must keep those numbers in step. equals compares both fields and display prints them by
 * name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * KickMCUserRsp
 */
public final class KickMCUserRsp extends JceStruct
        implements Cloneable {


    public int iRet = 0;
    public String sErrMsg = "";

    public KickMCUserRsp() {
    }

    public KickMCUserRsp(int iRet, String sErrMsg) {
        this.iRet = iRet;
        this.sErrMsg = sErrMsg;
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
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KickMCUserRsp t = (KickMCUserRsp) o;
        return (
                JceUtil.equals(iRet, t.iRet)
                        && JceUtil.equals((Object) sErrMsg, (Object) t.sErrMsg)
        );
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // The int code is written on every call; only the message can be left out.
        jos.write(this.iRet, 0);
        // A null sErrMsg omits tag 1 entirely rather than writing an empty string, while the
        // default empty string is still written.
        if (null != this.sErrMsg) {
            jos.write(this.sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.iRet = jis.read(iRet, 0, false);
        // The string is read by tag alone, with no template value, unlike the int read above.
        this.sErrMsg = jis.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(iRet, "iRet");
        jd.display(sErrMsg, "sErrMsg");
    }

    public String className() {
        return "hcg.KickMCUserRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KickMCUserRsp";
    }
}
