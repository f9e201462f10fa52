/*
 * Holds a props-list request, made up of a user, a language, a client type, an md5 string, a
 * version number and an anchor country code, and moves it in two forms: the JCE tagged binary form
 * through writeTo and readFrom, and an Android Parcel. The Parcel form is just the JCE bytes.
 * writeToParcel encodes with writeTo and stores one byte array, and CREATOR reads that array back,
 * wraps it in a JceInputStream and calls readFrom on a new instance. Fields use tags 0 to 5 in
 * declaration order in both directions, and the static cache_user is shared across instances as
 * the tag 0 template.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPropsListReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds instances from a Parcel written by writeToParcel, so both sides must agree that the
     * parcel carries exactly one byte array.
     */
    public static final Creator<GetPropsListReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return parseFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Decoding goes through the same readFrom used for plain JCE input, so the Parcel path and
        // the stream path yield the same fields for the same bytes.
        public GetPropsListReq parseFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream iss = new JceInputStream();
            iss.wrap(data);
            GetPropsListReq ret = new GetPropsListReq();
            ret.readFrom(iss);
            return ret;
        }

        // Allocates an array of the requested length whose slots are all null, as newArray is
        // expected to do.
        public GetPropsListReq[] createArray(int size) {
            return new GetPropsListReq[size];
        }
    };
    public UserId user = null;
    /**
     * The string fields start as empty strings, but the setters accept null, and writeTo skips any
     * string that is null.
     */
    public String sLang = "";
    public String sClientType = "";
    public String sMd5 = "";
    public int iVersion = 0;
    public String sAnchorCountryCode = "";

    public GetPropsListReq() {
        setUser(this.user);
        setSLang(this.sLang);
        setSClientType(this.sClientType);
        setSMd5(this.sMd5);
        setIVersion(this.iVersion);
        setSAnchorCountryCode(this.sAnchorCountryCode);
    }

    public GetPropsListReq(UserId user, String sLang, String sClientType, String sMd5, int iVersion, String sAnchorCountryCode) {
        setUser(user);
        setSLang(sLang);
        setSClientType(sClientType);
        setSMd5(sMd5);
        setIVersion(iVersion);
        setSAnchorCountryCode(sAnchorCountryCode);
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSClientType(String sClientType) {
        this.sClientType = sClientType;
    }

    public String getSClientType() {
        return this.sClientType;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public String getSMd5() {
        return this.sMd5;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setSAnchorCountryCode(String sAnchorCountryCode) {
        this.sAnchorCountryCode = sAnchorCountryCode;
    }

    public String getSAnchorCountryCode() {
        return this.sAnchorCountryCode;
    }

    /**
     * Compares all six fields through JceUtil.equals, and all of them must match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPropsListReq other = (GetPropsListReq) obj;
        if (JceUtil.equals((Object) this.user, (Object) other.user) && JceUtil.equals((Object) this.sLang, (Object) other.sLang) && JceUtil.equals((Object) this.sClientType, (Object) other.sClientType) && JceUtil.equals((Object) this.sMd5, (Object) other.sMd5) && JceUtil.equals(this.iVersion, other.iVersion) && JceUtil.equals((Object) this.sAnchorCountryCode, (Object) other.sAnchorCountryCode)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same six fields that equals compares, so equal requests hash alike;
     * Arrays.hashCode folds them as 31 times the running value plus the next hash, starting from
     * 1.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.user), JceUtil.hashCode((Object) this.sLang), JceUtil.hashCode((Object) this.sClientType), JceUtil.hashCode((Object) this.sMd5), JceUtil.hashCode(this.iVersion), JceUtil.hashCode((Object) this.sAnchorCountryCode)});
    }

    /**
     * The copy is shallow, so the clone shares the same UserId object with the original.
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
     * Null references are skipped, leaving their tag absent, while iVersion is a primitive and is
     * always written under tag 4.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write((JceStruct) this.user, 0);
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
        _os.write(this.iVersion, 4);
        if (this.sAnchorCountryCode != null) {
            _os.write(this.sAnchorCountryCode, 5);
        }
    }

    static UserId cache_user = null;

    public void readFrom(JceInputStream _is) {
        // Created on the first decode and then reused by every instance as the struct template for
        // tag 0.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser(_is.read(cache_user, 0, false));
        // Strings are read with readString under tags 1, 2, 3 and 5, each one optional, while tag
        // 4 holds the int version.
        setSLang(_is.readString(1, false));
        setSClientType(_is.readString(2, false));
        setSMd5(_is.readString(3, false));
        setIVersion(_is.read(this.iVersion, 4, false));
        setSAnchorCountryCode(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.user, "user");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sClientType, "sClientType");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.sAnchorCountryCode, "sAnchorCountryCode");
    }

    /**
     * Reports no special contents such as file descriptors, since the parcel holds only a byte
     * array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the whole encoding as one byte array,
     * which CREATOR's parseFromParcel reverses.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    public String className() {
        return "Show.GetPropsListReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetPropsListReq";
    }
}
