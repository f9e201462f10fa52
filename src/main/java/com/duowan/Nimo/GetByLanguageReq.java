/*
 * Wraps a single long language id for JCE encoding under tag 0, with equality and hashing both
 * based on that id alone.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetByLanguageReq extends JceStruct implements Cloneable {
    public long iLangId = 0;

    public GetByLanguageReq() {
        setILangId(this.iLangId);
    }

    public GetByLanguageReq(long iLangId) {
        setILangId(iLangId);
    }

    public void setILangId(long iLangId) {
        this.iLangId = iLangId;
    }

    public long getILangId() {
        return this.iLangId;
    }

    /**
     * The class is not final, but the getClass test means an instance of a subclass never equals
     * an instance of this class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iLangId, ((GetByLanguageReq) obj).iLangId);
    }

    /**
     * Arrays.hashCode over one value gives 31 + h, where h is JceUtil.hashCode(iLangId); for h = 5
     * the result is 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLangId)});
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
        _os.write(this.iLangId, 0);
    }

    /**
     * Mirrors writeTo's single tag 0, and the false flag makes that tag optional.
     */
    public void readFrom(JceInputStream _is) {
        setILangId(_is.read(this.iLangId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iLangId, "iLangId");
    }
}
