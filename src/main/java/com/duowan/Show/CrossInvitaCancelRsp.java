/*
 * Reply struct with a result code iRet, a message sMsg and lCrossRoomId, encoded as JCE tags 0, 1
 * and 2. readFrom reads them back in the same order as optional tags. No field is a nested struct
 * or list, so unlike the request types it needs no static prototype.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CrossInvitaCancelRsp extends JceStruct implements Cloneable {
	public int iRet = 0;

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public String sMsg = "";

	public String getSMsg() {
		return sMsg;
	}

	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	public long lCrossRoomId = 0L;

	public long getLCrossRoomId() {
		return lCrossRoomId;
	}

	public void setLCrossRoomId(long lCrossRoomId) {
		this.lCrossRoomId = lCrossRoomId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		CrossInvitaCancelRsp other = (CrossInvitaCancelRsp) o;
		// Requires an exact class match, then compares iRet, sMsg and lCrossRoomId through
		// JceUtil.equals.
		return (JceUtil.equals(this.iRet, other.iRet))
				&& (JceUtil.equals((Object) this.sMsg, (Object) other.sMsg))
				&& (JceUtil.equals(this.lCrossRoomId, other.lCrossRoomId));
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
	 * iRet and lCrossRoomId are always written, but sMsg only when it is not null. So a null
	 * message yields tags 0 and 2 only.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iRet, 0);
		if (this.sMsg != null) {
			_os.write(this.sMsg, 1);
		}

		_os.write(this.lCrossRoomId, 2);
	}

	/**
	 * The numeric reads take the current value as the default for an absent tag; sMsg comes from
	 * readString on tag 1.
	 */
	public void readFrom(JceInputStream _is) {
		setIRet(_is.read(this.iRet, 0, false));

		setSMsg(_is.readString(1, false));

		setLCrossRoomId(_is.read(this.lCrossRoomId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.lCrossRoomId, "lCrossRoomId");
	}

	public String className() {
		return "Show.CrossInvitaCancelRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.CrossInvitaCancelRsp";
	}

	/**
	 * Starts with iRet 0, an empty sMsg and lCrossRoomId 0.
	 */
	public CrossInvitaCancelRsp() {
		setIRet(this.iRet);

		setSMsg(this.sMsg);

		setLCrossRoomId(this.lCrossRoomId);
	}

	public CrossInvitaCancelRsp(int iRet, String sMsg, long lCrossRoomId) {
		setIRet(iRet);

		setSMsg(sMsg);

		setLCrossRoomId(lCrossRoomId);
	}
}
