/*
 * Carries the reply to a moment-content request as Jce tags 0 to 2: a result code, a message and
 * an optional MomentInfo. writeTo and readFrom walk the tags in the same ascending order, and
 * writeTo skips null object fields. A static MomentInfo instance, created on the first read, is
 * passed to the stream as the decoding template for tag 2.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MomentContentRsp extends JceStruct implements Cloneable{
    /**
     * Written unconditionally as tag 0, so every encoded reply carries a code, even when it is 0.
     */
    public int iRet = 0;
    public String sMsg = "";
    public MomentInfo tMoment = null;


    public MomentContentRsp() {
        setIRet(iRet);
        setSMsg(sMsg);
        setTMoment(tMoment);


    }

    public MomentContentRsp(int iRet, String sMsg, MomentInfo tMoment) {
        setIRet(iRet);
        setSMsg(sMsg);
        setTMoment(tMoment);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public MomentInfo getTMoment() {
        return tMoment;
    }

    public void setTMoment(MomentInfo tMoment) {
        this.tMoment = tMoment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MomentContentRsp that = (MomentContentRsp) o;

        if (!JceUtil.equals(iRet, that.iRet)) return false;
        if (!JceUtil.equals((Object) sMsg, (Object) that.sMsg)) return false;
        return JceUtil.equals(tMoment, that.tMoment);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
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

    /**
     * sMsg and tMoment are skipped when null, so a reply with a null message and no moment sends
     * only tag 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iRet, 0);
        if (sMsg != null) {
            _os.write(sMsg, 1);
        }
        if (tMoment != null) {
            _os.write(tMoment, 2);
        }
    }

    static MomentInfo cache_tMoment;

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads must follow the written tag order 0, 1, 2.
        setIRet(_is.read(iRet, 0, false));

        // Strings are read without a default value, and because the tag is marked optional, an
        // absent tag 1 does not raise an error.
        setSMsg(_is.readString(1, false));

        if (null == cache_tMoment) {
            cache_tMoment = new MomentInfo();
        }
        setTMoment(_is.read(cache_tMoment, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sMsg, "sMsg");
        _ds.display(tMoment, "tMoment");
    }

    public String className() {
        return "Show.MomentContentRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.MomentContentRsp";
    }
}
