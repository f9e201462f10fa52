/*
 * Carries the reply to a PK apply request: a return code, an error message and a PK id, each bound
 * to a fixed JCE tag from 0 to 2. writeTo and readFrom must use the same tag numbers in both
 * directions, because the tag, not the field order, pairs each value on the wire. equals, hashCode
 * and display cover the same three fields, so adding a field means touching each of these methods.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudioPkApplyRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public String sErrMsg = "";
    public long lPkId = 0;

    public AudioPkApplyRsp() {
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
        setLPkId(this.lPkId);
    }

    public AudioPkApplyRsp(int iRet, String sErrMsg, long lPkId) {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
        setLPkId(lPkId);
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

    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudioPkApplyRsp t = (AudioPkApplyRsp) o;
        // Two replies are equal only when they are exactly the same class and all three fields
        // match; the casts to Object send the string through the object comparison.
        if (JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals((Object) this.sErrMsg, (Object) t.sErrMsg) && JceUtil.equals(this.lPkId, t.lPkId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31*(31*(31+h0)+h1)+h2, so the order here
        // matters and must stay in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lPkId)});
    }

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
        // A null message is left out of the stream rather than written, so a reader finds tag 1
        // absent.
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.lPkId, 2);
    }

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        setSErrMsg(_is.readString(1, false));
        setLPkId(_is.read(this.lPkId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.lPkId, "lPkId");
    }

    public String fullClassName() {
        return "com.duowan.Show.AudioPkApplyRsp";
    }

    public String className() {
        return "Show.AudioPkApplyRsp";
    }
}
