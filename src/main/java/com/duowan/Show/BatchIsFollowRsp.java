/*
 * Holds one map from long to long, mResult, encodes it as a JCE struct under tag 0, and passes
 * instances through an Android Parcel as one byte array of that encoding. readFrom decodes with
 * the help of a static template map, and CREATOR rebuilds an instance from the bytes that
 * writeToParcel wrote. equals, hashCode and display cover only the map.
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
import java.util.HashMap;
import java.util.Map;

public class BatchIsFollowRsp extends JceStruct implements Parcelable, Cloneable {

	public Map<Long, Long> mResult = null;

	public BatchIsFollowRsp() {
		setMResult(this.mResult);
	}

	public BatchIsFollowRsp(Map<Long, Long> mResult) {
		setMResult(mResult);
	}

	public Map<Long, Long> getMResult() {
		return this.mResult;
	}

	public void setMResult(Map<Long, Long> mResult) {
		this.mResult = mResult;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		BatchIsFollowRsp t = (BatchIsFollowRsp) o;
		return (JceUtil.equals(this.mResult, t.mResult));
	}

	public int hashCode() {
		// Hashes a one-slot array holding the map's hash, so maps that equals treats as equal give
		// equal results.
		int[] hashes = new int[1];
		hashes[0] = JceUtil.hashCode(this.mResult);
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream stream) {
		// A null map writes no tag 0, and readFrom then reads that tag as a missing optional
		// field.
		if (this.mResult != null)
			stream.write(this.mResult, 0);
	}

	/**
	 * Static template shared by all instances, filled on the first readFrom with one 0L key mapped
	 * to 0L so the decoder has a key and value to model entries on.
	 */
	static Map<Long, Long> cache_mResult;

	public void readFrom(JceInputStream stream) {
		if (cache_mResult == null) {
			cache_mResult = new HashMap<Long, Long>();
			Long key = 0L;
			Long value = 0L;
			cache_mResult.put(key, value);
		}
		setMResult(
				(Map<Long, Long>) stream.read((Object) cache_mResult, 0, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.mResult, "mResult");
	}

	public static final Parcelable.Creator<BatchIsFollowRsp> CREATOR = new Parcelable.Creator<BatchIsFollowRsp>() {
		@Override
		public BatchIsFollowRsp createFromParcel(Parcel parcel) {
			byte[] str = parcel.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.wrap(str);
			BatchIsFollowRsp result = new BatchIsFollowRsp();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public BatchIsFollowRsp[] newArray(int size) {
			return new BatchIsFollowRsp[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * Serializes through writeTo, so any change to the tag layout also changes what CREATOR can
	 * read back.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		byte[] bytes = stream.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public String fullClassName() {
		return "com.duowan.Show.BatchIsFollowRsp";
	}

	public String className() {
		return "Show.BatchIsFollowRsp";
	}
}
