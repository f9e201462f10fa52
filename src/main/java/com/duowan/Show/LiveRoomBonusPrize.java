/*
 * Holds one prize record of nine values, seven ints and two strings, and converts it to and from
 * the Jce tagged binary form using tags 0 to 8 in declaration order. writeTo and readFrom must
 * agree on those tags. writeToParcel and CREATOR carry the same Jce bytes through an Android
 * Parcel as a single byte array, so Parcel transport and Jce transport share one encoding. equals,
 * hashCode and display cover the same nine fields, so a field added in one of them must be added
 * in all of them.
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

public class LiveRoomBonusPrize extends JceStruct implements Parcelable, Cloneable {
    public int iType = 0;
    public int iGoodsId = 0;
    public int iTotalNum = 0;
    public int iCount = 0;
    public int iShare = 0;
    public int iNum = 0;
    public int iExpire = 0;
    public String sLanguage = "";
    public String sPicUrl = "";

    public int getIType() {
        return this.iType;
    }

    public void setIType(int i) {
        this.iType = i;
    }

    /**
     * Runs each setter with its field initializer's value, so a new instance starts with zeros and
     * empty strings; CREATOR builds on this state before readFrom overwrites it.
     */
    public LiveRoomBonusPrize() {
        setIType(this.iType);
        setIGoodsId(this.iGoodsId);
        setITotalNum(this.iTotalNum);
        setICount(this.iCount);
        setIShare(this.iShare);
        setINum(this.iNum);
        setIExpire(this.iExpire);
        setSLanguage(this.sLanguage);
        setSPicUrl(this.sPicUrl);
    }

    public int getIGoodsId() {
        return this.iGoodsId;
    }

    public void setIGoodsId(int i) {
        this.iGoodsId = i;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public void setITotalNum(int i) {
        this.iTotalNum = i;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int i) {
        this.iCount = i;
    }

    public int getIShare() {
        return this.iShare;
    }

    public void setIShare(int i) {
        this.iShare = i;
    }

    public int getINum() {
        return this.iNum;
    }

    public void setINum(int i) {
        this.iNum = i;
    }

    public int getIExpire() {
        return this.iExpire;
    }

    public void setIExpire(int i) {
        this.iExpire = i;
    }

    public String getSLanguage() {
        return this.sLanguage;
    }

    public void setSLanguage(String str) {
        this.sLanguage = str;
    }

    public String getSPicUrl() {
        return this.sPicUrl;
    }

    public void setSPicUrl(String str) {
        this.sPicUrl = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance is never
        // equal to a LiveRoomBonusPrize, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRoomBonusPrize liveRoomBonusPrize = (LiveRoomBonusPrize) obj;
        // All nine fields must match. The strings are cast to Object so that JceUtil's object
        // overload is chosen rather than a primitive one.
        if (JceUtil.equals(this.iType, liveRoomBonusPrize.iType) && JceUtil.equals(this.iGoodsId, liveRoomBonusPrize.iGoodsId) && JceUtil.equals(this.iTotalNum, liveRoomBonusPrize.iTotalNum) && JceUtil.equals(this.iCount, liveRoomBonusPrize.iCount) && JceUtil.equals(this.iShare, liveRoomBonusPrize.iShare) && JceUtil.equals(this.iNum, liveRoomBonusPrize.iNum) && JceUtil.equals(this.iExpire, liveRoomBonusPrize.iExpire) && JceUtil.equals((Object) this.sLanguage, (Object) liveRoomBonusPrize.sLanguage) && JceUtil.equals((Object) this.sPicUrl, (Object) liveRoomBonusPrize.sPicUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, in tag order. Arrays.hashCode folds
        // them as 31 * running + next, starting from 1, so swapping the values of two fields
        // changes the result.
        int[] iArr = new int[9];
        iArr[0] = JceUtil.hashCode(this.iType);
        iArr[1] = JceUtil.hashCode(this.iGoodsId);
        iArr[2] = JceUtil.hashCode(this.iTotalNum);
        iArr[3] = JceUtil.hashCode(this.iCount);
        iArr[4] = JceUtil.hashCode(this.iShare);
        iArr[5] = JceUtil.hashCode(this.iNum);
        iArr[6] = JceUtil.hashCode(this.iExpire);
        iArr[7] = JceUtil.hashCode(this.sLanguage);
        iArr[8] = JceUtil.hashCode(this.sPicUrl);
        return Arrays.hashCode(iArr);
    }

    /**
     * Arguments follow tag order: i to i7 fill tags 0 to 6, str is sLanguage at tag 7 and str2 is
     * sPicUrl at tag 8. A null string is stored as given, and writeTo later leaves its tag out.
     */
    public LiveRoomBonusPrize(int i, int i2, int i3, int i4, int i5, int i6, int i7, String str, String str2) {
        setIType(i);
        setIGoodsId(i2);
        setITotalNum(i3);
        setICount(i4);
        setIShare(i5);
        setINum(i6);
        setIExpire(i7);
        setSLanguage(str);
        setSPicUrl(str2);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // If cloning is refused, the method returns null instead of throwing, so callers must
            // check for null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each int is written on every call, zero included; the two strings below are written only
        // when non-null, so a null string leaves its tag out of the output.
        jceOutputStream.write(this.iType, 0);
        jceOutputStream.write(this.iGoodsId, 1);
        jceOutputStream.write(this.iTotalNum, 2);
        jceOutputStream.write(this.iCount, 3);
        jceOutputStream.write(this.iShare, 4);
        jceOutputStream.write(this.iNum, 5);
        jceOutputStream.write(this.iExpire, 6);
        if (this.sLanguage != null) {
            jceOutputStream.write(this.sLanguage, 7);
        }
        if (this.sPicUrl != null) {
            jceOutputStream.write(this.sPicUrl, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current field value as its default argument. The string reads
        // pass none, so their results replace sLanguage and sPicUrl outright. These tags must stay
        // aligned with writeTo.
        setIType(jceInputStream.read(this.iType, 0, false));
        setIGoodsId(jceInputStream.read(this.iGoodsId, 1, false));
        setITotalNum(jceInputStream.read(this.iTotalNum, 2, false));
        setICount(jceInputStream.read(this.iCount, 3, false));
        setIShare(jceInputStream.read(this.iShare, 4, false));
        setINum(jceInputStream.read(this.iNum, 5, false));
        setIExpire(jceInputStream.read(this.iExpire, 6, false));
        setSLanguage(jceInputStream.readString(7, false));
        setSPicUrl(jceInputStream.readString(8, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Appends each field under its own name to stringBuilder, with i passed through to
        // JceDisplayer.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iGoodsId, "iGoodsId");
        jceDisplayer.display(this.iTotalNum, "iTotalNum");
        jceDisplayer.display(this.iCount, "iCount");
        jceDisplayer.display(this.iShare, "iShare");
        jceDisplayer.display(this.iNum, "iNum");
        jceDisplayer.display(this.iExpire, "iExpire");
        jceDisplayer.display(this.sLanguage, "sLanguage");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel receives one byte array holding the whole Jce encoding rather than the fields
        // one by one, so CREATOR must read it back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveRoomBonusPrize> CREATOR = new Creator<LiveRoomBonusPrize>() {
        @Override
        public LiveRoomBonusPrize createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and read into
            // a default-constructed prize.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            LiveRoomBonusPrize liveRoomBonusPrize = new LiveRoomBonusPrize();
            liveRoomBonusPrize.readFrom(jceInputStream);
            return liveRoomBonusPrize;
        }

        @Override
        public LiveRoomBonusPrize[] newArray(int i) {
            return new LiveRoomBonusPrize[i];
        }
    };

    /**
     * Returns the name with only the Show prefix; fullClassName returns the same name with
     * com.duowan in front.
     */
    public String className() {
        return "Show.LiveRoomBonusPrize";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveRoomBonusPrize";
    }
}
