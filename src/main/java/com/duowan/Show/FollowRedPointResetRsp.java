/*
 * Holds a single success flag for a reset reply, encoded under JCE tag 0 and carried across
 * Android parcels as the JCE byte array. The flag starts as true. An instance built by the no-arg
 * constructor therefore reports success. So does one decoded from bytes that lack tag 0, because
 * readFrom falls back to the current value.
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

public class FollowRedPointResetRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Defaults to true rather than false; readFrom relies on this default when tag 0 is missing.
     */
    public boolean bIsSuccess = true;

    public FollowRedPointResetRsp() {
        this.setBIsSuccess(bIsSuccess);
    }

    public FollowRedPointResetRsp(boolean bIsSuccess) {
        this.setBIsSuccess(bIsSuccess);
    }

    public boolean getBIsSuccess() {
        return bIsSuccess;
    }

    public void setBIsSuccess(boolean bIsSuccess) {
        this.bIsSuccess = bIsSuccess;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FollowRedPointResetRsp other = (FollowRedPointResetRsp) o;
        // Two replies are equal exactly when their flags match, and only instances of this same
        // class qualify.
        return (
                JceUtil.equals(bIsSuccess, other.bIsSuccess)
        );
    }

    @Override
    public int hashCode() {
        // One-element hash, which works out to 31 + JceUtil.hashCode(bIsSuccess).
        int[] objs = new int[] {
                JceUtil.hashCode(bIsSuccess),
        };
        return Arrays.hashCode(objs);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, so the flag is always present in the encoded bytes.
        _os.write(bIsSuccess, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current flag as the fallback means a decode without tag 0 keeps whatever
        // value the instance held, which is true for a new one.
        this.setBIsSuccess(_is.read(bIsSuccess, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bIsSuccess, "bIsSuccess");
    }

    public static final Creator<FollowRedPointResetRsp> CREATOR = new Creator<FollowRedPointResetRsp>() {
        @Override
        public FollowRedPointResetRsp createFromParcel(Parcel in) {
            JceInputStream jis = new JceInputStream();
            jis.wrap(in.createByteArray());
            FollowRedPointResetRsp jceStruct = new FollowRedPointResetRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public FollowRedPointResetRsp[] newArray(int size) {
            return new FollowRedPointResetRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the result as one byte array, which is the form CREATOR
        // expects to read.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        dest.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // The short JCE name with its module prefix, as opposed to the Java package path from
        // fullClassName.
        return "Show.FollowRedPointResetRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.FollowRedPointResetRsp";
    }

}
