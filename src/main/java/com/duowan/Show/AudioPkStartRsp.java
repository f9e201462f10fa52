/*
 * Carries the reply to a PK start request as a return code and an error message on JCE tags 0 and
 * 1. writeTo and readFrom must keep these tag numbers in step, and equals, hashCode and display
 * read the same two fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudioPkStartRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public String sErrMsg = "";

    public AudioPkStartRsp() {
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
    }

    public AudioPkStartRsp(int iRet, String sErrMsg) {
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudioPkStartRsp t = (AudioPkStartRsp) o;
        // Both the code and the message must match, and the other object must be exactly this
        // class, not a subclass.
        if (JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals((Object) this.sErrMsg, (Object) t.sErrMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sErrMsg)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is swallowed and the method
            // returns null, so callers should expect null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        // A null message is not written, which leaves tag 1 absent from the stream.
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        setSErrMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    public String fullClassName() {
        return "com.duowan.Show.AudioPkStartRsp";
    }

    public String className() {
        return "Show.AudioPkStartRsp";
    }
}
