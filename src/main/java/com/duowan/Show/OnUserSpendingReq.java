/*
 * Defines a JCE-tagged message with fourteen fields, among them lRoomId, lUserUid, dAmount,
 * sOrderId, lAnchorUid, sGiftId and lRoomHostUid. writeTo encodes the fields under tags 0 to 13 in
 * declaration order, and readFrom decodes the same tags through the setters, so a field's tag must
 * stay the same in both methods. Parcel transport wraps that encoding: writeToParcel stores the
 * bytes as one array, and CREATOR decodes them into a default instance. equals, hashCode and
 * display cover all fourteen fields in the same order.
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

public class OnUserSpendingReq extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0;
    public long lUserUid = 0;
    public int iCurrencyType = 0;
    /**
     * The only floating-point field; it is encoded at tag 3 through the double overload of write.
     */
    public double dAmount = 0;
    /**
     * One of two String fields, with sGiftId; either may be null, and writeTo then drops its tag
     * from the encoding.
     */
    public String sOrderId = "";
    public int iSpendType = 0;

    public int iSpendAmount = 0;
    public long lAnchorUid = 0;
    public long lAccumulateIncome = 0;
    public long lLiveId = 0;
    public int iGiftType = 0;

    public String sGiftId = "";
    public int iOriginalAmount = 0;
    public long lRoomHostUid = 0;

    /**
     * Field initializers already hold the defaults, and these setter calls write the same values
     * back. Any behavior added to a setter later will therefore also run when CREATOR builds the
     * empty instance it decodes into.
     */
    public OnUserSpendingReq() {
        this.setLRoomId(this.lRoomId);
        this.setLUserUid(this.lUserUid);
        this.setICurrencyType(this.iCurrencyType);
        this.setDAmount(this.dAmount);
        this.setSOrderId(this.sOrderId);
        this.setISpendType(this.iSpendType);
        this.setISpendAmount(this.iSpendAmount);
        this.setLAnchorUid(this.lAnchorUid);
        this.setLAccumulateIncome(this.lAccumulateIncome);
        this.setLLiveId(this.lLiveId);
        this.setIGiftType(this.iGiftType);
        this.setSGiftId(this.sGiftId);
        this.setIOriginalAmount(this.iOriginalAmount);
        this.setLRoomHostUid(this.lRoomHostUid);
    }

    /**
     * Takes all fourteen values in tag order, 0 to 13; sOrderId and sGiftId may be null, and
     * writeTo then omits tags 4 and 11.
     */
    public OnUserSpendingReq(long lRoomId, long lUserUid, int iCurrencyType, double dAmount, String sOrderId, int iSpendType, int iSpendAmount, long lAnchorUid, long lAccumulateIncome, long lLiveId, int iGiftType, String sGiftId, int iOriginalAmount, long lRoomHostUid) {
        this.setLRoomId(lRoomId);
        this.setLUserUid(lUserUid);
        this.setICurrencyType(iCurrencyType);
        this.setDAmount(dAmount);
        this.setSOrderId(sOrderId);
        this.setISpendType(iSpendType);
        this.setISpendAmount(iSpendAmount);
        this.setLAnchorUid(lAnchorUid);
        this.setLAccumulateIncome(lAccumulateIncome);
        this.setLLiveId(lLiveId);
        this.setIGiftType(iGiftType);
        this.setSGiftId(sGiftId);
        this.setIOriginalAmount(iOriginalAmount);
        this.setLRoomHostUid(lRoomHostUid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUserUid() {
        return this.lUserUid;
    }

    public void setLUserUid(long lUserUid) {
        this.lUserUid = lUserUid;
    }

    public int getICurrencyType() {
        return this.iCurrencyType;
    }

    public void setICurrencyType(int iCurrencyType) {
        this.iCurrencyType = iCurrencyType;
    }

    public double getDAmount() {
        return this.dAmount;
    }

    public void setDAmount(double dAmount) {
        this.dAmount = dAmount;
    }

    public String getSOrderId() {
        return this.sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public int getISpendType() {
        return this.iSpendType;
    }

    public void setISpendType(int iSpendType) {
        this.iSpendType = iSpendType;
    }

    public int getISpendAmount() {
        return this.iSpendAmount;
    }

    public void setISpendAmount(int iSpendAmount) {
        this.iSpendAmount = iSpendAmount;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLAccumulateIncome() {
        return this.lAccumulateIncome;
    }

    public void setLAccumulateIncome(long lAccumulateIncome) {
        this.lAccumulateIncome = lAccumulateIncome;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getIGiftType() {
        return this.iGiftType;
    }

    public void setIGiftType(int iGiftType) {
        this.iGiftType = iGiftType;
    }

    public String getSGiftId() {
        return this.sGiftId;
    }

    public void setSGiftId(String sGiftId) {
        this.sGiftId = sGiftId;
    }

    public int getIOriginalAmount() {
        return this.iOriginalAmount;
    }

    public void setIOriginalAmount(int iOriginalAmount) {
        this.iOriginalAmount = iOriginalAmount;
    }

    public long getLRoomHostUid() {
        return this.lRoomHostUid;
    }

    public void setLRoomHostUid(long lRoomHostUid) {
        this.lRoomHostUid = lRoomHostUid;
    }

    /**
     * Requires the exact same runtime class, then compares every field with JceUtil.equals,
     * stopping at the first mismatch; the two String fields use the Object overload, so a null
     * value is handled by JceUtil rather than by a direct call on the field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        OnUserSpendingReq that = (OnUserSpendingReq) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.lUserUid, that.lUserUid)
                && JceUtil.equals(this.iCurrencyType, that.iCurrencyType) && JceUtil.equals(this.dAmount, that.dAmount)
                && JceUtil.equals((Object) this.sOrderId, (Object) that.sOrderId) && JceUtil.equals(this.iSpendType, that.iSpendType)
                && JceUtil.equals(this.iSpendAmount, that.iSpendAmount) && JceUtil.equals(this.lAnchorUid, that.lAnchorUid)
                && JceUtil.equals(this.lAccumulateIncome, that.lAccumulateIncome) && JceUtil.equals(this.lLiveId, that.lLiveId)
                && JceUtil.equals(this.iGiftType, that.iGiftType) && JceUtil.equals((Object) this.sGiftId, (Object) that.sGiftId)
                && JceUtil.equals(this.iOriginalAmount, that.iOriginalAmount) && JceUtil.equals(this.lRoomHostUid, that.lRoomHostUid);
    }

    /**
     * Builds a fourteen-slot array in the same field order equals uses, so equal objects hash
     * alike. Arrays.hashCode computes 31 times the running value plus each slot, starting at 1, so
     * moving a field to another slot changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lUserUid), JceUtil.hashCode(this.iCurrencyType), JceUtil.hashCode(this.dAmount)
                , JceUtil.hashCode(this.sOrderId), JceUtil.hashCode(this.iSpendType), JceUtil.hashCode(this.iSpendAmount), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.lAccumulateIncome)
                , JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iGiftType), JceUtil.hashCode(this.sGiftId), JceUtil.hashCode(this.iOriginalAmount), JceUtil.hashCode(this.lRoomHostUid)});
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    /**
     * Every numeric field is always written; only the String fields at tags 4 and 11 are
     * conditional.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.lRoomId, 0);
        os.write(this.lUserUid, 1);
        os.write(this.iCurrencyType, 2);
        os.write(this.dAmount, 3);
        // Skipping a null String here means the encoding has no tag 4 at all, and readFrom must
        // cope with its absence.
        if (this.sOrderId != null) {
            os.write(this.sOrderId, 4);
        }

        os.write(this.iSpendType, 5);
        os.write(this.iSpendAmount, 6);
        os.write(this.lAnchorUid, 7);
        os.write(this.lAccumulateIncome, 8);
        os.write(this.lLiveId, 9);
        os.write(this.iGiftType, 10);
        if (this.sGiftId != null) {
            os.write(this.sGiftId, 11);
        }

        os.write(this.iOriginalAmount, 12);
        os.write(this.lRoomHostUid, 13);
    }

    /**
     * Reads tags 0 to 13 with the required flag false, passing each numeric field's current value
     * into the read call. The two String fields are instead set straight from readString for tags
     * 4 and 11.
     */
    public void readFrom(JceInputStream is) {
        this.setLRoomId(is.read(this.lRoomId, 0, false));
        this.setLUserUid(is.read(this.lUserUid, 1, false));
        this.setICurrencyType(is.read(this.iCurrencyType, 2, false));
        this.setDAmount(is.read(this.dAmount, 3, false));
        this.setSOrderId(is.readString(4, false));
        this.setISpendType(is.read(this.iSpendType, 5, false));
        this.setISpendAmount(is.read(this.iSpendAmount, 6, false));
        this.setLAnchorUid(is.read(this.lAnchorUid, 7, false));
        this.setLAccumulateIncome(is.read(this.lAccumulateIncome, 8, false));
        this.setLLiveId(is.read(this.lLiveId, 9, false));
        this.setIGiftType(is.read(this.iGiftType, 10, false));
        this.setSGiftId(is.readString(11, false));
        this.setIOriginalAmount(is.read(this.iOriginalAmount, 12, false));
        this.setLRoomHostUid(is.read(this.lRoomHostUid, 13, false));
    }

    /**
     * Writes each field with its name through a JceDisplayer built at the given level, in
     * declaration order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lUserUid, "lUserUid");
        displayer.display(this.iCurrencyType, "iCurrencyType");
        displayer.display(this.dAmount, "dAmount");
        displayer.display(this.sOrderId, "sOrderId");
        displayer.display(this.iSpendType, "iSpendType");
        displayer.display(this.iSpendAmount, "iSpendAmount");
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.lAccumulateIncome, "lAccumulateIncome");
        displayer.display(this.lLiveId, "lLiveId");
        displayer.display(this.iGiftType, "iGiftType");
        displayer.display(this.sGiftId, "sGiftId");
        displayer.display(this.iOriginalAmount, "iOriginalAmount");
        displayer.display(this.lRoomHostUid, "lRoomHostUid");
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds exactly one entry, the JCE byte array, which CREATOR reads back with
     * createByteArray; the flags value is not used.
     */
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Show.OnUserSpendingReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.OnUserSpendingReq";
    }

    /**
     * Decodes a parcel by unwrapping the byte array, wrapping it in a JceInputStream and running
     * readFrom on a new default instance.
     */
    public static final Creator<OnUserSpendingReq> CREATOR = new Creator<OnUserSpendingReq>() {
        public OnUserSpendingReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(b);
            OnUserSpendingReq o = new OnUserSpendingReq();
            o.readFrom(is);
            return o;
        }

        public OnUserSpendingReq[] newArray(int i) {
            return new OnUserSpendingReq[i];
        }
    };
}
