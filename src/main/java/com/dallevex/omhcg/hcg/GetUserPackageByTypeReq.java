/*
 * Carries a UserId, a goods type and a page index, and encodes them in the JCE tagged format as
 * tags 0, 1 and 2. writeTo and readFrom walk the fields in the same tag order. equals compares all
 * three fields, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserPackageByTypeReq extends JceStruct implements Cloneable {
	/**
	 * Prototype struct the input stream uses to decode tag 0; it is shared by every instance and
	 * never handed out by the getters.
	 */
	static UserId cacheTId = new UserId();
	static int cacheGoodsType = 0;

	public UserId tId = null;
	public int goodsType = 0;
	/**
	 * Plain int with no range check here; any value the caller sets is sent as is.
	 */
	public int pageIndex = 0;

	public GetUserPackageByTypeReq() {
	}

	public GetUserPackageByTypeReq(UserId tId, int goodsType, int pageIndex) {
		this.tId = tId;
		this.goodsType = goodsType;
		this.pageIndex = pageIndex;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getGoodsType() {
		return this.goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public int getPageIndex() {
		return this.pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		GetUserPackageByTypeReq t = (GetUserPackageByTypeReq) o;
		// Compares the three fields in order and stops at the first mismatch, because the checks
		// are joined with &&.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(goodsType, t.goodsType) && JceUtil.equals(pageIndex, t.pageIndex));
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
		// tId is written only when it is set, so a request built with the no-argument constructor
		// carries no tag 0.
		if (null != tId) {
			_os.write(tId, 0);
		}
		// Both ints are always written, even when they are 0.
		_os.write(goodsType, 1);
		_os.write(pageIndex, 2);
	}

	public void readFrom(JceInputStream _is) {
		// With the required flag false, a missing tag 0 does not raise an error while decoding.
		tId = _is.read(cacheTId, 0, false);
		goodsType = _is.read(goodsType, 1, false);
		pageIndex = _is.read(pageIndex, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(goodsType, "goodsType");
		_ds.display(pageIndex, "pageIndex");
	}

	public String className() {
		return "hcg.GetUserPackageByTypeReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserPackageByTypeReq";
	}
}
