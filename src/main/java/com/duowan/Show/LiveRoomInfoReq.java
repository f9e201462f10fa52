/*
 * Carries thirteen request values, eight strings, two ints and three longs, encoded as Jce tags 0
 * to 12 in declaration order. Both constructors first give every field a default and then route
 * the values through the setters. writeTo, readFrom, equals, hashCode and display each walk the
 * same thirteen fields in the same order. Parcel transport stores the Jce encoding as one byte
 * array, and CREATOR decodes it back into a default-constructed request.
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

public class LiveRoomInfoReq extends JceStruct implements Parcelable, Cloneable {
    public String sPathFilter;
    public String sDeviceId;
    public int iDeviceType;
    public String sVersion;
    public String sIp;
    public String sChannel;
    public String sRequestSource;
    public long lAnchorId;
    public long lUserId;
    public long lRoomId;
    public int iVersionCode;
    public String sMac;
    public String sDeviceInfo;

    public String getSPathFilter() {
        return this.sPathFilter;
    }

    public void setSPathFilter(String str) {
        this.sPathFilter = str;
    }

    /**
     * Gives every field a default and then passes each one back through its setter, so a new
     * request has empty strings and zero numbers; CREATOR starts from this state before readFrom
     * runs.
     */
    public LiveRoomInfoReq() {
        this.sPathFilter = "";
        this.sDeviceId = "";
        this.iDeviceType = 0;
        this.sVersion = "";
        this.sIp = "";
        this.sChannel = "";
        this.sRequestSource = "";
        this.lAnchorId = 0;
        this.lUserId = 0;
        this.lRoomId = 0;
        this.iVersionCode = 0;
        this.sMac = "";
        this.sDeviceInfo = "";
        setSPathFilter(this.sPathFilter);
        setSDeviceId(this.sDeviceId);
        setIDeviceType(this.iDeviceType);
        setSVersion(this.sVersion);
        setSIp(this.sIp);
        setSChannel(this.sChannel);
        setSRequestSource(this.sRequestSource);
        setLAnchorId(this.lAnchorId);
        setLUserId(this.lUserId);
        setLRoomId(this.lRoomId);
        setIVersionCode(this.iVersionCode);
        setSMac(this.sMac);
        setSDeviceInfo(this.sDeviceInfo);
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String str) {
        this.sDeviceId = str;
    }

    public int getIDeviceType() {
        return this.iDeviceType;
    }

    public void setIDeviceType(int i) {
        this.iDeviceType = i;
    }

    public String getSVersion() {
        return this.sVersion;
    }

    public void setSVersion(String str) {
        this.sVersion = str;
    }

    public String getSIp() {
        return this.sIp;
    }

    public void setSIp(String str) {
        this.sIp = str;
    }

    public String getSChannel() {
        return this.sChannel;
    }

    public void setSChannel(String str) {
        this.sChannel = str;
    }

    public String getSRequestSource() {
        return this.sRequestSource;
    }

    public void setSRequestSource(String str) {
        this.sRequestSource = str;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long j) {
        this.lAnchorId = j;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long j) {
        this.lUserId = j;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long j) {
        this.lRoomId = j;
    }

    public int getIVersionCode() {
        return this.iVersionCode;
    }

    public void setIVersionCode(int i) {
        this.iVersionCode = i;
    }

    public String getSMac() {
        return this.sMac;
    }

    public void setSMac(String str) {
        this.sMac = str;
    }

    public String getSDeviceInfo() {
        return this.sDeviceInfo;
    }

    public void setSDeviceInfo(String str) {
        this.sDeviceInfo = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRoomInfoReq liveRoomInfoReq = (LiveRoomInfoReq) obj;
        // All thirteen fields must match for equality. The string fields are cast to Object to
        // select JceUtil's object overload, while the numeric fields use its primitive overloads.
        if (JceUtil.equals((Object) this.sPathFilter, (Object) liveRoomInfoReq.sPathFilter) && JceUtil.equals((Object) this.sDeviceId, (Object) liveRoomInfoReq.sDeviceId) && JceUtil.equals(this.iDeviceType, liveRoomInfoReq.iDeviceType) && JceUtil.equals((Object) this.sVersion, (Object) liveRoomInfoReq.sVersion) && JceUtil.equals((Object) this.sIp, (Object) liveRoomInfoReq.sIp) && JceUtil.equals((Object) this.sChannel, (Object) liveRoomInfoReq.sChannel) && JceUtil.equals((Object) this.sRequestSource, (Object) liveRoomInfoReq.sRequestSource) && JceUtil.equals(this.lAnchorId, liveRoomInfoReq.lAnchorId) && JceUtil.equals(this.lUserId, liveRoomInfoReq.lUserId) && JceUtil.equals(this.lRoomId, liveRoomInfoReq.lRoomId) && JceUtil.equals(this.iVersionCode, liveRoomInfoReq.iVersionCode) && JceUtil.equals((Object) this.sMac, (Object) liveRoomInfoReq.sMac) && JceUtil.equals((Object) this.sDeviceInfo, (Object) liveRoomInfoReq.sDeviceInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Array slots 0 to 12 follow tag order and cover the same fields that equals compares.
        // Arrays.hashCode folds them as 31 * running + next, starting from 1.
        int[] iArr = new int[13];
        iArr[0] = JceUtil.hashCode(this.sPathFilter);
        iArr[1] = JceUtil.hashCode(this.sDeviceId);
        iArr[2] = JceUtil.hashCode(this.iDeviceType);
        iArr[3] = JceUtil.hashCode(this.sVersion);
        iArr[4] = JceUtil.hashCode(this.sIp);
        iArr[5] = JceUtil.hashCode(this.sChannel);
        iArr[6] = JceUtil.hashCode(this.sRequestSource);
        iArr[7] = JceUtil.hashCode(this.lAnchorId);
        iArr[8] = JceUtil.hashCode(this.lUserId);
        iArr[9] = JceUtil.hashCode(this.lRoomId);
        iArr[10] = JceUtil.hashCode(this.iVersionCode);
        iArr[11] = JceUtil.hashCode(this.sMac);
        iArr[12] = JceUtil.hashCode(this.sDeviceInfo);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        // Returns null rather than throwing when cloning is refused.
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Strings are written only when non-null, so setting a string to null through its setter
        // drops its tag from the encoding.
        if (this.sPathFilter != null) {
            jceOutputStream.write(this.sPathFilter, 0);
        }
        if (this.sDeviceId != null) {
            jceOutputStream.write(this.sDeviceId, 1);
        }
        // iDeviceType is written every time, zero included, between the optional string tags 1 and
        // 3.
        jceOutputStream.write(this.iDeviceType, 2);
        if (this.sVersion != null) {
            jceOutputStream.write(this.sVersion, 3);
        }
        if (this.sIp != null) {
            jceOutputStream.write(this.sIp, 4);
        }
        if (this.sChannel != null) {
            jceOutputStream.write(this.sChannel, 5);
        }
        if (this.sRequestSource != null) {
            jceOutputStream.write(this.sRequestSource, 6);
        }
        // The three long ids and the version code at tags 7 to 10 are always written, whatever
        // their value.
        jceOutputStream.write(this.lAnchorId, 7);
        jceOutputStream.write(this.lUserId, 8);
        jceOutputStream.write(this.lRoomId, 9);
        jceOutputStream.write(this.iVersionCode, 10);
        if (this.sMac != null) {
            jceOutputStream.write(this.sMac, 11);
        }
        if (this.sDeviceInfo != null) {
            jceOutputStream.write(this.sDeviceInfo, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads mirror writeTo tag for tag. Each string read passes no current value, so its
        // result replaces the field outright.
        setSPathFilter(jceInputStream.readString(0, false));
        setSDeviceId(jceInputStream.readString(1, false));
        // Numeric reads pass the current field value as the default argument; on a fresh instance
        // built by CREATOR, that value is 0.
        setIDeviceType(jceInputStream.read(this.iDeviceType, 2, false));
        setSVersion(jceInputStream.readString(3, false));
        setSIp(jceInputStream.readString(4, false));
        setSChannel(jceInputStream.readString(5, false));
        setSRequestSource(jceInputStream.readString(6, false));
        setLAnchorId(jceInputStream.read(this.lAnchorId, 7, false));
        setLUserId(jceInputStream.read(this.lUserId, 8, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 9, false));
        setIVersionCode(jceInputStream.read(this.iVersionCode, 10, false));
        setSMac(jceInputStream.readString(11, false));
        setSDeviceInfo(jceInputStream.readString(12, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Lists all thirteen fields by name, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.sPathFilter, "sPathFilter");
        jceDisplayer.display(this.sDeviceId, "sDeviceId");
        jceDisplayer.display(this.iDeviceType, "iDeviceType");
        jceDisplayer.display(this.sVersion, "sVersion");
        jceDisplayer.display(this.sIp, "sIp");
        jceDisplayer.display(this.sChannel, "sChannel");
        jceDisplayer.display(this.sRequestSource, "sRequestSource");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
        jceDisplayer.display(this.lUserId, "lUserId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iVersionCode, "iVersionCode");
        jceDisplayer.display(this.sMac, "sMac");
        jceDisplayer.display(this.sDeviceInfo, "sDeviceInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Packs the full Jce encoding into the Parcel as one byte array, so the Parcel carries no
        // separate per-field layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveRoomInfoReq> CREATOR = new Creator<LiveRoomInfoReq>() {
        @Override
        public LiveRoomInfoReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the bytes and decoding them into a
            // default-constructed request.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            LiveRoomInfoReq liveRoomInfoReq = new LiveRoomInfoReq();
            liveRoomInfoReq.readFrom(jceInputStream);
            return liveRoomInfoReq;
        }

        @Override
        public LiveRoomInfoReq[] newArray(int i) {
            return new LiveRoomInfoReq[i];
        }
    };

    /**
     * Returns the name with only the Show prefix; fullClassName returns the same name with
     * com.duowan in front.
     */
    public String className() {
        return "Show.LiveRoomInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveRoomInfoReq";
    }

    /**
     * Parameters come in tag order, 0 to 12: str is sPathFilter, str2 is sDeviceId, i is
     * iDeviceType, str3 to str6 are sVersion, sIp, sChannel and sRequestSource, j to j3 are
     * lAnchorId, lUserId and lRoomId, i2 is iVersionCode, str7 is sMac and str8 is sDeviceInfo.
     */
    public LiveRoomInfoReq(String str, String str2, int i, String str3, String str4, String str5, String str6, long j, long j2, long j3, int i2, String str7, String str8) {
        // These defaults are overwritten by the setters below, null arguments included, so a null
        // passed in stays null and writeTo skips that tag.
        this.sPathFilter = "";
        this.sDeviceId = "";
        this.iDeviceType = 0;
        this.sVersion = "";
        this.sIp = "";
        this.sChannel = "";
        this.sRequestSource = "";
        this.lAnchorId = 0;
        this.lUserId = 0;
        this.lRoomId = 0;
        this.iVersionCode = 0;
        this.sMac = "";
        this.sDeviceInfo = "";
        setSPathFilter(str);
        setSDeviceId(str2);
        setIDeviceType(i);
        setSVersion(str3);
        setSIp(str4);
        setSChannel(str5);
        setSRequestSource(str6);
        setLAnchorId(j);
        setLUserId(j2);
        setLRoomId(j3);
        setIVersionCode(i2);
        setSMac(str7);
        setSDeviceInfo(str8);
    }
}
