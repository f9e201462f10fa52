/*
 * Carries one long red-point count as a response and encodes it under JCE tag 0 for both the
 * stream methods and the Parcelable path. writeToParcel writes the JCE bytes as a single byte
 * array. CREATOR wraps that array, starts from a zero count and lets readFrom fill it, so both
 * paths share one encoding.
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

public class GetFollowRedPointCountRsp extends JceStruct implements Parcelable, Cloneable {
    public long lRedPointCount = 0;

    public GetFollowRedPointCountRsp() {
        setLRedPointCount(lRedPointCount);
    }

    public GetFollowRedPointCountRsp(long lRedPointCount) {
        setLRedPointCount(lRedPointCount);
    }

    public String className() {
        return "Show.GetFollowRedPointCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowRedPointCountRsp";
    }

    public long getLRedPointCount() {
        return this.lRedPointCount;
    }

    public void setLRedPointCount(long lRedPointCount) {
        this.lRedPointCount = lRedPointCount;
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
        GetFollowRedPointCountRsp other = (GetFollowRedPointCountRsp) o;
        if (!JceUtil.equals(this.lRedPointCount, other.lRedPointCount)) {
            return false;
        }
        return true;
    }

    /**
     * With one field, Arrays.hashCode gives 31 + h0, so a count that hashes to 5 yields 36. Only
     * lRedPointCount feeds it, as it does in equals.
     */
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.lRedPointCount);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRedPointCount, 0);
    }

    /**
     * Tag 0 is read as optional, and the current count is passed as its fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRedPointCount(jceInputStream.read(this.lRedPointCount, 0, false));
    }

    public void display(StringBuilder sb, int l) {
        new JceDisplayer(sb, l).display(this.lRedPointCount, "lRedPointCount");
    }

    public static final Parcelable.Creator<GetFollowRedPointCountRsp> CREATOR = new Parcelable.Creator<GetFollowRedPointCountRsp>() {
        @Override
        public GetFollowRedPointCountRsp createFromParcel(Parcel parcel) {
            // createByteArray reads back the array that writeToParcel wrote. Those bytes are then
            // decoded as JCE, not as separate parcel fields.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GetFollowRedPointCountRsp _r = new GetFollowRedPointCountRsp();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public GetFollowRedPointCountRsp[] newArray(int size) {
            return new GetFollowRedPointCountRsp[size];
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
