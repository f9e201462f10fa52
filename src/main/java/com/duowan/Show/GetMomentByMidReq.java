/*
 * Request naming a moment by a long id together with a UserId, stored as JCE tags 0 and 1. writeTo
 * omits tId when it is null but always writes the id, so an encoded message holds at least tag 1.
 * readFrom reads both back as optional tags, using a lazily created static UserId as the decoding
 * template.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMomentByMidReq extends JceStruct implements Cloneable {

	public UserId tId = null;
	public long lMomId = 0L;

	public GetMomentByMidReq() {
		this.setTId(this.tId);
		this.setLMomId(this.lMomId);
	}

	public GetMomentByMidReq(UserId tId, long lMomId) {
		this.setTId(tId);
		this.setLMomId(lMomId);
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLMomId() {
		return lMomId;
	}

	public void setLMomId(long lMomId) {
		this.lMomId = lMomId;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetMomentByMidReq t = (GetMomentByMidReq) o;
		// Both the UserId and the long id must match; the long is compared by value.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lMomId, t.lMomId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {
		java.lang.Object o = null;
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
		_os.write(lMomId, 1);
	}

	static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// The static template is created on first use and reused by every instance afterwards.
		this.setTId(_is.read(cache_tId, 0, false));
		this.setLMomId(_is.read(lMomId, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lMomId, "lMomId");
	}

	public String className() {
		return "Show.GetMomentByMidReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetMomentByMidReq";
	}
}
