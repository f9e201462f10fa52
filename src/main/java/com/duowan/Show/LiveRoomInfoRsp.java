/*
 * Wraps a single string, sContent, as Jce tag 0 and carries it through an Android Parcel as the
 * encoded byte array. writeTo skips the tag when sContent is null, and readFrom replaces sContent
 * with whatever readString yields for tag 0. equals and hashCode both rest on that one field.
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

public class LiveRoomInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public String sContent;

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String str) {
        this.sContent = str;
    }

    /**
     * Starts sContent as an empty string, which writeTo still writes because it is not null.
     */
    public LiveRoomInfoRsp() {
        this.sContent = "";
        setSContent(this.sContent);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The getClass() check keeps subclasses unequal; after it, only sContent is compared.
        return JceUtil.equals((Object) this.sContent, (Object) ((LiveRoomInfoRsp) obj).sContent);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 * 1 + h, so the result is the content
        // hash h plus 31; for example, h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sContent)});
    }

    public LiveRoomInfoRsp(String str) {
        this.sContent = "";
        setSContent(str);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Returns null instead of throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sContent != null) {
            jceOutputStream.write(this.sContent, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSContent(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.sContent, "sContent");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The single string goes into the Parcel inside the Jce byte array, not as a separate
        // Parcel string.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Show.LiveRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveRoomInfoRsp";
    }

    public static final Creator<LiveRoomInfoRsp> CREATOR = new Creator<LiveRoomInfoRsp>() {
        @Override
        public LiveRoomInfoRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped and decoded into a
            // default-constructed response.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            LiveRoomInfoRsp liveRoomInfoRsp = new LiveRoomInfoRsp();
            liveRoomInfoRsp.readFrom(jceInputStream);
            return liveRoomInfoRsp;
        }

        @Override
        public LiveRoomInfoRsp[] newArray(int i) {
            return new LiveRoomInfoRsp[i];
        }
    };
}
