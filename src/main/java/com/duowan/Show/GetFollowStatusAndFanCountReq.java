/*
 * Holds a request with a long fan id and a long anchor id, encoded under JCE tags 0 and 1 and
 * decoded from the same tags. equals and hashCode compare and hash both ids, so requests for the
 * same pair are interchangeable as map keys. Parceling reuses the JCE encoding: writeToParcel
 * stores the JCE bytes as one array, and CREATOR decodes that array into a new request whose ids
 * start at zero.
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

public class GetFollowStatusAndFanCountReq extends JceStruct implements Parcelable, Cloneable {
    public long lFanId = 0;

    public long lAnchorId = 0;

    public GetFollowStatusAndFanCountReq() {
        setLFanId(lFanId);
        setLAnchorId(lAnchorId);
    }

    /**
     * The fan id comes before the anchor id. Both are long, so the compiler does not catch them
     * being swapped.
     */
    public GetFollowStatusAndFanCountReq(long lFanId, long lAnchorId) {
        setLFanId(lFanId);
        setLAnchorId(lAnchorId);
    }

    public String className() {
        return "Show.GetFollowStatusAndFanCountReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowStatusAndFanCountReq";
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
        // The two ids are checked in order, and the first mismatch returns false.
        GetFollowStatusAndFanCountReq other = (GetFollowStatusAndFanCountReq) o;
        if (!JceUtil.equals(this.lFanId, other.lFanId)) {
            return false;
        }
        if (!JceUtil.equals(this.lAnchorId, other.lAnchorId)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is 31*(31 + h0) + h1. With h0 = 0 and h1 = 7 that is 31*31 + 7 = 968, so the
     * position of each id changes the result.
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
     * Both reads are optional, with the current value as the fallback, and they use the tags that
     * writeTo uses.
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

    public static final Parcelable.Creator<GetFollowStatusAndFanCountReq> CREATOR = new Parcelable.Creator<GetFollowStatusAndFanCountReq>() {
        @Override
        public GetFollowStatusAndFanCountReq createFromParcel(Parcel parcel) {
            // These are the bytes written by writeToParcel, decoded as JCE rather than as separate
            // parcel fields.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GetFollowStatusAndFanCountReq _r = new GetFollowStatusAndFanCountReq();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public GetFollowStatusAndFanCountReq[] newArray(int size) {
            return new GetFollowStatusAndFanCountReq[size];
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
