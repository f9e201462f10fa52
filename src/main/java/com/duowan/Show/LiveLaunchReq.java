/*
 * Carries a user id, a nested LiveUserbase and an int flag, encoding them as JCE tags 0, 1 and 2,
 * and lets Android pass them between components as a Parcelable. The Parcel form is just the JCE
 * bytes: writeToParcel runs writeTo and stores the resulting array, and CREATOR reads that array
 * back and runs readFrom on a fresh instance. Both nested types decode through static prototypes
 * that readFrom creates lazily and shares across instances.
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

public class LiveLaunchReq extends JceStruct implements Parcelable, Cloneable {
	static UserId cache_tId;
	static LiveUserbase cache_tLiveUB;

	public UserId tId = null;
	public LiveUserbase tLiveUB = null;
	/**
	 * Stored as an int rather than a boolean; 0 is the default and it is always written to tag 2.
	 */
	public int bSupportDomain = 0;

	public LiveLaunchReq() {
		setTId(this.tId);
		setTLiveUB(this.tLiveUB);
		setBSupportDomain(this.bSupportDomain);
	}
	public LiveLaunchReq(UserId tId, LiveUserbase tLiveUB, int bSupportDomain) {
		setTId(tId);
		setTLiveUB(tLiveUB);
		setBSupportDomain(bSupportDomain);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public LiveUserbase getTLiveUB() {
		return this.tLiveUB;
	}

	public void setTLiveUB(LiveUserbase tLiveUB) {
		this.tLiveUB = tLiveUB;
	}
	public int getBSupportDomain() {
		return this.bSupportDomain;
	}

	public void setBSupportDomain(int bSupportDomain) {
		this.bSupportDomain = bSupportDomain;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null ) return false;
		if (getClass() != o.getClass()) return false;
		if (!JceUtil.equals(tId, ((LiveLaunchReq) o).tId)) return false;
		if (!JceUtil.equals(tLiveUB, ((LiveLaunchReq) o).tLiveUB)) return false;
		if (!JceUtil.equals(bSupportDomain, ((LiveLaunchReq) o).bSupportDomain)) return false;

		return true;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.tId),
			JceUtil.hashCode(this.tLiveUB),
			JceUtil.hashCode(this.bSupportDomain)
		});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			;
		}
		return o;
	}

	/**
	 * Null object fields are omitted, so their tags are absent and readFrom then relies on its
	 * optional reads.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
		if (this.tLiveUB != null) {
			_os.write(this.tLiveUB, 1);
		}
		_os.write(this.bSupportDomain, 2);
	}

	/**
	 * Each cache is checked and filled just before the read that needs it, so neither is allocated
	 * until the first decode.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId(_is.read(cache_tId, 0, false));
		if (cache_tLiveUB == null) {
			cache_tLiveUB = new LiveUserbase();
		}
		setTLiveUB(_is.read(cache_tLiveUB, 1, false));
		setBSupportDomain(_is.read(this.bSupportDomain, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.tLiveUB, "tLiveUB");
		_ds.display(this.bSupportDomain, "bSupportDomain");
	}

	/**
	 * Zero reports that the parceled content holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * flag is ignored; the whole struct travels as a single length-prefixed byte array, which
	 * createFromParcel must read back with createByteArray at the same position.
	 */
	public void writeToParcel(Parcel out, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<LiveLaunchReq> CREATOR = new Parcelable.Creator<LiveLaunchReq>() {

		@Override
		public LiveLaunchReq createFromParcel(Parcel in) {
			// Reads back the array written by writeToParcel; the Parcel must be positioned where
			// that array begins.
			byte[] buf = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(buf);
			// Decoding into a freshly constructed instance means any tag missing from the bytes
			// leaves that field at its constructor default.
			LiveLaunchReq ret = new LiveLaunchReq();
			ret.readFrom(_is);
			return ret;
		}

		@Override
		public LiveLaunchReq[] newArray(int size) {
			return new LiveLaunchReq[size];
		}
	};

	public String className() {
		return "Show.LiveLaunchReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.LiveLaunchReq";
	}
}
