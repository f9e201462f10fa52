/*
 * Wraps a single TubeId as a JCE struct. writeTo emits it at tag 0 only when it is non-null,
 * readFrom decodes tag 0 as optional against the shared defaultTId prototype, and display prints
 * it.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TLogoutReq extends JceStruct implements Cloneable {
	public TubeId tId = null;

	public TLogoutReq() {
	}

	public TLogoutReq(TubeId tId) {
		this.tId = tId;
	}

	public TubeId getTId() {
		return this.tId;
	}

	public void setTId(TubeId tId) {
		this.tId = tId;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TLogoutReq t = (TLogoutReq) o;
		return JceUtil.equals(this.tId, t.tId);
	}

	/**
	 * Returns 0 after printing a stack trace, so every instance has the same hash.
	 */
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
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
	}

	/**
	 * One static instance is shared across all TLogoutReq objects and is used in readFrom only as
	 * the type template for tag 0.
	 */
	static TubeId defaultTId = new TubeId();

	public void readFrom(JceInputStream _is) {
		this.tId = _is.read(defaultTId, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
	}

	public String className() {
		return "hcg.TLogoutReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.TLogoutReq";
	}
}
