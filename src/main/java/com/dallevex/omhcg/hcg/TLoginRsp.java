/*
 * Holds a TubeId and an integer result code as a JCE struct in the tagged JCE wire form. writeTo
 * writes tId at tag 0 when non-null and iResCode at tag 1 every time. readFrom reads the same tags
 * in the same order, so both must keep the same tag numbers; display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TLoginRsp extends JceStruct implements Cloneable {
	public TubeId tId = null;

	public int iResCode = 0;

	public TLoginRsp() {
	}

	public TLoginRsp(TubeId tId, int iResCode) {
		this.tId = tId;
		this.iResCode = iResCode;
	}

	public TubeId getTId() {
		return this.tId;
	}

	public void setTId(TubeId tId) {
		this.tId = tId;
	}

	public int getIResCode() {
		return this.iResCode;
	}

	public void setIResCode(int iResCode) {
		this.iResCode = iResCode;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TLoginRsp t = (TLoginRsp) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.iResCode, t.iResCode));
	}

	/**
	 * Prints a stack trace on every call and returns 0, so all TLoginRsp objects hash alike.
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
		// Skipping a null tId means a reader finds tag 0 absent; iResCode is sent even at 0.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iResCode, 1);
	}

	static TubeId defaultTId = new TubeId();

	public void readFrom(JceInputStream _is) {
		// Reads are optional: defaultTId is a static template for the tag 0 type, and iResCode
		// keeps its pre-call value when tag 1 is missing.
		this.tId = _is.read(defaultTId, 0, false);

		this.iResCode = _is.read(this.iResCode, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iResCode, "iResCode");
	}

	public String className() {
		return "hcg.TLoginRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.TLoginRsp";
	}
}
