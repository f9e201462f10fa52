/*
 * A request holding a UserId and a long udbUserId, serialized with Jce under tags 0 and 1.
 * readFrom decodes the UserId through a shared static sample created on the first read. It decodes
 * the long with that field's current value as the default. display prints both fields under their
 * names.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetSocialAccountReq extends JceStruct implements Cloneable {
	public UserId tId = null;
	public long udbUserId = 0;

	public GetSocialAccountReq() {
		setTId(this.tId);
		setUdbUserId(this.udbUserId);
	}

	public GetSocialAccountReq(UserId tId, long udbUserId) {
		setTId(tId);
		setUdbUserId(udbUserId);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getUdbUserId() {
		return this.udbUserId;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetSocialAccountReq that = (GetSocialAccountReq) o;
		if (!JceUtil.equals(this.tId, that.tId))
			return false;
		if (!JceUtil.equals(this.udbUserId, that.udbUserId))
			return false;

		return true;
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
		// tId is optional on the wire: when it is null, tag 0 is omitted, while udbUserId is still
		// written under tag 1.
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
		_os.write(this.udbUserId, 1);
	}

	/**
	 * A template built lazily and shared by all instances, telling the stream to decode tag 0 as a
	 * UserId.
	 */
	static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}

		setTId(_is.read(cache_tId, 0, false));

		// If tag 1 is absent, the value already held is returned, so a freshly built request keeps
		// 0.
		setUdbUserId(_is.read(this.udbUserId, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.udbUserId, "udbUserId");
	}

	public String className() {
		return "Show.GetSocialAccountReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetSocialAccountReq";
	}
}
