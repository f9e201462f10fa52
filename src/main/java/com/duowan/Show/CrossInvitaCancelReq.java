/*
 * Request holding lCrossRoomId, a UserId sUser, lRoomId, lUid2 and lRoomId2, encoded as JCE tags 0
 * to 4 in that order. Only sUser can be null and skipped on write; the four longs are written
 * every time. Decoding sUser goes through a shared static UserId prototype. The class is not
 * Parcelable, so it is used only with JCE streams.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CrossInvitaCancelReq extends JceStruct implements Cloneable {
	public long lCrossRoomId = 0L;

	public long getLCrossRoomId() {
		return lCrossRoomId;
	}

	public void setLCrossRoomId(long lCrossRoomId) {
		this.lCrossRoomId = lCrossRoomId;
	}

	public UserId sUser = null;

	public UserId getSUser() {
		return sUser;
	}

	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}

	public long lRoomId = 0L;

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long lUid2 = 0L;

	public long getLUid2() {
		return lUid2;
	}

	public void setLUid2(long lUid2) {
		this.lUid2 = lUid2;
	}

	public long lRoomId2 = 0L;

	public long getLRoomId2() {
		return lRoomId2;
	}

	public void setLRoomId2(long lRoomId2) {
		this.lRoomId2 = lRoomId2;
	}

	/**
	 * Requires an exact class match, then compares all five fields in tag order through
	 * JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		CrossInvitaCancelReq other = (CrossInvitaCancelReq) o;
		return (JceUtil.equals(this.lCrossRoomId, other.lCrossRoomId))
				&& (JceUtil.equals(this.sUser, other.sUser))
				&& (JceUtil.equals(this.lRoomId, other.lRoomId))
				&& (JceUtil.equals(this.lUid2, other.lUid2))
				&& (JceUtil.equals(this.lRoomId2, other.lRoomId2));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns null if super.clone() throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Tag 1 is omitted when sUser is null. For example, a default instance writes tags 0, 2, 3 and
	 * 4 only.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lCrossRoomId, 0);
		if (this.sUser != null) {
			_os.write(this.sUser, 1);
		}

		_os.write(this.lRoomId, 2);

		_os.write(this.lUid2, 3);

		_os.write(this.lRoomId2, 4);
	}

	/**
	 * Lazily created prototype for tag 1, shared by all instances and built on the first readFrom.
	 */
	static UserId cache_sUser;

	public void readFrom(JceInputStream _is) {
		// Each long read passes the current field value as the default for a missing tag, so on a
		// fresh instance an absent tag leaves 0.
		setLCrossRoomId(_is.read(this.lCrossRoomId, 0, false));
		if (cache_sUser == null) {
			cache_sUser = new UserId();
		}
		setSUser(_is.read(cache_sUser, 1, false));

		setLRoomId(_is.read(this.lRoomId, 2, false));

		setLUid2(_is.read(this.lUid2, 3, false));

		setLRoomId2(_is.read(this.lRoomId2, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lCrossRoomId, "lCrossRoomId");
		_ds.display(this.sUser, "sUser");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lUid2, "lUid2");
		_ds.display(this.lRoomId2, "lRoomId2");
	}

	public String className() {
		return "Show.CrossInvitaCancelReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.CrossInvitaCancelReq";
	}

	/**
	 * sUser stays null here, so a default request carries no user.
	 */
	public CrossInvitaCancelReq() {
		setLCrossRoomId(this.lCrossRoomId);
		setSUser(this.sUser);

		setLRoomId(this.lRoomId);

		setLUid2(this.lUid2);

		setLRoomId2(this.lRoomId2);
	}

	/**
	 * Stores the arguments as given, with no range or null checks.
	 */
	public CrossInvitaCancelReq(long lCrossRoomId, UserId sUser, long lRoomId,
			long lUid2, long lRoomId2) {
		setLCrossRoomId(lCrossRoomId);
		setSUser(sUser);

		setLRoomId(lRoomId);

		setLUid2(lUid2);

		setLRoomId2(lRoomId2);
	}
}
