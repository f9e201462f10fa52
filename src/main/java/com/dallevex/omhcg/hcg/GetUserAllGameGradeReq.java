/*
 * Request struct holding a UserId under tag 0 and a numeric uid under tag 1. writeTo encodes the
 * two fields in tag order, skipping a null tId. readFrom decodes them with the static UserId as
 * the template for tag 0. display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserAllGameGradeReq extends JceStruct implements Cloneable {
	public GetUserAllGameGradeReq() {
	}

	public GetUserAllGameGradeReq(UserId tId, long uid) {
		this.tId = tId;
		this.uid = uid;
	}

	/**
	 * Shared template that tells the input stream to decode tag 0 as a UserId.
	 */
	static UserId cache_tId = new UserId();

	public UserId tId = null;

	public long uid = 0L;

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetUserAllGameGradeReq t = (GetUserAllGameGradeReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(uid, t.uid));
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

	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(uid, 1);
	}

	/**
	 * The false flags make both tags optional. A missing tag 1 keeps uid at its current value, 0L
	 * on a fresh object.
	 */
	public void readFrom(JceInputStream _is) {
		tId = _is.read(cache_tId, 0, false);
		uid = _is.read(uid, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(uid, "uid");
	}

	public String className() {
		return "hcg.GetUserAllGameGradeReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserAllGameGradeReq";
	}
}
