/*
 * Builds the material-list request as a Jce struct of five fields: a device id, an lcid, a country
 * code, a sex code and a tab type. Callers fill it through the constructors or setters. writeTo
 * encodes it with tags 0 to 4, and readFrom decodes those same tags back through the setters.
 * equals compares all five fields in tag order, and display prints them in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取素材列表请求
 *
 */
public final class MaterialContentListReq extends JceStruct implements Cloneable {

    public String sDeviceId = "";
    public int iLcid = 0;
    public String sCountryCode = "";
    public int iSex = 0;
    public long lTabType = 0L;

    public MaterialContentListReq() {
        setSDeviceId(this.sDeviceId);
        setILcid(this.iLcid);
        setSCountryCode(this.sCountryCode);
        setISex(this.iSex);
        setLTabType(this.lTabType);
    }

    /**
     * Stores each argument as given. The strings may be null here, and in that case writeTo omits
     * their tags rather than writing an empty value.
     */
    public MaterialContentListReq(String sDeviceId, int iLcid, String sCountryCode, int iSex, long lTabType) {
        setSDeviceId(sDeviceId);
        setILcid(iLcid);
        setSCountryCode(sCountryCode);
        setISex(iSex);
        setLTabType(lTabType);
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public long getLTabType() {
        return this.lTabType;
    }

    public void setLTabType(long lTabType) {
        this.lTabType = lTabType;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        MaterialContentListReq materialContentListReq = (MaterialContentListReq) o;
        return (JceUtil.equals((Object) this.sDeviceId, (Object) materialContentListReq.sDeviceId)) && (JceUtil.equals(this.iLcid, materialContentListReq.iLcid)) && (JceUtil.equals((Object) this.sCountryCode, (Object) materialContentListReq.sCountryCode)) && (JceUtil.equals(this.iSex, materialContentListReq.iSex)) && (JceUtil.equals(this.lTabType, materialContentListReq.lTabType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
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
     * The strings at tags 0 and 2 are guarded against null, while the numbers at tags 1, 3 and 4
     * are always written. For example, a request with a null device id and a null country code
     * encodes only tags 1, 3 and 4.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sDeviceId != null)
            _os.write(this.sDeviceId, 0);
        _os.write(this.iLcid, 1);
        if (this.sCountryCode != null)
            _os.write(this.sCountryCode, 2);
        _os.write(this.iSex, 3);
        _os.write(this.lTabType, 4);
    }

    /**
     * Each field must be read under the same tag writeTo uses for it. Swapping tags 1 and 3, for
     * example, would put the sex code into iLcid without any error, since both are ints. The false
     * flag makes every tag optional, and for the numeric fields the current value is the fallback
     * when a tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        setSDeviceId(_is.readString(0, false));
        setILcid(_is.read(this.iLcid, 1, false));
        setSCountryCode(_is.readString(2, false));
        setISex(_is.read(this.iSex, 3, false));
        setLTabType(_is.read(this.lTabType, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDeviceId, "sDeviceId");

        _ds.display(this.iLcid, "iLcid");

        _ds.display(this.sCountryCode, "sCountryCode");

        _ds.display(this.iSex, "iSex");

        _ds.display(this.lTabType, "lTabType");
    }

    public String className() {
        return "Show.MaterialContentListReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.MaterialContentListReq";
    }
}
