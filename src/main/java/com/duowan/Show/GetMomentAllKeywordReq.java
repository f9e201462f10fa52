/*
 * Paged request holding a UserId, an int page number and two strings, encoded as JCE tags 0 to 3.
 * The strings default to empty rather than null, so a new instance writes tags 1, 2 and 3 and
 * omits only tag 0 until tId is set. readFrom decodes tId with a shared static template and reads
 * the strings directly by tag, all as optional fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMomentAllKeywordReq extends JceStruct implements Cloneable {

	public UserId tId = null;
	public int iPageNum = 0;
	/**
	 * Empty string is the default; setting it to null makes writeTo drop tag 2, and the same holds
	 * for sCountry and tag 3.
	 */
	public String sLang = "";
	public String sCountry = "";

	public GetMomentAllKeywordReq() {
		this.setTId(this.tId);
		this.setIPageNum(this.iPageNum);
		this.setSLang(this.sLang);
		this.setSCountry(this.sCountry);
	}

	public GetMomentAllKeywordReq(UserId tId, int iPageNum, String sLang,
			String sCountry) {
		this.setTId(tId);
		this.setIPageNum(iPageNum);
		this.setSLang(sLang);
		this.setSCountry(sCountry);
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getIPageNum() {
		return iPageNum;
	}

	public void setIPageNum(int iPageNum) {
		this.iPageNum = iPageNum;
	}

	public String getSLang() {
		return sLang;
	}

	public void setSLang(String sLang) {
		this.sLang = sLang;
	}

	public String getSCountry() {
		return sCountry;
	}

	public void setSCountry(String sCountry) {
		this.sCountry = sCountry;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetMomentAllKeywordReq t = (GetMomentAllKeywordReq) o;
		// All four fields must match for equality: tId and the strings are compared as objects,
		// and iPageNum by value.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(iPageNum, t.iPageNum)
				&& JceUtil.equals((Object) sLang, (Object) t.sLang)
				&& JceUtil.equals((Object) sCountry, (Object) t.sCountry));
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
		_os.write(iPageNum, 1);
		if (null != sLang) {
			_os.write(sLang, 2);
		}
		if (null != sCountry) {
			_os.write(sCountry, 3);
		}
	}

	static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));
		this.setIPageNum(_is.read(iPageNum, 1, false));
		// Strings are read with readString rather than through a template, so no cache object is
		// needed for them.
		this.setSLang(_is.readString(2, false));
		this.setSCountry(_is.readString(3, false));
	}

	/**
	 * Output follows tag order: tId, the page number, then the two strings.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iPageNum, "iPageNum");
		_ds.display(sLang, "sLang");
		_ds.display(sCountry, "sCountry");
	}

	public String className() {
		return "Show.GetMomentAllKeywordReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetMomentAllKeywordReq";
	}
}
