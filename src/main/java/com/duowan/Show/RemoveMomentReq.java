/*
 * Asks for one moment to be deleted on behalf of a user, carrying the UserId at Jce tag 0 and the
 * moment id at tag 1. writeTo skips a null UserId, and readFrom reads both tags back in the same
 * order. The UserId is decoded through a static prototype that is built on first use and shared by
 * all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 删除动态
 */
public final class RemoveMomentReq extends JceStruct implements Cloneable {

	public UserId tId = null;
	/**
	 * 动态 id
	 */
	public long lMomId = 0L;

	public RemoveMomentReq() {
		this.setTId(tId);
		this.setLMomId(lMomId);
	}
	public RemoveMomentReq(UserId tId, long lMomId) {
		this.setTId(tId);
		this.setLMomId(lMomId);
	}
	public UserId getTId() {
		return this.tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public long getLMomId() {
		return this.lMomId;
	}
	public void setLMomId(long lMomId) {
		this.lMomId = lMomId;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		RemoveMomentReq t = (RemoveMomentReq) o;
		return (JceUtil.equals(tId, t.tId)
				&& JceUtil.equals(lMomId, t.lMomId));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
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
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(tId, 0);
		}
		// The moment id is always written, so a request built with the no-arg constructor sends id
		// 0.
		_os.write(lMomId, 1);
	}
	static UserId cache_tId;
	
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// The shared prototype only names the type to decode. The value returned by the read is
		// what gets stored in tId.
		this.setTId(_is.read(cache_tId, 0, false));
		this.setLMomId(_is.read(this.lMomId, 1, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lMomId, "lMomId");
	}
	public String className() {
		return "Show.RemoveMomentReq";
	}
	public String fullClassName() {
		return "com.duowan.Show.RemoveMomentReq";
	}
}
