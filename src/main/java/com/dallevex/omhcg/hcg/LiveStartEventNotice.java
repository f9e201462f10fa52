/*
 * Carries a start-of-live notice as a JCE struct with three long fields sent as tags 0, 1 and 2.
 * writeTo and readFrom use the same tag order, display prints the fields by name, and equals
 * compares all three. A new field needs the next tag added to each of these methods.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 开播通知
 */
public final class LiveStartEventNotice extends JceStruct implements Cloneable {

	/**
	 * 房间号
	 */
	public long lRoomId = 0;
	public long udbId = 0;
	/**
	 * 直播id
	 */
	public long liveId = 0;

	public LiveStartEventNotice() {
	}

	public LiveStartEventNotice(long lRoomId, long udbId, long liveId) {
		this.lRoomId = lRoomId;
		this.udbId = udbId;
		this.liveId = liveId;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getUdbId() {
		return udbId;
	}

	public void setUdbId(long udbId) {
		this.udbId = udbId;
	}

	public long getLiveId() {
		return liveId;
	}

	public void setLiveId(long liveId) {
		this.liveId = liveId;
	}

	@Override
	public boolean equals(Object other) {
		// A null argument gives false. Otherwise the result is true only when all three fields
		// match.
		if ( other == null ) {
			return false;
		}
		LiveStartEventNotice that = (LiveStartEventNotice) other;
		return
				JceUtil.equals(this.lRoomId, that.lRoomId)
				&& JceUtil.equals(this.udbId, that.udbId)
				&& JceUtil.equals(this.liveId, that.liveId);

	}

	@Override
	public int hashCode() {
		// Prints a stack trace and returns 0 on every call.
		try {
			throw new Exception("Need define key first!");
		} catch ( Exception ex ) {
			ex.printStackTrace();
			return 0;
		}
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch ( CloneNotSupportedException ex ) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// All three values are always written, even when 0, because primitives get no null check.
		_os.write(this.lRoomId, 0);
		_os.write(this.udbId, 1);
		_os.write(this.liveId, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each tag is optional on read. When a tag is missing, the field's current value is passed
		// as the fallback and kept.
		this.lRoomId = _is.read(this.lRoomId, 0, false);
		this.udbId = _is.read(this.udbId, 1, false);
		this.liveId = _is.read(this.liveId, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.udbId, "udbId");
		_ds.display(this.liveId, "liveId");

	}

	public String className() {
		return "hcg.LiveStartEventNotice";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.LiveStartEventNotice";
	}
}
