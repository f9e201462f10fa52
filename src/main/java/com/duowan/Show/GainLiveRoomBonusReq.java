/*
 * Carries a user identity, a bonus id, a round number and an anchor id for a bonus claim request,
 * encoded as JCE tags 0 to 3 in that order. The nested UserId goes under tag 0 only when present,
 * while the three numbers are always written. readFrom decodes the nested struct through a static
 * UserId template shared by every instance. It then reads the numbers, each falling back to the
 * current value when its tag is missing. The Parcelable form reuses the same JCE bytes, so parcel
 * and stream encoding share one code path.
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

public class GainLiveRoomBonusReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null until it is set; a null tId is left out of the encoded bytes entirely.
     */
    public UserId tId = null;

    public long lLiveRoomBonusId = 0L;

    public int iRound = 0;

    public long lAnchorId = 0L;

    public GainLiveRoomBonusReq() {
        this.setTId(tId);
        this.setLLiveRoomBonusId(lLiveRoomBonusId);
        this.setIRound(iRound);
        this.setLAnchorId(lAnchorId);
    }

    /**
     * Stores the given references as they are, so tId is held by reference rather than copied.
     */
    public GainLiveRoomBonusReq(UserId tId, long lLiveRoomBonusId, int iRound, long lAnchorId) {
        this.setTId(tId);
        this.setLLiveRoomBonusId(lLiveRoomBonusId);
        this.setIRound(iRound);
        this.setLAnchorId(lAnchorId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLLiveRoomBonusId() {
        return lLiveRoomBonusId;
    }

    public void setLLiveRoomBonusId(long lLiveRoomBonusId) {
        this.lLiveRoomBonusId = lLiveRoomBonusId;
    }

    public int getIRound() {
        return iRound;
    }

    public void setIRound(int iRound) {
        this.iRound = iRound;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GainLiveRoomBonusReq other = (GainLiveRoomBonusReq) o;
        // tId is compared as a nested struct through JceUtil and the numeric fields by value,
        // while getClass rules out subclasses.
        return (
                JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(lLiveRoomBonusId, other.lLiveRoomBonusId) &&
                JceUtil.equals(iRound, other.iRound) &&
                JceUtil.equals(lAnchorId, other.lAnchorId)
        );
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in tag order as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 +
        // h3), so reordering the array changes every hash.
        int[] objs = new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lLiveRoomBonusId),
                JceUtil.hashCode(iRound),
                JceUtil.hashCode(lAnchorId),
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
        // Skipping a null tId means tag 0 is absent and the reader meets tag 1 first.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lLiveRoomBonusId, 1);
        _os.write(iRound, 2);
        _os.write(lAnchorId, 3);
    }

    /**
     * Static and created lazily, so a single template instance serves every decode of this class.
     */
    static UserId cache_tId = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // The template must exist before the read call, because the stream uses it to know which
        // struct type to decode for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The numeric reads fall back to the current values, so missing tags 1 to 3 leave 0 on a
        // fresh instance.
        this.setLLiveRoomBonusId(_is.read(lLiveRoomBonusId, 1, false));
        this.setIRound(_is.read(iRound, 2, false));
        this.setLAnchorId(_is.read(lAnchorId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Nested structs such as tId are rendered by JceDisplayer at the given level, alongside
        // the plain numbers.
        _ds.display(tId, "tId");
        _ds.display(lLiveRoomBonusId, "lLiveRoomBonusId");
        _ds.display(iRound, "iRound");
        _ds.display(lAnchorId, "lAnchorId");
    }

    public static final Creator<GainLiveRoomBonusReq> CREATOR = new Creator<GainLiveRoomBonusReq>() {
        @Override
        public GainLiveRoomBonusReq createFromParcel(Parcel in) {
            JceInputStream jis = new JceInputStream();
            jis.wrap(in.createByteArray());
            // Starts from the default field values, so any numeric tag absent from the bytes keeps
            // 0.
            GainLiveRoomBonusReq jceStruct = new GainLiveRoomBonusReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GainLiveRoomBonusReq[] newArray(int size) {
            return new GainLiveRoomBonusReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through the same writeTo used for streams, so parcel contents follow the same
        // tag and null-skipping rules.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        dest.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written and no file descriptors.
        return 0;
    }

    public String className() {
        return "Show.GainLiveRoomBonusReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GainLiveRoomBonusReq";
    }

}
