/*
 * A request for a gift list, carried as JCE tags 0 to 5: a UserId, a language, a client type, an
 * md5 string, a version int and an anchor country code. The static UserId prototype lets readFrom
 * decode tag 0 as a nested struct. writeTo, readFrom, equals and display cover the six fields in
 * the same tag order. Changing a tag in one place without the others breaks round trips.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGiftsListReq extends JceStruct implements Cloneable {

    /**
     * Built once in the static block and shared by every instance. It is used only as the type
     * template in readFrom.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public String sLang = "";
    public String sClientType = "";
    public String sMd5 = "";
    public int iVersion = 0;
    public String sAnchorCountryCode = "";

    static {

        cache_tId = new UserId();
    }

    public GetGiftsListReq() {
    }

    /**
     * The parameter named iClientType is stored in sClientType, and the setter below does the
     * same. Arguments are stored as given, so a null here makes writeTo skip that tag.
     */
    public GetGiftsListReq(UserId uId, String sLang, String iClientType, String sMd5, int iVersion, String sAnchorCountryCode) {
        this.tId = uId;
        this.sLang = sLang;
        this.sClientType = iClientType;
        this.sMd5 = sMd5;
        this.iVersion = iVersion;
        this.sAnchorCountryCode = sAnchorCountryCode;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId uId) {
        this.tId = uId;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSClientType() {
        return this.sClientType;
    }

    public void setSClientType(String iClientType) {
        this.sClientType = iClientType;
    }

    public String getSMd5() {
        return this.sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public String getSAnchorCountryCode() {
        return this.sAnchorCountryCode;
    }

    public void setSAnchorCountryCode(String sAnchorCountryCode) {
        this.sAnchorCountryCode = sAnchorCountryCode;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GetGiftsListReq o = (GetGiftsListReq) other;
        // Compares all six fields in tag order, with the UserId going through the Object overload.
        // The first mismatch returns false.
        if (!JceUtil.equals((Object) this.tId, (Object) o.tId) || !JceUtil.equals((Object) this.sLang, (Object) o.sLang) || !JceUtil.equals((Object) this.sClientType, (Object) o.sClientType) || !JceUtil.equals((Object) this.sMd5, (Object) o.sMd5) || !JceUtil.equals(this.iVersion, o.iVersion) || !JceUtil.equals((Object) this.sAnchorCountryCode, (Object) o.sAnchorCountryCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cl = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return cl;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // tId is skipped when it is null, which leaves tag 0 absent.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 1);
        }
        if (this.sClientType != null) {
            _os.write(this.sClientType, 2);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 3);
        }
        // iVersion sits between the optional fields and is written at tag 4 on every call, even
        // when it is 0. The null checks before and after it only decide whether tags 0 to 3 and
        // tag 5 appear.
        _os.write(this.iVersion, 4);
        if (this.sAnchorCountryCode != null) {
            _os.write(this.sAnchorCountryCode, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Every read is optional. Only iVersion passes its current value as the fallback. tId
        // comes back from the general struct read and is cast to UserId.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.sLang = _is.readString(1, false);
        this.sClientType = _is.readString(2, false);
        this.sMd5 = _is.readString(3, false);
        this.iVersion = _is.read(this.iVersion, 4, false);
        this.sAnchorCountryCode = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // tId is cast so that the struct overload of display is chosen for it.
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sClientType, "sClientType");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.sAnchorCountryCode, "sAnchorCountryCode");
    }

    public String className() {
        return "hcg.GetGiftsListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGiftsListReq";
    }
}
