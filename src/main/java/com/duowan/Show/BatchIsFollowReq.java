/*
 * Holds a long, lFanId, and an optional list of longs, lAnchorIds, and turns them into tagged JCE
 * binary and back. writeTo emits tag 0 and, only when the list is set, tag 1; readFrom reads the
 * same two tags. writeToParcel and CREATOR carry instances through an Android Parcel by wrapping
 * that binary in one byte array, so both sides depend on writeTo and readFrom agreeing on tags.
 * equals, hashCode and display walk the two fields in the same order.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BatchIsFollowReq extends JceStruct implements Parcelable, Cloneable {

	public long lFanId = 0L;
	public ArrayList<Long> lAnchorIds = null;

	/**
	 * Passes each field's own initial value to its setter, so a new instance has lFanId 0 and a
	 * null list.
	 */
	public BatchIsFollowReq() {
		setLFanId(this.lFanId);
		setLAnchorIds(this.lAnchorIds);
	}

	public BatchIsFollowReq(long lFanId, ArrayList<Long> lAnchorIds) {
		setLFanId(lFanId);
		setLAnchorIds(lAnchorIds);
	}

	public long getLFanId() {
		return this.lFanId;
	}

	public void setLFanId(long lFanId) {
		this.lFanId = lFanId;
	}

	public ArrayList<Long> getLAnchorIds() {
		return this.lAnchorIds;
	}

	public void setLAnchorIds(ArrayList<Long> lAnchorIds) {
		this.lAnchorIds = lAnchorIds;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		BatchIsFollowReq t = (BatchIsFollowReq) o;
		// The class must match exactly, so an instance of a subclass is never equal to this one.
		return ((JceUtil.equals(this.lFanId, t.lFanId)) && (JceUtil.equals((Object) this.lAnchorIds, (Object) t.lAnchorIds)));
	}

	public int hashCode() {
		int[] hashes = new int[2];
		hashes[0] = JceUtil.hashCode(this.lFanId);
		hashes[1] = JceUtil.hashCode(this.lAnchorIds);
		return Arrays.hashCode(hashes);
	}

	/**
	 * If the superclass clone throws CloneNotSupportedException, the exception is dropped and null
	 * is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream stream) {
		stream.write(this.lFanId, 0);
		// A null list writes nothing for tag 1, so a reader finds that tag absent.
		if (this.lAnchorIds != null)
			stream.write(this.lAnchorIds, 1);
	}

	/**
	 * Shared by every instance and built on the first readFrom; its single 0L element gives the
	 * decoder an element to model the list entries on.
	 */
	static ArrayList<Long> cache_lAnchorIds;

	public void readFrom(JceInputStream stream) {
		// The read is optional and takes the current lFanId as fallback, so a missing tag 0 leaves
		// the field as it was.
		setLFanId(stream.read(this.lFanId, 0, false));
		if (cache_lAnchorIds == null) {
			cache_lAnchorIds = new ArrayList<Long>();
			Long element = 0L;
			cache_lAnchorIds.add(element);
		}
		setLAnchorIds((ArrayList<Long>) stream.read((Object) cache_lAnchorIds, 1, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.lFanId, "lFanId");
		displayer.display(this.lAnchorIds, "lAnchorIds");
	}

	public static final Parcelable.Creator<BatchIsFollowReq> CREATOR = new Parcelable.Creator<BatchIsFollowReq>() {
		@Override
		public BatchIsFollowReq createFromParcel(Parcel parcel) {
			byte[] str = parcel.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.wrap(str);
			BatchIsFollowReq result = new BatchIsFollowReq();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public BatchIsFollowReq[] newArray(int size) {
			return new BatchIsFollowReq[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo into a fresh byte array and ignores flags; CREATOR reads that same
	 * array back.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		byte[] bytes = stream.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public String fullClassName() {
		return "com.duowan.Show.BatchIsFollowReq";
	}

	public String className() {
		return "Show.BatchIsFollowReq";
	}
}
