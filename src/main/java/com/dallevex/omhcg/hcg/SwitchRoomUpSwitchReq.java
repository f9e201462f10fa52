/*
 * Carries a user id, a room number and an integer switch value as a JCE struct, and converts them
 * to and from the tagged JCE wire form. writeTo emits the fields under tags 0, 1 and 2, and
 * readFrom reads the same tags back in the same order, so the two must keep matching tag numbers
 * and types. display renders the same three fields for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SwitchRoomUpSwitchReq extends JceStruct implements Cloneable {
	public UserId tId = null;

	public long roomId = 0L;

	public int upSwitch = 0;

	public SwitchRoomUpSwitchReq() {
	}

	public SwitchRoomUpSwitchReq(UserId tId, long roomId, int upSwitch) {
		this.tId = tId;
		this.roomId = roomId;
		this.upSwitch = upSwitch;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getRoomId() {
		return this.roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getUpSwitch() {
		return this.upSwitch;
	}

	public void setUpSwitch(int upSwitch) {
		this.upSwitch = upSwitch;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SwitchRoomUpSwitchReq t = (SwitchRoomUpSwitchReq) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.roomId, t.roomId))
				&& (JceUtil.equals(this.upSwitch, t.upSwitch));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all instances share one hash value.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null tId is left out of the output entirely, while roomId and upSwitch are always
		// written, zero included.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.roomId, 1);
		_os.write(this.upSwitch, 2);
	}

	static UserId defaultTId = new UserId();
	static int defaultUpSwitch = 0;

	public void readFrom(JceInputStream _is) {
		// Every field is read as optional; for the primitives the current value is passed as the
		// fallback, so a missing tag 1 or 2 leaves roomId or upSwitch as it was before the call.
		this.tId = _is.read(defaultTId, 0, false);

		this.roomId = _is.read(this.roomId, 1, false);

		this.upSwitch = _is.read(this.upSwitch, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.roomId, "roomId");
		_ds.display(this.upSwitch, "upSwitch");
	}

	public String className() {
		return "hcg.SwitchRoomUpSwitchReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SwitchRoomUpSwitchReq";
	}
}
