/*
 * Holds a request of six values and moves it to and from the Jce tagged binary format: writeTo
 * emits each field under a fixed tag from 0 to 5, readFrom reads the same tags back in the same
 * order, and display renders them as named text. The tag numbers and field types are what link the
 * encoded bytes to the fields, so writeTo and readFrom must stay in step, and a new field needs a
 * new tag. Fields are public and the getters and setters do no checking.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLivingGiftReq extends JceStruct implements Cloneable {
    /**
     * Static template handed to readFrom so the stream knows to decode tag 0 as a UserId; it is
     * shared by every instance and is not the tId of any one request.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * The strings start empty while tId starts null, and writeTo skips null references, so a
     * freshly built request encodes tags 1 to 5 but not tag 0.
     */
    public String sLang = "";
    public String sClientType = "";
    public String sMd5 = "";
    public int iVersion = 0;
    public String sAnchorCountryCode = "";

    public GetLivingGiftReq() {
    }

    public GetLivingGiftReq(UserId tId, String sLang, String sClientType, String sMd5, int iVersion, String sAnchorCountryCode) {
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

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSClientType() {
        return sClientType;
    }

    public void setSClientType(String sClientType) {
        this.sClientType = sClientType;
    }

    public String getSMd5() {
        return sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public int getIVersion() {
        return iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public String getSAnchorCountryCode() {
        return sAnchorCountryCode;
    }

    public void setSAnchorCountryCode(String sAnchorCountryCode) {
        this.sAnchorCountryCode = sAnchorCountryCode;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLivingGiftReq t = (GetLivingGiftReq) o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals((Object) this.sLang, (Object) t.sLang) && JceUtil.equals((Object) this.sClientType, (Object) t.sClientType) && JceUtil.equals((Object) this.sMd5, (Object) t.sMd5) && JceUtil.equals(this.iVersion, t.iVersion) && JceUtil.equals((Object) this.sAnchorCountryCode, (Object) t.sAnchorCountryCode));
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

    /**
     * Object.clone makes a shallow copy, so the copy shares the same UserId object in tId; the
     * catch cannot fire because the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null reference field is left out of the output entirely, while iVersion, an int, is
     * written on every call; with only tId null the stream holds tags 1 to 5.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sLang) {
            _os.write(this.sLang, 1);
        }
        if (null != this.sClientType) {
            _os.write(this.sClientType, 2);
        }
        if (null != this.sMd5) {
            _os.write(this.sMd5, 3);
        }
        _os.write(this.iVersion, 4);
        if (null != this.sAnchorCountryCode) {
            _os.write(this.sAnchorCountryCode, 5);
        }
    }

    /**
     * Every read passes required=false, so an absent tag does not stop the decode; for iVersion
     * the current field value is passed in as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.sLang = _is.readString(1, false);
        this.sClientType = _is.readString(2, false);
        this.sMd5 = _is.readString(3, false);
        this.iVersion = _is.read(this.iVersion, 4, false);
        this.sAnchorCountryCode = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sClientType, "sClientType");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.sAnchorCountryCode, "sAnchorCountryCode");
    }

    public String className() {
        return "hcg.GetLivingGiftReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLivingGiftReq";
    }
}
