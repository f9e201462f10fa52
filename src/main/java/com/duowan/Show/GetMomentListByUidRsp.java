/*
 * Returns a list of MomentInfoMore entries together with a seed, as a Jce struct. writeTo encodes
 * vMoments at tag 0 and lSeed at tag 1, and readFrom decodes them with the same tags. Decoding the
 * list depends on a static one-element sample list, built on the first read and shared across all
 * instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetMomentListByUidRsp extends JceStruct
        implements Cloneable {

    /**
     * The single element added in readFrom lets the stream learn the element type; it is a type
     * sample only, not response data.
     */
    static ArrayList<MomentInfoMore> cache_vMoments;
    public ArrayList<MomentInfoMore> vMoments = null;

    public long lSeed = 0L;

    /**
     * Leaves vMoments null and lSeed 0, the declared defaults.
     */
    public GetMomentListByUidRsp() {
        this.setVMoments(this.vMoments);
        this.setLSeed(this.lSeed);
    }

    public GetMomentListByUidRsp(ArrayList<MomentInfoMore> vMoments, long lSeed) {
        this.setVMoments(vMoments);
        this.setLSeed(lSeed);
    }

    public ArrayList<MomentInfoMore> getVMoments() {
        return this.vMoments;
    }

    public void setVMoments(ArrayList<MomentInfoMore> vMoments) {
        this.vMoments = vMoments;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
		GetMomentListByUidRsp t = (GetMomentListByUidRsp) other;

        return (JceUtil.equals((Object) this.vMoments, (Object) t.vMoments)
                && JceUtil.equals(this.lSeed, t.lSeed));
    }

    public int hashCode() {
        try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
        }
		return 0;
    }

    public Object clone() {
        Object o = null;
        try {
			o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
		return o;
    }

    public void writeTo(JceOutputStream os) {
        // Tag 0 is omitted for a null list, so the encoded form then carries lSeed alone.
        if (null != this.vMoments) {
            os.write(this.vMoments, 0);
        }
        os.write(this.lSeed, 1);
    }

    public void readFrom(JceInputStream is) {
        if (null == cache_vMoments) {
            cache_vMoments = new ArrayList<MomentInfoMore>();
			MomentInfoMore moment = new MomentInfoMore();
            cache_vMoments.add(moment);
        }
        this.setVMoments((ArrayList<MomentInfoMore>) is.read((Object) cache_vMoments, 0, false));
        // Passing the current lSeed makes it the value kept if tag 1 is missing.
        this.setLSeed(is.read(this.lSeed, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.vMoments, "vMoments");
        _ds.display(this.lSeed, "lSeed");
    }

    public String className() {
        return "Show.GetMomentListByUidRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetMomentListByUidRsp";
    }
}
