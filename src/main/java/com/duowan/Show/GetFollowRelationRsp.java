/*
 * Carries a response with an int relation code and long fan and follow counts, encoded under JCE
 * tags 0, 1 and 2 in that order. readFrom takes the same tags back, and display lists all three
 * fields with their names. equals and hashCode compare the whole triple. The Parcelable path wraps
 * the same encoding: writeToParcel stores the JCE bytes as one array, and CREATOR decodes that
 * array into a response that starts from zeros.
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

public class GetFollowRelationRsp extends JceStruct implements Parcelable, Cloneable {
    public int iRelation = 0;

    public long lFanCount = 0;

    public long lFollowCount = 0;

    public GetFollowRelationRsp() {
        setIRelation(this.iRelation);
        setLFanCount(this.lFanCount);
        setLFollowCount(this.lFollowCount);
    }

    /**
     * The arguments map to tags as relation to 0, fan count to 1 and follow count to 2. The two
     * longs can be swapped without a compile error, which would cross the counts.
     */
    public GetFollowRelationRsp(int iRelation, long lFanCount, long lFollowCount) {
        setIRelation(iRelation);
        setLFanCount(lFanCount);
        setLFollowCount(lFollowCount);
    }

    public String className() {
        return "Show.GetFollowRelationRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowRelationRsp";
    }

    public int getIRelation() {
        return this.iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    public long getLFanCount() {
        return this.lFanCount;
    }

    public void setLFanCount(long lFanCount) {
        this.lFanCount = lFanCount;
    }

    public long getLFollowCount() {
        return this.lFollowCount;
    }

    public void setLFollowCount(long lFollowCount) {
        this.lFollowCount = lFollowCount;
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
        GetFollowRelationRsp other = (GetFollowRelationRsp) o;
        if (!JceUtil.equals(this.iRelation, other.iRelation)) {
            return false;
        }
        if (!JceUtil.equals(this.lFanCount, other.lFanCount)) {
            return false;
        }
        if (!JceUtil.equals(this.lFollowCount, other.lFollowCount)) {
            return false;
        }
        return true;
    }

    /**
     * The three field hashes fold as ((31 + h0)*31 + h1)*31 + h2. With 1, 2 and 3 that is (32*31 +
     * 2)*31 + 3 = 994*31 + 3 = 30817.
     */
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.iRelation);
        hashes[1] = JceUtil.hashCode(this.lFanCount);
        hashes[2] = JceUtil.hashCode(this.lFollowCount);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The int relation goes out first under tag 0, then both longs under tags 1 and 2. readFrom
     * must ask for the same type at each tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRelation, 0);
        jceOutputStream.write(this.lFanCount, 1);
        jceOutputStream.write(this.lFollowCount, 2);
    }

    /**
     * Each read is optional and passes the current value as its fallback. The order and tags
     * mirror writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRelation(jceInputStream.read(this.iRelation, 0, false));
        setLFanCount(jceInputStream.read(this.lFanCount, 1, false));
        setLFollowCount(jceInputStream.read(this.lFollowCount, 2, false));
    }

    /**
     * Field names are printed as they appear in the code, at the indent level l given by the
     * caller.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.iRelation, "iRelation");
        jceDisplayer.display(this.lFanCount, "lFanCount");
        jceDisplayer.display(this.lFollowCount, "lFollowCount");
    }

    public static final Parcelable.Creator<GetFollowRelationRsp> CREATOR = new Parcelable.Creator<GetFollowRelationRsp>() {
        @Override
        public GetFollowRelationRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GetFollowRelationRsp _r = new GetFollowRelationRsp();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public GetFollowRelationRsp[] newArray(int size) {
            return new GetFollowRelationRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The whole response becomes one byte array, so it crosses the parcel as a single field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
