/*
 * Carries a response with a boolean follow flag and a long fan count, encoded under JCE tags 0 and
 * 1. readFrom decodes the same tags, display prints both fields, and equals and hashCode compare
 * the pair. The Parcelable path stores the JCE bytes as one array and rebuilds the object through
 * CREATOR and readFrom. The flag starts as true rather than false, which sets the starting state
 * for both a new response and a decoded one.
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

public class GetFollowStatusAndFanCountRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * This field starts as true, not false, so a freshly built response reports following until a
     * value is set or read.
     */
    public boolean bIsFollow = true;

    public long lFanCount = 0;

    public GetFollowStatusAndFanCountRsp() {
        setBIsFollow(this.bIsFollow);
        setLFanCount(this.lFanCount);
    }

    /**
     * The flag comes before the count, matching tag 0 and tag 1.
     */
    public GetFollowStatusAndFanCountRsp(boolean bIsFollow, long lFanCount) {
        setBIsFollow(bIsFollow);
        setLFanCount(lFanCount);
    }

    public String className() {
        return "Show.GetFollowStatusAndFanCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowStatusAndFanCountRsp";
    }

    public boolean getBIsFollow() {
        return this.bIsFollow;
    }

    public void setBIsFollow(boolean bIsFollow) {
        this.bIsFollow = bIsFollow;
    }

    public long getLFanCount() {
        return this.lFanCount;
    }

    public void setLFanCount(long lFanCount) {
        this.lFanCount = lFanCount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetFollowStatusAndFanCountRsp other = (GetFollowStatusAndFanCountRsp) o;
        if (!JceUtil.equals(this.bIsFollow, other.bIsFollow)) {
            return false;
        }
        if (!JceUtil.equals(this.lFanCount, other.lFanCount)) {
            return false;
        }
        return true;
    }

    /**
     * The flag's hash and the count's hash fold as 31*(31 + h0) + h1, so the same count with a
     * different flag gives a different hash whenever the flag's two hashes differ.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.bIsFollow);
        hashes[1] = JceUtil.hashCode(this.lFanCount);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A boolean goes under tag 0 and the long count under tag 1. readFrom must read the same types
     * at the same tags.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bIsFollow, 0);
        jceOutputStream.write(this.lFanCount, 1);
    }

    /**
     * Each read passes the current value as the fallback for an optional tag. For the flag, that
     * value is true on an object made by the no-argument constructor.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setBIsFollow(jceInputStream.read(this.bIsFollow, 0, false));
        setLFanCount(jceInputStream.read(this.lFanCount, 1, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.bIsFollow, "bIsFollow");
        jceDisplayer.display(this.lFanCount, "lFanCount");
    }

    public static final Parcelable.Creator<GetFollowStatusAndFanCountRsp> CREATOR = new Parcelable.Creator<GetFollowStatusAndFanCountRsp>() {
        @Override
        public GetFollowStatusAndFanCountRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            // Decoding begins from a response whose flag is true and whose count is 0, and
            // readFrom then overwrites them from the bytes.
            GetFollowStatusAndFanCountRsp _r = new GetFollowStatusAndFanCountRsp();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public GetFollowStatusAndFanCountRsp[] newArray(int size) {
            return new GetFollowStatusAndFanCountRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
