/*
 * Defines a JCE-tagged message with six fields: lRoomId, iStartTime, lUid, lLiveId, sNodeIp and
 * iLiveType. writeTo encodes them under tags 0 to 5, and readFrom decodes the same tags back
 * through the setters, so the two methods must keep identical tag numbers. Android Parcel
 * transport reuses that encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR builds a default instance and feeds those bytes to readFrom. equals, hashCode and
 * display all walk the same six fields.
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

public class OnLiveStartEventReq extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0L;
    public int iStartTime = 0;
    public long lUid = 0L;
    public long lLiveId = 0L;
    /**
     * The only field that can be null; writeTo leaves tag 4 out of the encoding when it is.
     */
    public String sNodeIp = "";
    public int iLiveType = 0;

    /**
     * The field initializers have already set every default, and the setter calls store those same
     * values again. Any logic later added to a setter therefore also runs for a default-built
     * instance, such as the one CREATOR decodes into.
     */
    public OnLiveStartEventReq() {
        setLRoomId(this.lRoomId);
        setIStartTime(this.iStartTime);
        setLUid(this.lUid);
        setLLiveId(this.lLiveId);
        setSNodeIp(this.sNodeIp);
        setILiveType(this.iLiveType);
    }

    /**
     * Stores each argument through its setter; sNodeIp may be passed as null, in which case
     * writeTo omits tag 4.
     */
    public OnLiveStartEventReq(long lRoomId, int iStartTime, long lUid, long lLiveId, String sNodeIp, int iLiveType) {
        setLRoomId(lRoomId);
        setIStartTime(iStartTime);
        setLUid(lUid);
        setLLiveId(lLiveId);
        setSNodeIp(sNodeIp);
        setILiveType(iLiveType);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSNodeIp() {
        return this.sNodeIp;
    }

    public void setSNodeIp(String sNodeIp) {
        this.sNodeIp = sNodeIp;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    /**
     * Equal only when both objects have the exact same runtime class and all six fields match
     * through JceUtil.equals; the getClass check keeps a subclass instance from ever equalling
     * this one.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OnLiveStartEventReq onLiveStartEventReq = (OnLiveStartEventReq) o;
        if (!JceUtil.equals(this.lRoomId, onLiveStartEventReq.lRoomId) || !JceUtil.equals(this.iStartTime, onLiveStartEventReq.iStartTime) || !JceUtil.equals(this.lUid, onLiveStartEventReq.lUid) || !JceUtil.equals(this.lLiveId, onLiveStartEventReq.lLiveId) || !JceUtil.equals((Object) this.sNodeIp, (Object) onLiveStartEventReq.sNodeIp) || !JceUtil.equals(this.iLiveType, onLiveStartEventReq.iLiveType)) {
            equal = false;
        }
        return equal;
    }

    /**
     * Hashes the same six fields that equals compares, in field order, so equal objects give equal
     * hashes. Arrays.hashCode starts from 1 and folds each entry as 31 times the running result
     * plus the entry, so the order of the slots matters.
     */
    public int hashCode() {
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.lRoomId);
        hashes[1] = JceUtil.hashCode(this.iStartTime);
        hashes[2] = JceUtil.hashCode(this.lUid);
        hashes[3] = JceUtil.hashCode(this.lLiveId);
        hashes[4] = JceUtil.hashCode(this.sNodeIp);
        hashes[5] = JceUtil.hashCode(this.iLiveType);
        return Arrays.hashCode(hashes);
    }

    /**
     * Delegates to super.clone() and returns null if that throws CloneNotSupportedException, so
     * callers should be ready for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags 0 to 5 must match those used in readFrom and must not be renumbered without changing
     * both methods.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.iStartTime, 1);
        jceOutputStream.write(this.lUid, 2);
        jceOutputStream.write(this.lLiveId, 3);
        if (this.sNodeIp != null) {
            jceOutputStream.write(this.sNodeIp, 4);
        }
        jceOutputStream.write(this.iLiveType, 5);
    }

    /**
     * Each numeric read passes the field's current value along with its tag and false as the
     * required flag; sNodeIp is replaced by whatever readString returns for tag 4.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setIStartTime(jceInputStream.read(this.iStartTime, 1, false));
        setLUid(jceInputStream.read(this.lUid, 2, false));
        setLLiveId(jceInputStream.read(this.lLiveId, 3, false));
        setSNodeIp(jceInputStream.readString(4, false));
        setILiveType(jceInputStream.read(this.iLiveType, 5, false));
    }

    /**
     * Appends each field under its own name, using the given int as the JceDisplayer level.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iStartTime, "iStartTime");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.sNodeIp, "sNodeIp");
        jceDisplayer.display(this.iLiveType, "iLiveType");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the object as its complete JCE encoding in a single byte array; the flags argument
     * is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Show.OnLiveStartEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.OnLiveStartEventReq";
    }

    /**
     * Reads back the byte array written by writeToParcel and decodes it into a freshly constructed
     * default instance.
     */
    public static final Creator<OnLiveStartEventReq> CREATOR = new Creator<OnLiveStartEventReq>() {
        public OnLiveStartEventReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            OnLiveStartEventReq onLiveStartEventReq = new OnLiveStartEventReq();
            onLiveStartEventReq.readFrom(jceInputStream);
            return onLiveStartEventReq;
        }

        public OnLiveStartEventReq[] newArray(int i) {
            return new OnLiveStartEventReq[i];
        }
    };
}
