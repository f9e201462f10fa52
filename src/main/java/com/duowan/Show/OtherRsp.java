/*
 * Defines a one-field JCE message whose only field, the String sDeeplink, is carried at tag 0.
 * writeTo and readFrom encode and decode that tag, and Parcel transport stores the JCE bytes as
 * one byte array that CREATOR decodes back through readFrom.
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
 * 其他数据回包
 */
public class OtherRsp extends JceStruct implements Parcelable, Cloneable {
    public String sDeeplink = "";

    /**
     * The initializer already sets the default; the setter call stores it again, so any setter
     * logic also runs on the instance CREATOR decodes into.
     */
    public OtherRsp() {
        this.setSDeeplink(this.sDeeplink);
    }

    public OtherRsp(String sDeeplink) {
        this.setSDeeplink(sDeeplink);
    }

    public String getSDeeplink() {
        return this.sDeeplink;
    }

    public void setSDeeplink(String sDeeplink) {
        this.sDeeplink = sDeeplink;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        OtherRsp that = (OtherRsp) o;
        //noinspection UnnecessaryLocalVariable
        boolean equal = JceUtil.equals((Object) this.sDeeplink, (Object) that.sDeeplink);
        return equal;
    }

    public int hashCode() {
        // With a single slot h, Arrays.hashCode returns 31 × 1 + h, so the result is always 31
        // more than JceUtil.hashCode(sDeeplink).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDeeplink)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return null;
    }

    /**
     * A null sDeeplink produces an encoding with no fields at all.
     */
    public void writeTo(JceOutputStream os) {
        if (this.sDeeplink != null) {
            os.write(this.sDeeplink, 0);
        }

    }

    /**
     * The field is replaced by whatever readString returns for tag 0, with the required flag
     * false, so an encoding without tag 0 is still read.
     */
    public void readFrom(JceInputStream is) {
        this.setSDeeplink(is.readString(0, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sDeeplink, "sDeeplink");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the complete JCE encoding as one byte array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Show.OtherRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.OtherRsp";
    }

    public static final Creator<OtherRsp> CREATOR = new Creator<OtherRsp>() {
        public OtherRsp createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(b);
            OtherRsp o = new OtherRsp();
            o.readFrom(is);
            return o;
        }

        public OtherRsp[] newArray(int i) {
            return new OtherRsp[i];
        }
    };
}
