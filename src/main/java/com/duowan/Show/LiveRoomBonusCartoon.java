/*
 * Describes a bonus cartoon entry (a long id and two strings) as a JCE struct that is also Android
 * Parcelable. Parceling reuses the JCE encoding: writeToParcel serializes through writeTo into one
 * byte array, and CREATOR unwraps that array and fills a new instance through readFrom. The tags
 * in writeTo and readFrom therefore define both the wire format and the parcel format.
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

/**
 * Not final, unlike the other structs, so the exact-class check in equals decides how subclasses
 * compare.
 */
public class LiveRoomBonusCartoon extends JceStruct implements Parcelable, Cloneable {

	public long lLiveRoomBonusId = 0;
	public String sCartoonUrl = "";
	public String sCartoonUrlMd5 = "";

	public LiveRoomBonusCartoon() {
		setLLiveRoomBonusId(this.lLiveRoomBonusId);
		setSCartoonUrl(this.sCartoonUrl);
		setSCartoonUrlMd5(this.sCartoonUrlMd5);
	}
	public LiveRoomBonusCartoon(long lLiveRoomBonusId, String sCartoonUrl, String sCartoonUrlMd5) {
		setLLiveRoomBonusId(lLiveRoomBonusId);
		setSCartoonUrl(sCartoonUrl);
		setSCartoonUrlMd5(sCartoonUrlMd5);
	}
	public long getLLiveRoomBonusId() {
		return this.lLiveRoomBonusId;
	}
	public void setLLiveRoomBonusId(long lLiveRoomBonusId) {
		this.lLiveRoomBonusId = lLiveRoomBonusId;
	}
	public String getSCartoonUrl() {
		return this.sCartoonUrl;
	}
	public void setSCartoonUrl(String sCartoonUrl) {
		this.sCartoonUrl = sCartoonUrl;
	}
	public String getSCartoonUrlMd5() {
		return this.sCartoonUrlMd5;
	}
	public void setSCartoonUrlMd5(String sCartoonUrlMd5) {
		this.sCartoonUrlMd5 = sCartoonUrlMd5;
	}

	/**
	 * The getClass comparison means a subclass instance never equals a plain LiveRoomBonusCartoon,
	 * even when all three fields match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		LiveRoomBonusCartoon other = (LiveRoomBonusCartoon) o;

		return (JceUtil.equals(lLiveRoomBonusId, other.lLiveRoomBonusId))
				&& (JceUtil.equals((Object) sCartoonUrl, (Object) other.sCartoonUrl))
				&& (JceUtil.equals((Object) sCartoonUrlMd5, (Object) other.sCartoonUrlMd5));
	}

	/**
	 * Combines the three field hashes with Arrays.hashCode, which gives 29791 + 961a + 31b + c for
	 * hashes a, b and c. Instances that are equal therefore hash alike.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {JceUtil.hashCode(lLiveRoomBonusId),
				JceUtil.hashCode(sCartoonUrl),
				JceUtil.hashCode(sCartoonUrlMd5)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write (this.lLiveRoomBonusId, 0);
		// A null string writes no tag, so its tag is simply absent when read back.
		if (this.sCartoonUrl != null) {
			_os.write (this.sCartoonUrl, 1);
		}
		if (this.sCartoonUrlMd5 != null) {
			_os.write (this.sCartoonUrlMd5, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setLLiveRoomBonusId (_is.read(lLiveRoomBonusId, 0, false));
		// readString is given no fallback value, unlike the long read, so the declared
		// empty-string defaults are not passed to the stream.
		setSCartoonUrl (_is.readString(1, false));
		setSCartoonUrlMd5 (_is.readString(2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lLiveRoomBonusId, "lLiveRoomBonusId");
		_ds.display(this.sCartoonUrl, "sCartoonUrl");
		_ds.display(this.sCartoonUrlMd5, "sCartoonUrlMd5");
	}

	public String className() {
		return "Show.LiveRoomBonusCartoon";
	}
	public String fullClassName() {
		return "com.duowan.Show.LiveRoomBonusCartoon";
	}
	/**
	 * 0 marks the parcel as holding no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel _pl, int _flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		_pl.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<LiveRoomBonusCartoon> CREATOR = new Parcelable.Creator<LiveRoomBonusCartoon>() {
		@Override
		public LiveRoomBonusCartoon createFromParcel(Parcel _pl) {
			// Reads back the one byte array that writeToParcel wrote, so both sides must keep
			// exactly this single item.
			byte[] _da = _pl.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_da);
			// The fresh instance starts with the declared defaults before readFrom overlays the
			// decoded tags.
			LiveRoomBonusCartoon _o = new LiveRoomBonusCartoon();
			_o.readFrom(_is);
			return _o;
		}

		@Override
		public LiveRoomBonusCartoon[] newArray(int _s) {
			return new LiveRoomBonusCartoon[_s];
		}

	};
}
