/*
 * Holds the response to a country-code lookup: a status code, a message and a CountryCodeEntity
 * payload, with conversion to and from the JCE binary form. writeTo emits the fields under tags 0
 * to 2, and readFrom reads the same tags back, so the two must stay in step. The Parcelable
 * support carries that same binary form as a single byte array, so writeToParcel and CREATOR
 * depend on writeTo and readFrom. equals, hashCode and display all walk the same three fields.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取国家区号rsp
 */
public class WorldLangRsp extends JceStruct implements Parcelable,Cloneable {
    /**
     * Returns the result of super.clone(); if that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public int iCode = 0;

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String sMsg = "";

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public CountryCodeEntity worldLang = null;

    public CountryCodeEntity getWorldLang() {
        return worldLang;
    }

    public void setWorldLang(CountryCodeEntity worldLang) {
        this.worldLang = worldLang;
    }

    /**
     * Calls each setter with the field's own initial value, so a new instance has iCode 0, an
     * empty sMsg and a null worldLang.
     */
    public WorldLangRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setWorldLang(this.worldLang);
    }

    public WorldLangRsp(int iCode,String sMsg,CountryCodeEntity worldLang) {
        setICode(iCode);
        setSMsg(sMsg);
        setWorldLang(worldLang);
    }

    /**
     * Equal only to another object of exactly this class whose three fields all match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        WorldLangRsp other = (WorldLangRsp) obj;
        return (JceUtil.equals(this.iCode, other.iCode))
                && (JceUtil.equals(this.sMsg, other.sMsg))
                && (JceUtil.equals(this.worldLang, other.worldLang));
    }
    /**
     * Hashes the same three fields that equals compares, combining the per-field JceUtil hashes
     * with Arrays.hashCode, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.sMsg),
                JceUtil.hashCode(this.worldLang)});
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array; createFromParcel reads that array
     * back, so both sides share the JCE layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<WorldLangRsp> CREATOR = new Creator<WorldLangRsp>() {
        public WorldLangRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(buf);
            WorldLangRsp ret = new WorldLangRsp();
            ret.readFrom(is);
            return ret;
        }
        public WorldLangRsp[] newArray(int size) {
            return new WorldLangRsp[size];
        }
    };
    /**
     * Tag 0 is always written, but sMsg and worldLang are written only when non-null, so a null
     * field leaves no tag 1 or 2 in the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        if (null != this.worldLang) {
            _os.write(this.worldLang, 2);
        }

    }
    /**
     * Static prototype shared by every instance and created on the first readFrom; it tells the
     * stream which struct type to decode for tag 2.
     */
    static CountryCodeEntity cache_worldLang;
    /**
     * All three reads are optional (false); for tag 0 the current iCode is passed as the value to
     * fall back on.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMsg(_is.readString(1,false));
        if(cache_worldLang == null)
        {
            cache_worldLang = new CountryCodeEntity();
        }
        this.setWorldLang(_is.read(cache_worldLang,2,false));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.worldLang, "worldLang");
    }
    public String className() {
        return "Show.WorldLangRsp";
    }
    public String fullClassName() {
        return "com.duowan.Show.WorldLangRsp";
    }
}
