/*
 * Pairs a user id and a nickname with an optional nested LiveRoomBonusPrize and encodes them as
 * Jce tags 0 to 2. The prize is written as a nested struct whose own fields keep their tags 0 to
 * 8. readFrom decodes the prize through a class-wide cached instance, and Parcel transport wraps
 * the same Jce bytes that writeTo produces. equals, hashCode and display cover the same three
 * fields.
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

public class LiveRoomBonusWinner extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every LiveRoomBonusWinner. It is created on the first readFrom and reused after
     * that, and nothing else here assigns it.
     */
    static LiveRoomBonusPrize cache_tLiveRoomBonusPrize = null;
    public long lUdbUserId;
    public LiveRoomBonusPrize tLiveRoomBonusPrize;
    public String sNickName;

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long j) {
        this.lUdbUserId = j;
    }

    /**
     * Assigns defaults before calling the setters, so a new winner has id 0, an empty nickname and
     * no prize; with a null prize, writeTo leaves tag 2 out.
     */
    public LiveRoomBonusWinner() {
        this.lUdbUserId = 0;
        this.sNickName = "";
        this.tLiveRoomBonusPrize = null;
        setLUdbUserId(this.lUdbUserId);
        setSNickName(this.sNickName);
        setTLiveRoomBonusPrize(this.tLiveRoomBonusPrize);
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String str) {
        this.sNickName = str;
    }

    public LiveRoomBonusPrize getTLiveRoomBonusPrize() {
        return this.tLiveRoomBonusPrize;
    }

    public void setTLiveRoomBonusPrize(LiveRoomBonusPrize liveRoomBonusPrize) {
        this.tLiveRoomBonusPrize = liveRoomBonusPrize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRoomBonusWinner liveRoomBonusWinner = (LiveRoomBonusWinner) obj;
        // Compares all three fields, with the nested prize passed to JceUtil.equals as an object.
        if (JceUtil.equals(this.lUdbUserId, liveRoomBonusWinner.lUdbUserId) && JceUtil.equals((Object) this.sNickName, (Object) liveRoomBonusWinner.sNickName) && JceUtil.equals(this.tLiveRoomBonusPrize, liveRoomBonusWinner.tLiveRoomBonusPrize)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, folded by Arrays.hashCode in tag
        // order.
        int[] iArr = new int[3];
        iArr[0] = JceUtil.hashCode(this.lUdbUserId);
        iArr[1] = JceUtil.hashCode(this.sNickName);
        iArr[2] = JceUtil.hashCode(this.tLiveRoomBonusPrize);
        return Arrays.hashCode(iArr);
    }

    /**
     * Parameter order j, str, liveRoomBonusPrize matches tags 0, 1 and 2. The prize reference is
     * stored as given, so later changes to that prize object show through this winner.
     */
    public LiveRoomBonusWinner(long j, String str, LiveRoomBonusPrize liveRoomBonusPrize) {
        this.lUdbUserId = 0;
        this.sNickName = "";
        this.tLiveRoomBonusPrize = null;
        setLUdbUserId(j);
        setSNickName(str);
        setTLiveRoomBonusPrize(liveRoomBonusPrize);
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
        // lUdbUserId is always written at tag 0; the nickname and the prize are written only when
        // non-null.
        jceOutputStream.write(this.lUdbUserId, 0);
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 1);
        }
        if (this.tLiveRoomBonusPrize != null) {
            jceOutputStream.write(this.tLiveRoomBonusPrize, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The id read passes the current value as its default argument. The nickname read passes
        // none, so its result replaces sNickName outright.
        setLUdbUserId(jceInputStream.read(this.lUdbUserId, 0, false));
        setSNickName(jceInputStream.readString(1, false));
        // The cached instance must exist before the read below takes it as an argument; after the
        // first call, this check always finds it already set.
        if (cache_tLiveRoomBonusPrize == null) {
            cache_tLiveRoomBonusPrize = new LiveRoomBonusPrize();
        }
        // The cached instance is only the argument to read(), which returns a new
        // LiveRoomBonusPrize for tag 2.
        setTLiveRoomBonusPrize(jceInputStream.read(cache_tLiveRoomBonusPrize, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lUdbUserId, "lUdbUserId");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.tLiveRoomBonusPrize, "tLiveRoomBonusPrize");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole Jce encoding, nested prize included, goes into the Parcel as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveRoomBonusWinner> CREATOR = new Creator<LiveRoomBonusWinner>() {
        @Override
        public LiveRoomBonusWinner createFromParcel(Parcel parcel) {
            // Wraps the parcelled bytes and fills a default-constructed winner through readFrom,
            // which also goes through the shared prize cache.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            LiveRoomBonusWinner liveRoomBonusWinner = new LiveRoomBonusWinner();
            liveRoomBonusWinner.readFrom(jceInputStream);
            return liveRoomBonusWinner;
        }

        @Override
        public LiveRoomBonusWinner[] newArray(int i) {
            return new LiveRoomBonusWinner[i];
        }
    };

    public String className() {
        return "Show.LiveRoomBonusWinner";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveRoomBonusWinner";
    }
}
