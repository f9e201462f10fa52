/*
 * Wraps a single long id for a reset request and serializes it under JCE tag 0. The same JCE bytes
 * also back its Android Parcelable form. writeToParcel writes the encoded struct as one byte
 * array, and CREATOR wraps that array in a JceInputStream and calls readFrom on a fresh instance.
 * writeTo and readFrom must therefore stay symmetric for a parcel round trip to restore the id.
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

public class FollowRedPointResetReq extends JceStruct implements Parcelable, Cloneable {

    public long lFanId = 0L;

    public FollowRedPointResetReq() {
        this.setLFanId(lFanId);
    }

    public FollowRedPointResetReq(long lFanId) {
        this.setLFanId(lFanId);
    }

    public long getLFanId() {
        return lFanId;
    }

    public void setLFanId(long lFanId) {
        this.lFanId = lFanId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FollowRedPointResetReq other = (FollowRedPointResetReq) o;
        // Equality rests on the id alone, and getClass keeps subclasses from ever matching.
        return (
                JceUtil.equals(lFanId, other.lFanId)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + JceUtil.hashCode(lFanId), so for a field
        // hash h the result is 31 + h, and equal ids yield equal hashes.
        int[] objs = new int[] {
                JceUtil.hashCode(lFanId),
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
        _os.write(lFanId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is missing, the fallback is the current lFanId, which is 0 on an instance built
        // by CREATOR.
        this.setLFanId(_is.read(lFanId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lFanId, "lFanId");
    }

    public static final Creator<FollowRedPointResetReq> CREATOR = new Creator<FollowRedPointResetReq>() {
        @Override
        public FollowRedPointResetReq createFromParcel(Parcel in) {
            JceInputStream jis = new JceInputStream();
            // createByteArray reads back the array that writeToParcel wrote with writeByteArray,
            // so the two calls must be paired.
            jis.wrap(in.createByteArray());
            // A fresh instance is needed so that readFrom's fallback for a missing tag is the 0
            // default.
            FollowRedPointResetReq jceStruct = new FollowRedPointResetReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public FollowRedPointResetReq[] newArray(int size) {
            return new FollowRedPointResetReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        dest.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public String className() {
        return "Show.FollowRedPointResetReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.FollowRedPointResetReq";
    }

}
