/*
 * Holds a status code, a message and an optional prize struct returned for a bonus claim, encoded
 * under JCE tags 0 to 2. writeTo always emits the status but drops the message or the prize when
 * that reference is null. readFrom mirrors the same order: status as an int, then the message
 * through readString, then the prize through a static LiveRoomBonusPrize template shared by all
 * instances. Parcelable support wraps the same encoded bytes, so a parcel round trip goes through
 * writeTo and readFrom.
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

public class GainLiveRoomBonusRsp extends JceStruct implements Parcelable, Cloneable {

    public int iStatus = 0;

    /**
     * Non-null by default, so writeTo emits tag 1 unless the message is set to null.
     */
    public String sMsg = "";

    /**
     * Null by default, so tag 2 appears in the output only after a prize is set.
     */
    public LiveRoomBonusPrize tLiveRoomBonusPrize = null;

    public GainLiveRoomBonusRsp() {
        this.setIStatus(iStatus);
        this.setSMsg(sMsg);
        this.setTLiveRoomBonusPrize(tLiveRoomBonusPrize);
    }

    public GainLiveRoomBonusRsp(int iStatus, String sMsg, LiveRoomBonusPrize tLiveRoomBonusPrize) {
        this.setIStatus(iStatus);
        this.setSMsg(sMsg);
        this.setTLiveRoomBonusPrize(tLiveRoomBonusPrize);
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public LiveRoomBonusPrize getTLiveRoomBonusPrize() {
        return tLiveRoomBonusPrize;
    }

    public void setTLiveRoomBonusPrize(LiveRoomBonusPrize tLiveRoomBonusPrize) {
        this.tLiveRoomBonusPrize = tLiveRoomBonusPrize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GainLiveRoomBonusRsp other = (GainLiveRoomBonusRsp) o;
        // sMsg is passed as Object so that the generic object comparison is used for it.
        return (
                JceUtil.equals(iStatus, other.iStatus) &&
                JceUtil.equals((Object) sMsg, (Object) other.sMsg) &&
                JceUtil.equals(tLiveRoomBonusPrize, other.tLiveRoomBonusPrize)
        );
    }

    @Override
    public int hashCode() {
        // Three-element hash in tag order, computed as ((31 + h0) * 31 + h1) * 31 + h2.
        int[] objs = new int[] {
                JceUtil.hashCode(iStatus),
                JceUtil.hashCode(sMsg),
                JceUtil.hashCode(tLiveRoomBonusPrize),
        };
        return Arrays.hashCode(objs);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The status is always written, even when it is 0.
        _os.write(iStatus, 0);
        if (sMsg != null) {
            _os.write(sMsg, 1);
        }
        if (tLiveRoomBonusPrize != null) {
            _os.write(tLiveRoomBonusPrize, 2);
        }
    }

    static LiveRoomBonusPrize cache_tLiveRoomBonusPrize = null;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIStatus(_is.read(iStatus, 0, false));
        // Unlike the int read, this call is not handed the current value, so sMsg takes whatever
        // the stream returns for tag 1.
        this.setSMsg(_is.readString(1, false));
        // The template is created once and reused, and the stream relies on it to pick the struct
        // type for tag 2.
        if (cache_tLiveRoomBonusPrize == null) {
            cache_tLiveRoomBonusPrize = new LiveRoomBonusPrize();
        }
        this.setTLiveRoomBonusPrize(_is.read(cache_tLiveRoomBonusPrize, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes status, message and prize in tag order, with the prize rendered as a nested
        // struct.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iStatus, "iStatus");
        _ds.display(sMsg, "sMsg");
        _ds.display(tLiveRoomBonusPrize, "tLiveRoomBonusPrize");
    }

    public static final Creator<GainLiveRoomBonusRsp> CREATOR = new Creator<GainLiveRoomBonusRsp>() {
        @Override
        public GainLiveRoomBonusRsp createFromParcel(Parcel in) {
            JceInputStream jis = new JceInputStream();
            jis.wrap(in.createByteArray());
            // A fresh instance supplies the default status of 0 as the fallback if tag 0 is
            // missing.
            GainLiveRoomBonusRsp jceStruct = new GainLiveRoomBonusRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GainLiveRoomBonusRsp[] newArray(int size) {
            return new GainLiveRoomBonusRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Produces the same bytes as a stream encoding; CREATOR decodes them with readFrom.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        dest.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // Short module-qualified name, as distinct from the package path returned by
        // fullClassName.
        return "Show.GainLiveRoomBonusRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GainLiveRoomBonusRsp";
    }

}
