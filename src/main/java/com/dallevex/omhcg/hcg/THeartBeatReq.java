/*
 * Holds a TubeId and an integer state as a JCE struct and moves them through the tagged JCE form.
 * writeTo puts tId at tag 0 and iState at tag 1, readFrom reads those tags back in the same order,
 * and display prints both for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class THeartBeatReq extends JceStruct implements Cloneable {
	public TubeId tId = null;

	public int iState = 0;

	public THeartBeatReq() {
	}

	public THeartBeatReq(TubeId tId, int iState) {
		this.tId = tId;
		this.iState = iState;
	}

	public TubeId getTId() {
		return this.tId;
	}

	public void setTId(TubeId tId) {
		this.tId = tId;
	}

	public int getIState() {
		return this.iState;
	}

	public void setIState(int iState) {
		this.iState = iState;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		THeartBeatReq t = (THeartBeatReq) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.iState, t.iState));
	}

	/**
	 * Prints a stack trace and returns 0 on each call, giving all instances the same hash.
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
		// tId is omitted when null; iState always goes out, 0 included.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iState, 1);
	}

	static TubeId defaultTId = new TubeId();

	public void readFrom(JceInputStream _is) {
		// defaultTId is a static prototype shared by all instances, marking the type at tag 0;
		// iState falls back to its current value if tag 1 is missing.
		this.tId = _is.read(defaultTId, 0, false);

		this.iState = _is.read(this.iState, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iState, "iState");
	}

	public String className() {
		return "hcg.THeartBeatReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.THeartBeatReq";
	}
}
