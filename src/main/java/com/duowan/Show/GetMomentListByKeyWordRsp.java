/*
 * Holds a list of MomentInfoMore entries and a seed as a Jce struct. writeTo encodes vMoments at
 * tag 0 and lSeed at tag 1, and readFrom decodes them with the same tags. readFrom relies on a
 * static sample list, built once and shared by all instances, to tell the stream what type the
 * list elements are.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetMomentListByKeyWordRsp extends JceStruct
        implements Cloneable {

    /**
     * After the first readFrom this holds a single MomentInfoMore that serves as a type sample for
     * decoding, not as response data.
     */
    static ArrayList<MomentInfoMore> cache_vMoments;
    public ArrayList<MomentInfoMore> vMoments = null;

    public long lSeed = 0L;

    public GetMomentListByKeyWordRsp() {
        this.setVMoments(this.vMoments);
        this.setLSeed(this.lSeed);
    }

    public GetMomentListByKeyWordRsp(ArrayList<MomentInfoMore> vMoments, long lSeed) {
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
		GetMomentListByKeyWordRsp t = (GetMomentListByKeyWordRsp) other;

        // Two responses match only when both the lists and the seeds match.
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
        // A null list is left out of the stream rather than written as empty, so only tag 1
        // appears.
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
        // The cast is needed because the Object overload of read returns Object; its result
        // replaces vMoments outright.
        this.setVMoments((ArrayList<MomentInfoMore>) is.read((Object) cache_vMoments, 0, false));
        this.setLSeed(is.read(this.lSeed, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.vMoments, "vMoments");
        _ds.display(this.lSeed, "lSeed");
    }

    public String className() {
        return "Show.GetMomentListByKeyWordRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetMomentListByKeyWordRsp";
    }
}
