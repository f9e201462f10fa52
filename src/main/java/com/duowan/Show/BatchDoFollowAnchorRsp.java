/*
 * Holds an int status, a message string and an int iMutual value as a Jce struct under tags 0, 1
 * and 2, and makes it Parcelable by embedding its Jce bytes. writeToParcel serializes with writeTo
 * into one byte array. CREATOR reads that array back through readFrom on a new instance, so the
 * parcel format follows the Jce tags directly.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BatchDoFollowAnchorRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Reverses writeToParcel; because the new instance starts at 0 and the empty string, an absent
     * numeric tag leaves that field at 0.
     */
    public static final Creator<BatchDoFollowAnchorRsp> CREATOR = new Creator<BatchDoFollowAnchorRsp>() {
        @Override
        public BatchDoFollowAnchorRsp createFromParcel(Parcel src) {
            byte[] byteArray = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(byteArray);
            BatchDoFollowAnchorRsp rsp = new BatchDoFollowAnchorRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public BatchDoFollowAnchorRsp[] newArray(int size) {
            return new BatchDoFollowAnchorRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Re-applies the field defaults through the setters: 0, the empty string and 0.
     */
    public BatchDoFollowAnchorRsp() {
        setIStatus(this.iStatus);
        setSMsg(this.sMsg);
        setIMutual(this.iMutual);
    }

    public BatchDoFollowAnchorRsp(int iStatus, String sMsg, int iMutual) {
        setIStatus(iStatus);
        setSMsg(sMsg);
        setIMutual(iMutual);
    }


    public int iStatus = 0;


    public int getIStatus() {
        return iStatus;
    }


    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;

    }


    public String sMsg = "";


    public String getSMsg() {
        return sMsg;
    }


    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;

    }


    public int iMutual = 0;


    public int getIMutual() {
        return iMutual;
    }


    public void setIMutual(int iMutual) {
        this.iMutual = iMutual;

    }


    /**
     * Equal only for the same runtime class with all three fields matching, compared in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass())
            return false;
        BatchDoFollowAnchorRsp t = (BatchDoFollowAnchorRsp) o;
        return (
                JceUtil.equals(iStatus, t.iStatus))
                && (JceUtil.equals(sMsg, t.sMsg))
                && (JceUtil.equals(iMutual, t.iMutual));
    }

    /**
     * Combines the hashes of the three fields that equals compares, so equal replies hash alike.
     */
    public int hashCode() {
        int[] value = {JceUtil.hashCode(iStatus), JceUtil.hashCode(sMsg), JceUtil.hashCode(iMutual)};
        return Arrays.hashCode(value);
    }

    /**
     * The copy comes from super.clone; a CloneNotSupportedException is swallowed and null returned
     * instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    /**
     * iStatus and iMutual are written even when 0; sMsg is left out when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iStatus, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
        _os.write(iMutual, 2);

    }


    /**
     * Each numeric read passes the current field as the fallback, so for a fresh instance an
     * absent tag leaves 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setIStatus(_is.read(this.iStatus, 0, false));
        this.setSMsg(_is.readString(1, false));
        this.setIMutual(_is.read(this.iMutual, 2, false));

    }


    /**
     * Prints the three fields in tag order at indent level _level.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iMutual, "iMutual");

    }


    /**
     * Literal names that do not follow a rename or a move of the class.
     */
    public String className() {
        return "Show.BatchDoFollowAnchorRsp";
    }


    public String fullClassName() {
        return "com.duowan.Show.BatchDoFollowAnchorRsp";
    }
}
