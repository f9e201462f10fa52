/*
 * Request carrying a UserId, a room id, a seat index and an isLocked flag, encoded as a JCE struct
 * under tags 0 to 3. The layout matches SetAudioForbiddenReq, with isLocked in place of
 * isForbidden. The static cache_sUser is shared by all instances and serves only as readFrom's
 * template for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetMcSeatLockedReq extends JceStruct implements Cloneable {

	/**
	 * Type template for decoding tag 0. It is shared across instances and never serialized itself.
	 */
	static UserId cache_sUser = new UserId();


	/**
	 * Null by default, and writeTo skips tag 0 while it is null.
	 */
	public UserId sUser = null;
	public long lRoomId = 0;
	public int iIndex = 0;
	public int isLocked = 0;

	public SetMcSeatLockedReq() {
	}
	public SetMcSeatLockedReq(UserId sUser, long lRoomId, int iIndex, int isLocked) {
	   this.sUser = sUser;
	   this.lRoomId = lRoomId;
	   this.iIndex = iIndex;
	   this.isLocked = isLocked;
	}
	public UserId getSUser() {
		return sUser;
	}
	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public int getIIndex() {
		return iIndex;
	}
	public void setIIndex(int iIndex) {
		this.iIndex = iIndex;
	}
	public int getIsLocked() {
		return isLocked;
	}
	public void setIsLocked(int isLocked) {
		this.isLocked = isLocked;
	}

	/**
	 * Returns true only when the user, room id, index and lock flag all match through
	 * JceUtil.equals. A null argument yields false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SetMcSeatLockedReq t = (SetMcSeatLockedReq) o;
		return (JceUtil.equals(this.sUser, t.sUser))
		    && (JceUtil.equals(this.lRoomId, t.lRoomId))
		    && (JceUtil.equals(this.iIndex, t.iIndex))
		    && (JceUtil.equals(this.isLocked, t.isLocked))
		;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

    public Object clone()
    {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex)
        {
        }
		return o;
	}

	/**
	 * Tag 0 is conditional on sUser being set. Tags 1 to 3 are always written, in the order
	 * readFrom expects.
	 */
	public void writeTo(JceOutputStream _os) {
			if (null != sUser) {
	            _os.write(sUser, 0);
			}
			_os.write(lRoomId, 1);

			_os.write(iIndex, 2);

			_os.write(isLocked, 3);

	}

	/**
	 * Tags are optional on read. Each primitive read passes the current field value as the
	 * default, so absent tags leave fields untouched.
	 */
	public void readFrom(JceInputStream _is) {
			this.sUser = _is.read(cache_sUser, 0, false);

			this.lRoomId = _is.read(lRoomId, 1, false);

			this.iIndex = _is.read(iIndex, 2, false);

			this.isLocked = _is.read(isLocked, 3, false);

	}

	/**
	 * Appends the four fields with their names at the given indent level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUser, "sUser");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(iIndex, "iIndex");
		_ds.display(isLocked, "isLocked");
	}

	public String className() {
		return "hcg.SetMcSeatLockedReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SetMcSeatLockedReq";
	}

}
