/*
 * Holds a request of six tagged fields, tId at tag 0, four strings at tags 1, 2, 3 and 5, and the
 * int iVersion at tag 4, encoded and decoded by Jce streams. The strings start as empty strings
 * rather than null, so a fresh object writes every tag except tag 0, and later only fields set to
 * null are left out. readFrom reads each tag as optional, using the shared cache_tId template for
 * tag 0 and readString for the text fields. The tag numbers in writeTo and readFrom must stay in
 * step, since a reader finds each field by tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetFreeGiftReq extends JceStruct implements Cloneable {

    /**
     * Shared template that tells the stream which struct type to decode at tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId                = null;
    /**
     * Starting at an empty string rather than null means writeTo emits tag 1 unless a caller sets
     * sLang to null.
     */
    public String sLang              = "";
    public String sClientType        = "";
    public String sMd5               = "";
    public int    iVersion           = 0;
    public String sAnchorCountryCode = "";

    public GetFreeGiftReq() {
    }

    /**
     * Any null string passed here makes writeTo omit that tag, unlike the no-argument constructor,
     * where every string starts empty and is written.
     */
    public GetFreeGiftReq(UserId tId, String sLang, String sClientType, String sMd5, int iVersion, String sAnchorCountryCode) {
        this.tId = tId;
        this.sLang = sLang;
        this.sClientType = sClientType;
        this.sMd5 = sMd5;
        this.iVersion = iVersion;
        this.sAnchorCountryCode = sAnchorCountryCode;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId _tId) {
        tId = _tId;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String _sLang) {
        sLang = _sLang;
    }

    public String getSClientType() {
        return sClientType;
    }

    public void setSClientType(String _sClientType) {
        sClientType = _sClientType;
    }

    public String getSMd5() {
        return sMd5;
    }

    public void setSMd5(String _sMd5) {
        sMd5 = _sMd5;
    }

    public int getIVersion() {
        return iVersion;
    }

    public void setIVersion(int _iVersion) {
        iVersion = _iVersion;
    }

    public String getSAnchorCountryCode() {
        return sAnchorCountryCode;
    }

    public void setSAnchorCountryCode(String _sAnchorCountryCode) {
        sAnchorCountryCode = _sAnchorCountryCode;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        GetFreeGiftReq o = (GetFreeGiftReq) other;
        // All six fields must match under JceUtil.equals, the int iVersion included.
        return JceUtil.equals(tId, o.tId) && JceUtil.equals(sLang, o.sLang) && JceUtil.equals(sClientType, o.sClientType) && JceUtil.equals(sMd5, o.sMd5) && JceUtil.equals(iVersion, o.iVersion) && JceUtil.equals(sAnchorCountryCode, o.sAnchorCountryCode);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the tId object with the original; the strings are
            // immutable, so sharing them has no effect.
            o = (GetFreeGiftReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sLang) {
            _os.write(sLang, 1);
        }
        if (null != sClientType) {
            _os.write(sClientType, 2);
        }
        if (null != sMd5) {
            _os.write(sMd5, 3);
        }
        // iVersion is written unconditionally, so tag 4 appears even when the strings on either
        // side of it are null and skipped.
        _os.write(iVersion, 4);
        if (null != sAnchorCountryCode) {
            _os.write(sAnchorCountryCode, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // readString takes no default, so the empty-string initialisers do not survive a read;
        // each string field holds whatever the stream returns for its tag.
        sLang = _is.readString(1, false);
        sClientType = _is.readString(2, false);
        sMd5 = _is.readString(3, false);
        // iVersion passes its current value as the fallback for an absent tag 4, unlike the string
        // reads.
        iVersion = _is.read(iVersion, 4, false);
        sAnchorCountryCode = _is.readString(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sLang, "sLang");
        _ds.display(sClientType, "sClientType");
        _ds.display(sMd5, "sMd5");
        _ds.display(iVersion, "iVersion");
        _ds.display(sAnchorCountryCode, "sAnchorCountryCode");
    }

    public String className() {
        return "hcg.GetFreeGiftReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetFreeGiftReq";
    }
}
