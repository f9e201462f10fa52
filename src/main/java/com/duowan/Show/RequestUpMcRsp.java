/*
 * Carries the reply to an up-mc request: a type, a result code and an error message at JCE tags 0,
 * 1 and 2. writeTo always writes the two ints and adds the message only when it is non-null.
 * readFrom reads the same tags as optional, passing the current ints as fallbacks. equals and
 * hashCode both cover all three fields, with the hash built by a multiply-by-31 chain.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * equals uses getClass(), so instances of a subclass do not compare equal to this type.
 */
public class RequestUpMcRsp extends JceStruct implements Cloneable {

    public int iType = 0;
    public int iRet = 0;
    public String sErrMsg = "";

    /**
     * The declared defaults go through the setters, giving type 0, code 0 and an empty message.
     */
    public RequestUpMcRsp() {
        setIType(iType);
        setIRet(iRet);
        setSErrMsg(sErrMsg);
    }

    public RequestUpMcRsp(int iType, int iRet, String sErrMsg) {
        setIType(iType);
        setIRet(iRet);
        setSErrMsg(sErrMsg);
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
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestUpMcRsp that = (RequestUpMcRsp) o;

        return JceUtil.equals(iType, that.iType)
                && JceUtil.equals(iRet, that.iRet)
                && JceUtil.equals((Object) sErrMsg, (Object) that.sErrMsg);

    }

    /**
     * With fields hashing to a, b and c, the result is 31*(31*(31+a)+b)+c, so swapping iType and
     * iRet generally changes the hash.
     */
    public int hashCode() {
        int result = 31 + JceUtil.hashCode(iType);
        result = 31 * result + JceUtil.hashCode(iRet);
        result = 31 * result + JceUtil.hashCode(sErrMsg);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        os.write(iType, 0);
        os.write(iRet, 1);
        // A null message is skipped, leaving tag 2 absent from the stream.
        if (null != sErrMsg) {
            os.write(sErrMsg, 2);
        }
    }


    public void readFrom(JceInputStream is) {
        setIType(is.read(iType, 0, false));
        setIRet(is.read(iRet, 1, false));
        // The message is read without a fallback and takes whatever readString returns for tag 2.
        setSErrMsg(is.readString(2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iType, "iType");
        _os.display(iRet, "iRet");
        _os.display(sErrMsg, "sErrMsg");
    }

    public String className() {
        return "Show.RequestUpMcRsp";
    }
    public String fullClassName() {
        return "com.duowan.Show.RequestUpMcRsp";
    }
}
