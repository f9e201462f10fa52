/*
 * Request struct pairing a UserId with an int award type, encoded at JCE tags 0 and 1 by writeTo
 * and decoded from the same tags by readFrom. readFrom depends on a class-wide UserId template
 * that it creates on first use.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ConfirmNrAwardNoticeReq extends JceStruct implements
		Cloneable {
	/**
	 * Shared by every instance and assigned only in readFrom, which hands it to the stream as the
	 * prototype for decoding tag 0.
	 */
	static UserId cache_tUserId;
	public UserId tUserId = null;
	public int iAwardType = 0;

	public ConfirmNrAwardNoticeReq() {
		this.setTUserId(tUserId);
		this.setIAwardType(iAwardType);
	}

	public ConfirmNrAwardNoticeReq(UserId tUserId, int iAwardType) {
		this.setTUserId(tUserId);
		this.setIAwardType(iAwardType);
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public int getIAwardType() {
		return this.iAwardType;
	}

	public void setIAwardType(int iAwardType) {
		this.iAwardType = iAwardType;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || (getClass() != o.getClass())) {
			return false;
		}

		ConfirmNrAwardNoticeReq t = (ConfirmNrAwardNoticeReq) o;

		return (JceUtil.equals(this.tUserId, t.tUserId)
				&& JceUtil.equals(this.iAwardType, t.iAwardType));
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
	 * The user id is skipped when null, but the int is always written because a primitive has no
	 * absent state.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUserId) {
			_os.write(this.tUserId, 0);
		}
		_os.write(this.iAwardType, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_tUserId) {
			cache_tUserId = new UserId();
		}
		this.setTUserId(_is.read(cache_tUserId, 0, false));
		// The current iAwardType is passed in as the fallback, so a stream without tag 1 leaves it
		// at its previous value, which is 0 on a fresh object.
		this.setIAwardType(_is.read(this.iAwardType, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUserId, "tUserId");
		_ds.display(this.iAwardType, "iAwardType");
	}

	public String className() {
		return "Show.ConfirmNrAwardNoticeReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.ConfirmNrAwardNoticeReq";
	}
}
