/*
 * Request carrying a UserId and a code string, encoded as JCE tags 0 (tid) and 1 (sCode) and
 * parcelled as a single byte array of that encoding. readFrom decodes tid against a shared static
 * UserId that tells the stream which struct type to build.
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

public class CountryCodeReq extends JceStruct implements Parcelable, Cloneable
{
	public UserId tid = null;

	public UserId getTid()
	{
		return tid;
	}

	public void setTid(UserId tid) {
		this.tid = tid;
	}

	public String sCode = "";

	public String getSCode() {
		return sCode;
	}

	public void setSCode(String sCode) {
		this.sCode = sCode;
	}

	/**
	 * Requires an exact class match, then compares tid and sCode through JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		CountryCodeReq other = (CountryCodeReq) o;
		return (JceUtil.equals(this.tid, other.tid))
				&& (JceUtil.equals((Object) this.sCode, (Object) other.sCode));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tid),
				JceUtil.hashCode(this.sCode) });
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
	 * tid starts null, so a default-constructed request writes only tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tid != null) {
			_os.write(this.tid, 0);
		}
		if (this.sCode != null)
			_os.write(this.sCode, 1);
	}

	/**
	 * Type prototype for decoding tag 0. It is created lazily on the first readFrom and shared by
	 * every instance of this class.
	 */
	static UserId cache_tid;

	public void readFrom(JceInputStream _is)
	{
		if (cache_tid == null) {
			cache_tid = new UserId();
		}
		setTid(_is.read(cache_tid, 0, false));

		setSCode(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tid, "tid");
		_ds.display(this.sCode, "sCode");
	}

	public String className() {
		return "Show.CountryCodeReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.CountryCodeReq";
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes with writeTo into one byte array; CREATOR.createFromParcel reads that array back and
	 * decodes it with readFrom.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<CountryCodeReq> CREATOR = new Parcelable.Creator<CountryCodeReq>() {
		public CountryCodeReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(bytes);
			CountryCodeReq o = new CountryCodeReq();
			o.readFrom(is);
			return o;
		}

		public CountryCodeReq[] newArray(int size) {
			return new CountryCodeReq[size];
		}
	};

	/**
	 * Leaves tid null and sCode as an empty string.
	 */
	public CountryCodeReq()
	{
		setTid(this.tid);
		setSCode(this.sCode);
	}

	public CountryCodeReq(UserId tid, String sCode)
	{
		setTid(tid);
		setSCode(sCode);
	}
}
