/*
 * Carries a UserId under tag 0 and a uid under tag 1, encoded in the JCE tagged format. readFrom
 * decodes tag 0 through the shared cacheTId prototype and keeps the current uid if tag 1 is
 * missing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserProfileGamesReq extends JceStruct implements Cloneable {
	/**
	 * Created once for the class; the stream uses it only to learn how to decode the tag 0 struct.
	 */
	static UserId cacheTId = new UserId();

	public UserId tId = null;
	public long uid = 0L;

	public GetUserProfileGamesReq() {
	}

	public GetUserProfileGamesReq(UserId tId, long uid) {
		this.tId = tId;
		this.uid = uid;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		GetUserProfileGamesReq t = (GetUserProfileGamesReq) o;
		// Both fields must match; tId is compared by value through JceUtil.equals, not by
		// reference.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(uid, t.uid));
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

	public void writeTo(JceOutputStream _os) {
		// When tId is null, only tag 1 is sent.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(uid, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Both reads are optional, so the tags can arrive in any combination without an error.
		tId = _is.read(cacheTId, 0, false);
		uid = _is.read(uid, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(uid, "uid");
	}

	public String className() {
		return "hcg.GetUserProfileGamesReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserProfileGamesReq";
	}
}
