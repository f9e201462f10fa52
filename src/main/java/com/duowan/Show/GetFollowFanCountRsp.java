/*
 * Carries one long count, lFanCount, as a JCE struct that can also cross Android Parcels. writeTo
 * and readFrom both use tag 0, so bytes written by one read back through the other. writeToParcel
 * and CREATOR wrap that same pair: the JCE bytes go into the parcel as one byte array and are
 * decoded into a fresh instance. equals and hashCode look only at lFanCount.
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

public class GetFollowFanCountRsp extends JceStruct implements Parcelable, Cloneable {

    public long lFanCount = 0L;

    /**
     * Routes the field's own default through the setter, so a new instance holds 0.
     */
    public GetFollowFanCountRsp() {
        setLFanCount(this.lFanCount);
    }

    public GetFollowFanCountRsp(long lFanCount) {
        setLFanCount(lFanCount);
    }

    public long getLFanCount() {
        return this.lFanCount;
    }

    public void setLFanCount(long lFanCount) {
        this.lFanCount = lFanCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this one, even with the same count.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lFanCount, ((GetFollowFanCountRsp) obj).lFanCount);
    }

    public int hashCode() {
        // For a single element Arrays.hashCode gives 31 + h, so a field hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lFanCount)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing, so callers of clone must handle a null result.
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lFanCount, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback and false marks tag 0 optional, so a stream
        // without tag 0 leaves the count unchanged.
        setLFanCount(jceInputStream.read(this.lFanCount, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.lFanCount, "lFanCount");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only this byte array, which CREATOR reads back with createByteArray
        // before decoding.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Show.GetFollowFanCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowFanCountRsp";
    }

    public static final Creator<GetFollowFanCountRsp> CREATOR = new Creator<GetFollowFanCountRsp>() {
        public GetFollowFanCountRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            // The instance starts at 0 and readFrom then overwrites it from the bytes.
            GetFollowFanCountRsp getFollowFanCountRsp = new GetFollowFanCountRsp();
            getFollowFanCountRsp.readFrom(jceInputStream);
            return getFollowFanCountRsp;
        }

        public GetFollowFanCountRsp[] newArray(int i) {
            return new GetFollowFanCountRsp[i];
        }
    };
}
