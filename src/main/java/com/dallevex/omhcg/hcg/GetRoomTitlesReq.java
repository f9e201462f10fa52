/*
 * Holds a request made of a UserId plus two integer mode values, serialised as JCE tags 0, 1 and
 * 2. writeTo skips tag 0 when tId is null, and readFrom reads all three tags as optional.
 * tIdTemplate is built at class load and picks the UserId type for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomTitlesReq extends JceStruct implements Cloneable {

	static UserId tIdTemplate;
	static int modeTypeTemplate = 0;

	/**
	 * The zero defaults for modeType and modeSubType survive a readFrom of a message that lacks
	 * tag 1 or 2, since each read falls back to the field's current value.
	 */
	public GetRoomTitlesReq() {
		tId = null;
		modeType = 0;
		modeSubType = 0;
	}

	public GetRoomTitlesReq(UserId tId, int modeType, int modeSubType) {
		this.tId = tId;
		this.modeType = modeType;
		this.modeSubType = modeSubType;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getModeType() {
		return modeType;
	}

	public void setModeType(int modeType) {
		this.modeType = modeType;
	}

	public int getModeSubType() {
		return modeSubType;
	}

	public void setModeSubType(int modeSubType) {
		this.modeSubType = modeSubType;
	}

	/**
	 * Compares tId, modeType and modeSubType in that order and stops at the first difference.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		GetRoomTitlesReq t = (GetRoomTitlesReq) o;
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(modeType, t.modeType))
				&& (JceUtil.equals(modeSubType, t.modeSubType));
	}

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

	/**
	 * Keep these tag numbers aligned with readFrom: tId is 0, modeType is 1 and modeSubType is 2.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(modeType, 1);
		_os.write(modeSubType, 2);
	}

	public void readFrom(JceInputStream _is) {
		// tIdTemplate is passed only to tell the stream which struct type to decode for tag 0.
		tId = _is.read(tIdTemplate, 0, false);
		modeType = _is.read(modeType, 1, false);
		modeSubType = _is.read(modeSubType, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(modeType, "modeType");
		_ds.display(modeSubType, "modeSubType");
	}
	public UserId tId;
	public int modeType;
	public int modeSubType;
	static {
		tIdTemplate = new UserId();
	}

	public String className() {
		return "hcg.GetRoomTitlesReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetRoomTitlesReq";
	}
}
