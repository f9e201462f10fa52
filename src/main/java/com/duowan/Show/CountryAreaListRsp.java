/*
 * Holds a code string, a list of language entries and a list of country code responses, encoded in
 * the Jce format at tags 0, 1 and 2. It also moves between Android components as a Parcelable.
 * Parcel support is layered on the Jce encoding: writeToParcel serializes through writeTo into a
 * byte array, and CREATOR unwraps that array and decodes it with readFrom. Both directions
 * therefore depend on the same tag layout. Null fields are skipped on write, every tag is optional
 * on read, and lazily built static one-element lists serve as element templates.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CountryAreaListRsp extends JceStruct implements Parcelable, Cloneable {
    static ArrayList<CountryCodeRsp> cache_vCountrys;
    static ArrayList<Lang> cache_vValueLang;
    /**
     * Rebuilds an object from a parcel by reading the byte array that writeToParcel stored and
     * decoding it into a default-constructed instance.
     */
    public static final Creator<CountryAreaListRsp> CREATOR = new Creator<CountryAreaListRsp>() {
        public CountryAreaListRsp createFromParcel(Parcel _f) {
            // createByteArray pairs with the writeByteArray call in writeToParcel; reading
            // anything else from this parcel position first would shift the data.
            byte[] _b = _f.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            CountryAreaListRsp rsp = new CountryAreaListRsp();
            rsp.readFrom(_is);
            return rsp;
        }

        // Returns an array of the requested length with every slot null.
        public CountryAreaListRsp[] newArray(int _n) {
            return new CountryAreaListRsp[_n];
        }
    };
    public String code = "";
    public ArrayList<Lang> vValueLang = null;
    public ArrayList<CountryCodeRsp> vCountrys = null;

    public CountryAreaListRsp() {
        setCode(this.code);
        setVValueLang(this.vValueLang);
        setVCountrys(this.vCountrys);
    }

    public String fullClassName() {
        return "com.duowan.Show.CountryAreaListRsp";
    }

    public String className() {
        return "Show.CountryAreaListRsp";
    }

    public CountryAreaListRsp(String code, ArrayList<Lang> vValueLang, ArrayList<CountryCodeRsp> vCountrys) {
        setCode(code);
        setVValueLang(vValueLang);
        setVCountrys(vCountrys);
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<Lang> getVValueLang() {
        return this.vValueLang;
    }

    public void setVValueLang(ArrayList<Lang> vValueLang) {
        this.vValueLang = vValueLang;
    }

    public ArrayList<CountryCodeRsp> getVCountrys() {
        return this.vCountrys;
    }

    public void setVCountrys(ArrayList<CountryCodeRsp> vCountrys) {
        this.vCountrys = vCountrys;
    }

    /**
     * Equal when the code and both lists match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CountryAreaListRsp t = (CountryAreaListRsp) o;
        if (JceUtil.equals((Object) this.code, (Object) t.code) && JceUtil.equals((Object) this.vValueLang, (Object) t.vValueLang) && JceUtil.equals((Object) this.vCountrys, (Object) t.vCountrys)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares, in the same order, through
     * Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.vValueLang), JceUtil.hashCode(this.vCountrys)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Any of the three fields may be null, and a null one is left out of the output, so a parcel
     * made from such an object decodes with that tag absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.code != null) {
            _os.write(this.code, 0);
        }
        if (this.vValueLang != null) {
            _os.write(this.vValueLang, 1);
        }
        if (this.vCountrys != null) {
            _os.write(this.vCountrys, 2);
        }
    }

    /**
     * All three tags are read as optional; the code string is read without a caller-given
     * fallback.
     */
    public void readFrom(JceInputStream _is) {
        setCode(_is.readString(0, false));
        // Each template list is built once per class, and its single default element fixes the
        // element type for the stream.
        if (cache_vValueLang == null) {
            cache_vValueLang = new ArrayList<>();
            Lang lang = new Lang();
            cache_vValueLang.add(lang);
        }
        setVValueLang((ArrayList) _is.read((Object) cache_vValueLang, 1, false));
        if (cache_vCountrys == null) {
            cache_vCountrys = new ArrayList<>();
            CountryCodeRsp country = new CountryCodeRsp();
            cache_vCountrys.add(country);
        }
        setVCountrys((ArrayList) _is.read((Object) cache_vCountrys, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.vValueLang, "vValueLang");
        _ds.display(this.vCountrys, "vCountrys");
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors or other special
     * objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the parcel as one byte array, which createFromParcel reads back
     * with createByteArray; the flags argument does not affect the output.
     */
    public void writeToParcel(Parcel _p, int _f) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _p.writeByteArray(os.toByteArray());
    }
}
