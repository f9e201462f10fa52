/*
 * Holds one long, lFanId, as a JCE struct and lets it travel through Android Parcels. The value
 * sits under tag 0 in both writeTo and readFrom. writeToParcel encodes through writeTo while
 * CREATOR decodes through readFrom, so changing the tag in one method breaks the round trip.
 * equals and hashCode depend on lFanId alone.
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

public class GetFollowListReq extends JceStruct implements Parcelable, Cloneable {

    public long lFanId = 0L;

    /**
     * Passing the field's initial value through the setter leaves lFanId at 0.
     */
    public GetFollowListReq() {
        setLFanId(this.lFanId);
    }

    public GetFollowListReq(long lFanId) {
        setLFanId(lFanId);
    }

    public long getLFanId() {
        return this.lFanId;
    }

    public void setLFanId(long lFanId) {
        this.lFanId = lFanId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two requests are equal only when both are exactly this class and carry the same lFanId.
        return JceUtil.equals(this.lFanId, ((GetFollowListReq) obj).lFanId);
    }

    public int hashCode() {
        // Wraps the one field hash in an array; Arrays.hashCode then returns 31 plus that hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lFanId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lFanId, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 is missing, the optional read hands back the value passed in, so lFanId keeps
        // its current value.
        setLFanId(jceInputStream.read(this.lFanId, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.lFanId, "lFanId");
    }

    /**
     * Zero tells the Parcel framework the contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes are written, so the Creator must decode them in the same format.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Show.GetFollowListReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowListReq";
    }

    public static final Creator<GetFollowListReq> CREATOR = new Creator<GetFollowListReq>() {
        public GetFollowListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GetFollowListReq getFollowListReq = new GetFollowListReq();
            // The fresh instance starts at 0 until readFrom fills it.
            getFollowListReq.readFrom(jceInputStream);
            return getFollowListReq;
        }

        public GetFollowListReq[] newArray(int i) {
            return new GetFollowListReq[i];
        }
    };
}
