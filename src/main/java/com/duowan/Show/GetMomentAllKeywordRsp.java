/*
 * Response holding a list of MomentKeyword entries and an int flag, encoded as JCE tags 0 and 1.
 * writeTo skips a null list but always writes the flag. readFrom decodes the list through a static
 * one-element template before it reads the flag, which matches the order used by writeTo.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMomentAllKeywordRsp extends JceStruct implements Cloneable {

	public java.util.ArrayList<MomentKeyword> vKeywordList = null;
	/**
	 * Written on every encode, including when its value is 0.
	 */
	public int iHasMore = 0;

	public GetMomentAllKeywordRsp() {
		this.setVKeywordList(this.vKeywordList);
		this.setIHasMore(this.iHasMore);
	}

	public GetMomentAllKeywordRsp(
			java.util.ArrayList<MomentKeyword> vKeywordList, int iHasMore) {
		this.setVKeywordList(vKeywordList);
		this.setIHasMore(iHasMore);
	}

	public java.util.ArrayList<MomentKeyword> getVKeywordList() {
		return vKeywordList;
	}

	public void setVKeywordList(
			java.util.ArrayList<MomentKeyword> vKeywordList) {
		this.vKeywordList = vKeywordList;
	}

	public int getIHasMore() {
		return iHasMore;
	}

	public void setIHasMore(int iHasMore) {
		this.iHasMore = iHasMore;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetMomentAllKeywordRsp t = (GetMomentAllKeywordRsp) o;
		// Equality needs the same list according to JceUtil and the same flag value.
		return (JceUtil.equals((Object) vKeywordList, (Object) t.vKeywordList) && JceUtil.equals(iHasMore,
				t.iHasMore));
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
		if (null != vKeywordList) {
			_os.write(vKeywordList, 0);
		}
		_os.write(iHasMore, 1);
	}

	/**
	 * Filled with one blank MomentKeyword on the first decode; that element serves as the element
	 * type for tag 0, and the list is shared by all instances.
	 */
	static java.util.ArrayList<MomentKeyword> cache_vKeywordList;

	public void readFrom(JceInputStream _is) {
		if (null == cache_vKeywordList) {
			cache_vKeywordList = new java.util.ArrayList<MomentKeyword>();
			MomentKeyword _tmp_cache_vKeywordList_0 = new MomentKeyword();
			cache_vKeywordList.add(_tmp_cache_vKeywordList_0);
		}
		this.setVKeywordList((java.util.ArrayList<MomentKeyword>) _is.read(
				(Object) cache_vKeywordList, 0, false));

		// Tag 1 is read after tag 0, the same order writeTo uses.
		this.setIHasMore(_is.read(iHasMore, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vKeywordList, "vKeywordList");
		_ds.display(iHasMore, "iHasMore");
	}

	public String className() {
		return "Show.GetMomentAllKeywordRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetMomentAllKeywordRsp";
	}
}
