/*
 * Carries a list of MomentInfoMore entries and a long seed in the Jce tagged binary format.
 * writeTo puts the list under tag 0 and the seed under tag 1, and readFrom reads those same tags
 * back. The tag numbers in the two methods must stay in step with each other and with whatever
 * peer encodes the message. equals compares both fields through JceUtil, and display prints them
 * by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSearchMomentListRsp extends JceStruct implements Cloneable {
	/**
	 * Null by default, and writeTo then leaves tag 0 out of the stream rather than writing an
	 * empty list.
	 */
	public ArrayList<MomentInfoMore> vMoments = null;
	public long lSeed = 0;

	public GetSearchMomentListRsp() {
		setVMoments(this.vMoments);
		setLSeed(this.lSeed);
	}

	public GetSearchMomentListRsp(ArrayList<MomentInfoMore> vMoments, long lSeed) {
		setVMoments(vMoments);
		setLSeed(lSeed);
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

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetSearchMomentListRsp that = (GetSearchMomentListRsp) o;
		if (!JceUtil.equals((Object) this.vMoments, (Object) that.vMoments))
			return false;
		if (!JceUtil.equals(this.lSeed, that.lSeed))
			return false;

		return true;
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

	/**
	 * The tag numbers fix each field's identity on the wire. The seed is written on every call,
	 * even when it is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.vMoments != null) {
			_os.write(this.vMoments, 0);
		}
		_os.write(this.lSeed, 1);
	}

	/**
	 * Shared by every instance and created once, on the first readFrom call.
	 */
	static ArrayList<MomentInfoMore> cache_vMoments;

	public void readFrom(JceInputStream _is) {
		if (cache_vMoments == null) {
			// a sample element tells the stream which element type to decode
			cache_vMoments = new ArrayList();
			MomentInfoMore tmp_MomentInfoMore = new MomentInfoMore();

			cache_vMoments.add(tmp_MomentInfoMore);
		}

		setVMoments((ArrayList) _is.read((Object) cache_vMoments, 0, false));

		// The current seed is passed as the default, so an absent tag 1 leaves the existing value
		// in place, for example 0 on a freshly built object.
		setLSeed(_is.read(this.lSeed, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vMoments, "vMoments");
		_ds.display(this.lSeed, "lSeed");
	}

	public String className() {
		return "Show.GetSearchMomentListRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetSearchMomentListRsp";
	}
}
