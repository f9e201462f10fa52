/*
 * Wraps a single TubeId as a JCE struct. writeTo emits it at tag 0 only when it is non-null,
 * readFrom decodes tag 0 as optional using the shared defaultTId prototype, and display prints it.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TLoginReq extends JceStruct implements Cloneable {
	public TubeId tId = null;

	public TLoginReq() {
	}

	public TLoginReq(TubeId tId) {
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
		TLoginReq t = (TLoginReq) o;
		return JceUtil.equals(this.tId, t.tId);
	}

	/**
	 * Always prints a stack trace and returns 0, whatever tId holds.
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
	 * Static, so a single instance is shared by all TLoginReq objects; readFrom uses it only to
	 * tell the stream what type tag 0 holds.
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
		return "hcg.TLoginReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.TLoginReq";
	}
}
