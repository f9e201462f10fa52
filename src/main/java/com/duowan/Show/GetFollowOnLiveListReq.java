/*
 * Holds one long, lFanId, as a JCE struct and carries it through Android Parcels by way of JCE
 * bytes. Tag 0 is shared by writeTo and readFrom, and the parcel methods call those two, so all
 * encode paths and decode paths agree only while the tags match. equals and hashCode rely on
 * lFanId alone.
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

public class GetFollowOnLiveListReq extends JceStruct implements Parcelable, Cloneable {

    public long lFanId = 0L;

    /**
     * The field's initial 0 passes through the setter, so a default instance holds 0.
     */
    public GetFollowOnLiveListReq() {
        setLFanId(this.lFanId);
    }

    public GetFollowOnLiveListReq(long lFanId) {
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
        // A null argument or a different runtime class, subclasses included, gives false.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lFanId, ((GetFollowOnLiveListReq) obj).lFanId);
    }

    public int hashCode() {
        // The array holds one hash h, and Arrays.hashCode turns it into 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lFanId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A failed clone returns null instead of throwing.
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lFanId, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // When tag 0 is absent, the optional read returns the value passed in, leaving lFanId
        // unchanged.
        setLFanId(jceInputStream.read(this.lFanId, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.lFanId, "lFanId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoded struct is written as one byte array, which createFromParcel reads back
        // whole.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Show.GetFollowOnLiveListReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowOnLiveListReq";
    }

    public static final Creator<GetFollowOnLiveListReq> CREATOR = new Creator<GetFollowOnLiveListReq>() {
        public GetFollowOnLiveListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GetFollowOnLiveListReq getFollowOnLiveListReq = new GetFollowOnLiveListReq();
            // The new instance starts at 0 until readFrom sets the decoded value.
            getFollowOnLiveListReq.readFrom(jceInputStream);
            return getFollowOnLiveListReq;
        }

        public GetFollowOnLiveListReq[] newArray(int i) {
            return new GetFollowOnLiveListReq[i];
        }
    };
}
