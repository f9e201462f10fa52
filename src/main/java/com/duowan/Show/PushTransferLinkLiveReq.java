/*
 * Carries a country code string and a room id as a two-field Jce struct on tags 0 and 1, with
 * equals and hashCode both built from those two fields. This class is not final and needs no
 * static templates, since neither field is a struct or a list.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushTransferLinkLiveReq extends JceStruct implements Cloneable {

    public String sCoutryCode = "";

	public String getSCoutryCode() {
		return this.sCoutryCode;
	}

	public void setSCoutryCode(String sCoutryCode) {
		this.sCoutryCode = sCoutryCode;
	}

	public long lRoomId = 0L;

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public PushTransferLinkLiveReq() {
		setSCoutryCode(this.sCoutryCode);
		setLRoomId(this.lRoomId);
	}

	public PushTransferLinkLiveReq(String sCoutryCode, long lRoomId) {
		setSCoutryCode(sCoutryCode);
		setLRoomId(lRoomId);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// getClass is compared rather than instanceof, and this class can be subclassed, so a
		// subclass instance never equals a plain one.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final PushTransferLinkLiveReq other = (PushTransferLinkLiveReq) o;
		return (JceUtil.equals((Object) this.sCoutryCode, (Object) other.sCoutryCode)
				&& JceUtil.equals(this.lRoomId, other.lRoomId));
	}

	/**
	 * Combines JceUtil hashes of the same two fields that equals compares, in the same order,
	 * through Arrays.hashCode.
	 */
	@Override
	public int hashCode() {
		int[] array = new int[]{JceUtil.hashCode(this.sCoutryCode),
				JceUtil.hashCode(this.lRoomId)};
		return Arrays.hashCode(array);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(final JceOutputStream _os) {
		// A null country code is left out of the stream, while lRoomId is always written on tag 1.
		if (null != this.sCoutryCode) {
			_os.write(this.sCoutryCode, 0);
		}
		_os.write(this.lRoomId, 1);
	}

	@Override
	public void readFrom(final JceInputStream _is) {
		// Both tags are read as optional; the room id read passes the current lRoomId as its
		// default.
		setSCoutryCode(_is.readString(0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
	}

	@Override
	public void display(final StringBuilder _os, final int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sCoutryCode, "sCoutryCode");
		_ds.display(this.lRoomId, "lRoomId");
	}

	public String className() {
		return "Show.PushTransferLinkLiveReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.PushTransferLinkLiveReq";
	}

}
