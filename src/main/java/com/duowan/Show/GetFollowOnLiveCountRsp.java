/*
 * Holds one int count, iCount, as a JCE struct under tag 0 and moves it across Android Parcels.
 * writeToParcel encodes through writeTo and places the bytes in the parcel, and CREATOR reverses
 * this by wrapping those bytes and calling readFrom on a new instance. equals and hashCode
 * consider iCount only.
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

public class GetFollowOnLiveCountRsp extends JceStruct implements Parcelable, Cloneable {

    public int iCount = 0;

    /**
     * The setter receives the field's default, so a new instance holds 0.
     */
    public GetFollowOnLiveCountRsp() {
        setICount(this.iCount);
    }

    public GetFollowOnLiveCountRsp(int i) {
        setICount(i);
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int i) {
        this.iCount = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass test keeps instances of any subclass from comparing equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iCount, ((GetFollowOnLiveCountRsp) obj).iCount);
    }

    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 plus the field hash; a hash of 3 gives 34.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCount)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null when cloning fails, so callers must expect a possible null.
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCount, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current count is the fallback for an absent tag 0, since false marks the tag
        // optional.
        setICount(jceInputStream.read(this.iCount, 0, false));
    }

    /**
     * Appends iCount under its label, with i passed on as the displayer's level.
     */
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.iCount, "iCount");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the encoded bytes go into the parcel, so the reading side must decode them with
        // readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Show.GetFollowOnLiveCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowOnLiveCountRsp";
    }

    public static final Creator<GetFollowOnLiveCountRsp> CREATOR = new Creator<GetFollowOnLiveCountRsp>() {
        public GetFollowOnLiveCountRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GetFollowOnLiveCountRsp getFollowOnLiveCountRsp = new GetFollowOnLiveCountRsp();
            // A fresh instance starts at 0 before readFrom overwrites it.
            getFollowOnLiveCountRsp.readFrom(jceInputStream);
            return getFollowOnLiveCountRsp;
        }

        public GetFollowOnLiveCountRsp[] newArray(int i) {
            return new GetFollowOnLiveCountRsp[i];
        }
    };
}
