/*
 * Carries a request made of a user, a live-room bonus id, an anchor id and a round, and converts
 * it to and from JCE tagged bytes. writeTo and readFrom use the same tag numbers, 0 to 3, so any
 * change to one must be mirrored in the other. The Parcelable path reuses that encoding by passing
 * the whole JCE output as one byte array. equals and hashCode both cover the same four fields, so
 * requests that compare equal also hash alike.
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

public class QueryLiveRoomBonusWinnersReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null by default; while it stays null, writeTo writes nothing for tag 0.
     */
    public UserId tId = null;
    public long lLiveRoomBonusId = 0;
    public long lAnchorId = 0;
    public int iRound = 0;

    /**
     * The fields already hold their declared defaults (null, 0, 0, 0), so these setter calls leave
     * a fresh instance unchanged.
     */
    public QueryLiveRoomBonusWinnersReq(){
        setTId(this.tId);
        setLLiveRoomBonusId(this.lLiveRoomBonusId);
        setLAnchorId(this.lAnchorId);
        setIRound(this.iRound);

    }
    /**
     * Stores the given UserId reference itself, so later changes to that object are seen through
     * this request.
     */
    public QueryLiveRoomBonusWinnersReq(UserId tId, long lLiveRoomBonusId, long lAnchorId, int iRound){
        setTId(tId);
        setLLiveRoomBonusId(lLiveRoomBonusId);
        setLAnchorId(lAnchorId);
        setIRound(iRound);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLLiveRoomBonusId() {
        return this.lLiveRoomBonusId;
    }

    public void setLLiveRoomBonusId(long lLiveRoomBonusId) {
        this.lLiveRoomBonusId = lLiveRoomBonusId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIRound() {
        return this.iRound;
    }

    public void setIRound(int iRound) {
        this.iRound = iRound;
    }


    @Override
    public boolean equals(Object o) {
        // The exact getClass comparison below means an instance of a subclass never equals an
        // instance of this class.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QueryLiveRoomBonusWinnersReq other = (QueryLiveRoomBonusWinnersReq) o;

        return (
                JceUtil.equals(this.tId, other.tId) &&
                        JceUtil.equals(this.lLiveRoomBonusId, other.lLiveRoomBonusId) &&
                        JceUtil.equals(this.lAnchorId, other.lAnchorId) &&
                        JceUtil.equals(this.iRound, other.iRound));

    }

    @Override
    public int hashCode() {
        // Builds one int per field with JceUtil and combines them, so the hash uses the same four
        // fields that equals compares.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(this.tId),
                        JceUtil.hashCode(this.lLiveRoomBonusId),
                        JceUtil.hashCode(this.lAnchorId),
                        JceUtil.hashCode(this.iRound) });
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same UserId as the
            // original; the catch below cannot run because this class implements Cloneable.
            return super.clone();
        }
        catch (CloneNotSupportedException ce) {
        }
        return null;
    }

    public void writeTo(JceOutputStream _os) {
        // Only the struct field is null-checked; the three primitives are written every time, even
        // when they are 0.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lLiveRoomBonusId, 1);
        _os.write(this.lAnchorId, 2);
        _os.write(this.iRound, 3);
    }

    /**
     * Static and built once; it serves as the template that tells the stream which struct type tag
     * 0 holds.
     */
    static UserId cache_tId;
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // The current value is passed as the default, and false marks the tag optional, so a
        // missing tag keeps that value, which is 0 on a fresh instance.
        setLLiveRoomBonusId(_is.read(this.lLiveRoomBonusId, 1, false));
        setLAnchorId(_is.read(this.lAnchorId, 2, false));
        setIRound(_is.read(this.iRound, 3, false));
    }


    public void display(StringBuilder _os, int _level) {
        // Writes each field under its name into the given builder at the given indentation level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lLiveRoomBonusId, "lLiveRoomBonusId");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.iRound, "iRound");
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryLiveRoomBonusWinnersReq";
    }

    public String className() {
        return "Show.QueryLiveRoomBonusWinnersReq";
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryLiveRoomBonusWinnersReq> CREATOR = new Parcelable.Creator<QueryLiveRoomBonusWinnersReq>() {
        // Decodes the byte array written by writeToParcel by wrapping it in a JceInputStream and
        // running readFrom on a fresh default instance.
        public QueryLiveRoomBonusWinnersReq createFromParcel(android.os.Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            QueryLiveRoomBonusWinnersReq args = new QueryLiveRoomBonusWinnersReq();
            args.readFrom(is);
            return args;
        }

        public QueryLiveRoomBonusWinnersReq[] newArray(int size) {
            return new QueryLiveRoomBonusWinnersReq[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // os.toByteArray() yields the encoded bytes; createFromParcel must read them back with
        // createByteArray in the same order.
        parcel.writeByteArray(os.toByteArray());
    }
}
