/*
 * Carries one player's entry in a Zilch game (user id, avatar URL, nickname, roll, result text and
 * diamond reward) and converts it to and from the JCE binary form. writeTo emits the fields under
 * tags 0 to 5 in declaration order, and readFrom reads the same tags, so tag numbers and types
 * must match on both sides. The Parcelable support reuses that binary form as one byte array.
 * equals, hashCode and display cover the same six fields, and ZilchPlayerHistory holds lists of
 * these entries.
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

/**
 * Zilch 游戏玩家信息
 */
public class ZilchPlayer extends JceStruct implements Parcelable,Cloneable {
    /**
     * Returns the result of super.clone(); a CloneNotSupportedException is swallowed, and null is
     * then returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public long lUserId = 0;

    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public String sAvatarUrl = "";

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String sNickName = "";

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int iRoll = 0;

    public int getIRoll() {
        return iRoll;
    }

    public void setIRoll(int iRoll) {
        this.iRoll = iRoll;
    }

    public String sResult = "";

    public String getSResult() {
        return sResult;
    }

    public void setSResult(String sResult) {
        this.sResult = sResult;
    }

    public int iRewardDiamond = 0;

    public int getIRewardDiamond() {
        return iRewardDiamond;
    }

    public void setIRewardDiamond(int iRewardDiamond) {
        this.iRewardDiamond = iRewardDiamond;
    }

    /**
     * Calls each setter with its own initial value, leaving lUserId, iRoll and iRewardDiamond at 0
     * and the three strings empty.
     */
    public ZilchPlayer() {
        setLUserId(this.lUserId);
        setSAvatarUrl(this.sAvatarUrl);
        setSNickName(this.sNickName);
        setIRoll(this.iRoll);
        setSResult(this.sResult);
        setIRewardDiamond(this.iRewardDiamond);
    }

    /**
     * Stores the arguments as given; null strings are accepted, and writeTo then leaves out their
     * tags.
     */
    public ZilchPlayer(long lUserId,String sAvatarUrl,String sNickName,int iRoll,String sResult,int iRewardDiamond) {
        setLUserId(lUserId);
        setSAvatarUrl(sAvatarUrl);
        setSNickName(sNickName);
        setIRoll(iRoll);
        setSResult(sResult);
        setIRewardDiamond(iRewardDiamond);
    }

    /**
     * Equal only to another object of exactly this class whose six fields all match under
     * JceUtil.equals, checked in declaration order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ZilchPlayer other = (ZilchPlayer) obj;
        return (JceUtil.equals(this.lUserId, other.lUserId))
                && (JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl))
                && (JceUtil.equals(this.sNickName, other.sNickName))
                && (JceUtil.equals(this.iRoll, other.iRoll))
                && (JceUtil.equals(this.sResult, other.sResult))
                && (JceUtil.equals(this.iRewardDiamond, other.iRewardDiamond));
    }
    /**
     * Builds one int per field with JceUtil.hashCode and combines them with Arrays.hashCode, over
     * the same fields equals uses, so equal players hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUserId),
                JceUtil.hashCode(this.sAvatarUrl),
                JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.iRoll),
                JceUtil.hashCode(this.sResult),
                JceUtil.hashCode(this.iRewardDiamond)});
    }
    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the result as a single byte array, which createFromParcel
     * expects to find.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<ZilchPlayer> CREATOR = new Creator<ZilchPlayer>() {
        // Unwraps the byte array and decodes it into a freshly constructed instance, so numeric
        // fallbacks come from the no-argument constructor's defaults.
        public ZilchPlayer createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(buf);
            ZilchPlayer ret = new ZilchPlayer();
            ret.readFrom(is);
            return ret;
        }
        public ZilchPlayer[] newArray(int size) {
            return new ZilchPlayer[size];
        }
    };
    /**
     * The numeric tags 0, 3 and 5 are always written, while the string tags 1, 2 and 4 are skipped
     * when null; for example, a player with a null nickname is written as tags 0, 1, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUserId, 0);
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 1);
        }
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }
        _os.write(this.iRoll, 3);
        if (null != this.sResult) {
            _os.write(this.sResult, 4);
        }
        _os.write(this.iRewardDiamond, 5);

    }
    /**
     * Reads the same six tags, all optional; the numeric reads pass the current field value as the
     * fallback, while the string reads take no fallback argument.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUserId(_is.read(this.lUserId, 0, false));
        this.setSAvatarUrl(_is.readString(1,false));
        this.setSNickName(_is.readString(2,false));
        this.setIRoll(_is.read(this.iRoll, 3, false));
        this.setSResult(_is.readString(4,false));
        this.setIRewardDiamond(_is.read(this.iRewardDiamond, 5, false));
    }
    /**
     * Appends each field with its name to the builder at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUserId, "lUserId");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iRoll, "iRoll");
        _ds.display(this.sResult, "sResult");
        _ds.display(this.iRewardDiamond, "iRewardDiamond");
    }
    /**
     * Returns a fixed short name; fullClassName below returns the package-qualified form.
     */
    public String className() {
        return "Show.ZilchPlayer";
    }
    public String fullClassName() {
        return "com.duowan.Show.ZilchPlayer";
    }
}
