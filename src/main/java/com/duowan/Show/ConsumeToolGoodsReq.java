/*
 * Request struct holding a UserId, a long goods id, an int use status and a mark string, encoded
 * at JCE tags 0 to 3 by writeTo and decoded from the same tags by readFrom. The UserId is decoded
 * through a class-wide template that readFrom creates on first use. equals compares all four
 * fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ConsumeToolGoodsReq extends JceStruct implements Cloneable {
	/**
	 * Static and shared by every instance; readFrom creates it once and passes it to the stream as
	 * the prototype for tag 0.
	 */
	static UserId cache_tId;
	public UserId tId = null;
	public long lGoodsId = 0L;
	public int iUseStatus = 0;
	public String sMark = "";

	public ConsumeToolGoodsReq() {
		this.setTId(tId);
		this.setLGoodsId(lGoodsId);
		this.setIUseStatus(iUseStatus);
		this.setSMark(sMark);
	}

	/**
	 * Values are stored unchecked; a null tId or sMark is accepted and later skipped by writeTo.
	 */
	public ConsumeToolGoodsReq(UserId tId, long lGoodsId, int iUseStatus, String sMark) {
		this.setTId(tId);
		this.setLGoodsId(lGoodsId);
		this.setIUseStatus(iUseStatus);
		this.setSMark(sMark);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLGoodsId() {
		return this.lGoodsId;
	}

	public void setLGoodsId(long lGoodsId) {
		this.lGoodsId = lGoodsId;
	}

	public int getIUseStatus() {
		return this.iUseStatus;
	}

	public void setIUseStatus(int iUseStatus) {
		this.iUseStatus = iUseStatus;
	}

	public String getSMark() {
		return this.sMark;
	}

	public void setSMark(String sMark) {
		this.sMark = sMark;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || (getClass() != o.getClass())) {
			return false;
		}

		ConsumeToolGoodsReq t = (ConsumeToolGoodsReq) o;

		return (JceUtil.equals(this.tId, t.tId)
				&& JceUtil.equals(this.lGoodsId, t.lGoodsId)
				&& JceUtil.equals(this.iUseStatus, t.iUseStatus)
				&& JceUtil.equals(this.sMark, t.sMark));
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
	 * tId at tag 0 and sMark at tag 3 are written only when non-null, while lGoodsId and
	 * iUseStatus are always written at tags 1 and 2.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.lGoodsId, 1);
		_os.write(this.iUseStatus, 2);
		if (null != this.sMark) {
			_os.write(this.sMark, 3);
		}
	}

	/**
	 * The template is created before tag 0 is read so that a non-null UserId is handed to the
	 * stream. Tags 1 to 3 then follow, using the current values as fallbacks.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));
		this.setLGoodsId(_is.read(this.lGoodsId, 1, false));
		this.setIUseStatus(_is.read(this.iUseStatus, 2, false));
		this.setSMark(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lGoodsId, "lGoodsId");
		_ds.display(this.iUseStatus, "iUseStatus");
		_ds.display(this.sMark, "sMark");
	}

	public String className() {
		return "Show.ConsumeToolGoodsReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.ConsumeToolGoodsReq";
	}
}
