/*
 * Holds a request that names a fan and an anchor by their long ids. Both ids are written under JCE
 * tags 0 and 1 and read back from the same tags. equals and hashCode use both ids, so two requests
 * for the same pair compare equal and hash alike. Parceling goes through the JCE bytes:
 * writeToParcel stores them as one array, and CREATOR decodes that array into a fresh request that
 * starts with both ids at zero.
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

public class GetFollowRelationReq extends JceStruct implements Parcelable, Cloneable {
    public long lFanId = 0;

    public long lAnchorId = 0;

    public GetFollowRelationReq() {
        setLFanId(lFanId);
        setLAnchorId(lAnchorId);
    }

    /**
     * The fan id comes first, then the anchor id. Both are long, so swapping them compiles but
     * puts each id under the other's tag.
     */
    public GetFollowRelationReq(long lFanId, long lAnchorId) {
        setLFanId(lFanId);
        setLAnchorId(lAnchorId);
    }

    public String className() {
        return "Show.GetFollowRelationReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowRelationReq";
    }

    public long getLFanId() {
        return this.lFanId;
    }

    public void setLFanId(long lFanId) {
        this.lFanId = lFanId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetFollowRelationReq other = (GetFollowRelationReq) o;
        if (!JceUtil.equals(this.lFanId, other.lFanId)) {
            return false;
        }
        if (!JceUtil.equals(this.lAnchorId, other.lAnchorId)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is 31*(31 + h0) + h1. With h0 = 1 and h1 = 4 that is 31*32 + 4 = 996, while
     * swapping them gives 31*35 + 1 = 1086, so field order matters.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.lFanId);
        hashes[1] = JceUtil.hashCode(this.lAnchorId);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lFanId, 0);
        jceOutputStream.write(this.lAnchorId, 1);
    }

    /**
     * The reads mirror writeTo tag for tag. Both are optional and use the values already held as
     * fallbacks.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLFanId(jceInputStream.read(this.lFanId, 0, false));
        setLAnchorId(jceInputStream.read(this.lAnchorId, 1, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.lFanId, "lFanId");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
    }

    /**
     * Decoding starts from a no-argument request, so both ids begin at zero before readFrom runs.
     */
    public static final Parcelable.Creator<GetFollowRelationReq> CREATOR = new Parcelable.Creator<GetFollowRelationReq>() {
        @Override
        public GetFollowRelationReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GetFollowRelationReq _r = new GetFollowRelationReq();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public GetFollowRelationReq[] newArray(int size) {
            return new GetFollowRelationReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
