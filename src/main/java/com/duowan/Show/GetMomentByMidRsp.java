/*
 * Response pairing an int with a MomentInfoMore record as JCE tags 0 and 1. writeTo always emits
 * the int but emits the record only when it is non-null. readFrom reads the int first and then
 * decodes the record with a static MomentInfoMore template that is built on first use.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMomentByMidRsp extends JceStruct implements Cloneable {

	public int iRet = 0;
	/**
	 * Null until set; while it is null, tag 1 is absent from the encoded output.
	 */
	public MomentInfoMore tMoment = null;

	public GetMomentByMidRsp() {
		this.setIRet(this.iRet);
		this.setTMoment(this.tMoment);
	}

	public GetMomentByMidRsp(int iRet, MomentInfoMore tMoment) {
		this.setIRet(iRet);
		this.setTMoment(tMoment);
	}

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public MomentInfoMore getTMoment() {
		return tMoment;
	}

	public void setTMoment(MomentInfoMore tMoment) {
		this.tMoment = tMoment;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetMomentByMidRsp t = (GetMomentByMidRsp) o;
		return (JceUtil.equals(iRet, t.iRet) && JceUtil.equals(tMoment, t.tMoment));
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
		_os.write(iRet, 0);
		if (null != tMoment) {
			_os.write(tMoment, 1);
		}
	}

	static MomentInfoMore cache_tMoment;

	public void readFrom(JceInputStream _is) {
		// Tag 0 is read first, so the reads stay in the ascending order that writeTo produced.
		this.setIRet(_is.read(iRet, 0, false));

		if (null == cache_tMoment) {
			cache_tMoment = new MomentInfoMore();
		}
		this.setTMoment(_is.read(cache_tMoment, 1, false));
	}

	/**
	 * Lists the int and then the nested record, each labelled by its field name.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(tMoment, "tMoment");
	}

	public String className() {
		return "Show.GetMomentByMidRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetMomentByMidRsp";
	}
}
