/*
 * Holds a status code and a message, encodes them as JCE tags 0 and 1, and makes the object
 * Parcelable by nesting that encoding. writeToParcel serialises through writeTo into one byte
 * array, and CREATOR reads that array back, wraps it in a JceInputStream and calls readFrom on a
 * fresh instance. The parcel content is therefore exactly the JCE byte layout, so any tag change
 * in writeTo or readFrom also changes what travels through a Parcel.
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

public class UpdateLiveRoomBonusRsp extends JceStruct
        implements Parcelable,
        Cloneable {

    /**
     * Android's Parcelable contract requires this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Creator<UpdateLiveRoomBonusRsp> CREATOR = new Creator<UpdateLiveRoomBonusRsp>() {
        @Override
        public UpdateLiveRoomBonusRsp createFromParcel(Parcel parcel) {
            UpdateLiveRoomBonusRsp rsp = new UpdateLiveRoomBonusRsp();
            // createByteArray pairs with writeByteArray in writeToParcel; reading anything else
            // first would misalign the parcel data.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            // Decoding into a freshly constructed instance means a missing tag 0 leaves iStatus at
            // its default of 0.
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public UpdateLiveRoomBonusRsp[] newArray(int size) {
            // Used by Parcel to allocate typed arrays; every element starts as null.
            return new UpdateLiveRoomBonusRsp[size];
        }
    };
    public int iStatus = 0;
    public String sMsg = "";

    public UpdateLiveRoomBonusRsp() {
        setIStatus(this.iStatus);
        setSMsg(this.sMsg);
    }

    public UpdateLiveRoomBonusRsp(int iStatus, String sMsg) {
        setIStatus(iStatus);
        setSMsg(sMsg);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        UpdateLiveRoomBonusRsp rsp = (UpdateLiveRoomBonusRsp) other;
        // Compares the status first, then the message through the Object overload of
        // JceUtil.equals.
        return JceUtil.equals(this.iStatus, rsp.iStatus) && JceUtil.equals((Object) this.sMsg, (Object) rsp.sMsg);
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.iStatus);
        hashes[1] = JceUtil.hashCode(this.sMsg);
        // Two slots folded as 31 * (31 + h0) + h1 by Arrays.hashCode.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;
        // A caught CloneNotSupportedException leaves copy null, so null is returned.
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iStatus, 0);
        // A null message is omitted, so tag 1 is absent from both the JCE bytes and the parcel
        // built from them.
        if (this.sMsg != null)
            stream.write(this.sMsg, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        setIStatus(stream.read(this.iStatus, 0, false));
        setSMsg(stream.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sMsg, "sMsg");
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors; writeToParcel writes only a byte
        // array.
        return 0;
    }

    public String className() {
        return "Show.UpdateLiveRoomBonusRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.UpdateLiveRoomBonusRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream is built on every call and the flags argument is not consulted.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
