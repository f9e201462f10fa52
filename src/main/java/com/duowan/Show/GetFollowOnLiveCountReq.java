/*
 * Holds one long, lFanId, as a JCE struct under tag 0 and lets it pass through Android Parcels.
 * writeTo and readFrom must keep the same tag, since writeToParcel encodes through the first and
 * CREATOR decodes through the second. The parcel holds just the JCE byte array. Identity for
 * equals and hashCode rests on lFanId alone.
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

public class GetFollowOnLiveCountReq extends JceStruct implements Parcelable, Cloneable {

    public long lFanId = 0L;

    /**
     * Sends the initial 0 through the setter, so the new instance holds 0.
     */
    public GetFollowOnLiveCountReq() {
        setLFanId(this.lFanId);
    }

    public GetFollowOnLiveCountReq(long lFanId) {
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
        // An exact class match is required, so subclasses never compare equal to this type.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lFanId, ((GetFollowOnLiveCountReq) obj).lFanId);
    }

    public int hashCode() {
        // Arrays.hashCode over the single field hash h returns 31 + h; for h = 7 that is 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lFanId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A clone failure yields null rather than an exception.
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lFanId, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional here; when it is missing, the value passed in comes back and lFanId
        // stays as it was.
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
        // The whole struct becomes one byte array in the parcel, and createFromParcel expects
        // exactly that.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Show.GetFollowOnLiveCountReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowOnLiveCountReq";
    }

    public static final Creator<GetFollowOnLiveCountReq> CREATOR = new Creator<GetFollowOnLiveCountReq>() {
        public GetFollowOnLiveCountReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GetFollowOnLiveCountReq getFollowOnLiveCountReq = new GetFollowOnLiveCountReq();
            // Decoding fills a fresh instance that starts at 0.
            getFollowOnLiveCountReq.readFrom(jceInputStream);
            return getFollowOnLiveCountReq;
        }

        public GetFollowOnLiveCountReq[] newArray(int i) {
            return new GetFollowOnLiveCountReq[i];
        }
    };
}
