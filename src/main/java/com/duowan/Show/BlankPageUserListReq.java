/*
 * Holds two long ids, a nested LocationPos, a country-code string and a page number, iPage, and
 * converts them to and from JCE binary under tags 0 to 4 in declaration order. writeTo drops
 * tLocPos and sCountryCode when they are null, and readFrom reads every tag as optional, decoding
 * tag 2 through a static LocationPos template. writeToParcel and CREATOR pass instances through an
 * Android Parcel as one byte array of that encoding, so the two paths stay in step only while
 * writeTo and readFrom use the same tags.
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

public class BlankPageUserListReq extends JceStruct implements Parcelable,
		Cloneable {

	public long lUserId = 0l;
	public long lUdbUserId = 0l;
	public LocationPos tLocPos = null;
	public String sCountryCode = "";
	public int iPage = 0;

	/**
	 * Re-applies the initializers, giving zero ids, a null tLocPos, an empty country code and page
	 * 0.
	 */
	public BlankPageUserListReq() {
		setLUserId(this.lUserId);
		setLUdbUserId(this.lUdbUserId);
		setTLocPos(this.tLocPos);
		setSCountryCode(this.sCountryCode);
		setIPage(this.iPage);
	}

	public BlankPageUserListReq(long lUserId, long lUdbUserId, LocationPos tLocPos, String sCountryCode, int iPage) {
		setLUserId(lUserId);
		setLUdbUserId(lUdbUserId);
		setTLocPos(tLocPos);
		setSCountryCode(sCountryCode);
		setIPage(iPage);
	}

	public long getLUserId() {
		return this.lUserId;
	}

	public void setLUserId(long lUserId) {
		this.lUserId = lUserId;
	}

	public long getLUdbUserId() {
		return this.lUdbUserId;
	}

	public void setLUdbUserId(long lUdbUserId) {
		this.lUdbUserId = lUdbUserId;
	}

	public LocationPos getTLocPos() {
		return this.tLocPos;
	}

	public void setTLocPos(LocationPos tLocPos) {
		this.tLocPos = tLocPos;
	}

	public String getSCountryCode() {
		return this.sCountryCode;
	}

	public void setSCountryCode(String sCountryCode) {
		this.sCountryCode = sCountryCode;
	}

	public int getIPage() {
		return this.iPage;
	}

	public void setIPage(int iPage) {
		this.iPage = iPage;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		BlankPageUserListReq t = (BlankPageUserListReq) o;
		// Checks the fields in tag order and stops at the first mismatch; a different runtime
		// class is rejected earlier, so subclasses never compare equal.
		return ((JceUtil.equals(this.lUserId, t.lUserId))
				&& (JceUtil.equals(this.lUdbUserId, t.lUdbUserId))
				&& (JceUtil.equals(this.tLocPos, t.tLocPos))
				&& (JceUtil.equals((Object) this.sCountryCode, (Object) t.sCountryCode)) && (JceUtil
				.equals(this.iPage, t.iPage)));
	}

	public int hashCode() {
		// Five slots, one per field in equals order, combined by Arrays.hashCode so that equal
		// objects hash alike.
		int[] hashes = new int[5];
		hashes[0] = JceUtil.hashCode(this.lUserId);
		hashes[1] = JceUtil.hashCode(this.lUdbUserId);
		hashes[2] = JceUtil.hashCode(this.tLocPos);
		hashes[3] = JceUtil.hashCode(this.sCountryCode);
		hashes[4] = JceUtil.hashCode(this.iPage);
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
		stream.write(this.lUserId, 0);
		stream.write(this.lUdbUserId, 1);
		// A null tLocPos or sCountryCode leaves tag 2 or 3 out, while the three numeric tags are
		// always written.
		if (this.tLocPos != null) {
			stream.write(this.tLocPos, 2);
		}
		if (this.sCountryCode != null) {
			stream.write(this.sCountryCode, 3);
		}
		stream.write(this.iPage, 4);
	}

	public void readFrom(JceInputStream stream) {
		setLUserId(stream.read(this.lUserId, 0, false));
		setLUdbUserId(stream.read(this.lUdbUserId, 1, false));
		// The template is created on first use and reused by every later readFrom on any instance;
		// it names the struct type to decode for tag 2.
		if (cache_tLocPos == null) {
			cache_tLocPos = new LocationPos();
		}
		setTLocPos(stream.read(
				cache_tLocPos, 2, false));
		// readString takes no fallback, so the previous sCountryCode is replaced by whatever the
		// stream gives for tag 3.
		setSCountryCode(stream.readString(3, false));
		setIPage(stream.read(this.iPage, 4, false));
	}

	/**
	 * Static, so it is visible in readFrom even though it is declared after it; it stays null
	 * until the first decode.
	 */
	static LocationPos cache_tLocPos;

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		displayer.display(this.lUserId, "lUserId");
		displayer.display(this.lUdbUserId, "lUdbUserId");
		displayer.display(this.tLocPos, "tLocPos");
		displayer.display(this.sCountryCode, "sCountryCode");
		displayer.display(this.iPage, "iPage");
	}

	public static final Creator<BlankPageUserListReq> CREATOR = new Creator<BlankPageUserListReq>() {
		@Override
		public BlankPageUserListReq createFromParcel(Parcel parcel) {
			byte[] str = parcel.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.wrap(str);
			BlankPageUserListReq result = new BlankPageUserListReq();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public BlankPageUserListReq[] newArray(int size) {
			return new BlankPageUserListReq[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is unused; the whole struct is flattened through writeTo into one byte array, the form
	 * CREATOR expects.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		byte[] bytes = stream.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public String fullClassName() {
		return "com.duowan.Show.BlankPageUserListReq";
	}

	public String className() {
		return "Show.BlankPageUserListReq";
	}

}
