/*
 * Paged query for active room ids, carrying a page index, a page size and a minimum user count at
 * Jce tags 0, 1 and 2. All three are ints with defaults of 1, 100 and 1, which a new object keeps
 * until set. readFrom passes each current value as the fallback, so tags missing from the stream
 * leave those values in place.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取活跃房间Id列表
 */
public final class ActiveRoomIdsReq extends JceStruct implements Cloneable {

	/**
	 * 页码
	 */
	public int pageIndex = 1;
	/**
	 * 每页数据量
	 */
	public int pageSize = 100;
	/** 最少用户数量 */
	public int uidCountMin = 1;

	public ActiveRoomIdsReq() {
	}

	/**
	 * Values are stored as given with no range check; a zero page size is written as 0.
	 */
	public ActiveRoomIdsReq(int pageIndex, int pageSize, int uidCountMin) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.uidCountMin = uidCountMin;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getUidCountMin() {
		return uidCountMin;
	}

	public void setUidCountMin(int uidCountMin) {
		this.uidCountMin = uidCountMin;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ActiveRoomIdsReq t = (ActiveRoomIdsReq) o;
		return (JceUtil.equals(pageIndex, t.pageIndex) && JceUtil.equals(pageSize, t.pageSize) && JceUtil.equals(uidCountMin, t.uidCountMin));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// All three tags are always written; a default object writes 1, 100 and 1 at tags 0, 1 and
		// 2.
		_os.write(pageIndex, 0);
		_os.write(pageSize, 1);
		_os.write(uidCountMin, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Example: a stream holding only tag 0 with value 3, read into a new object, yields
		// pageIndex 3, pageSize 100 and uidCountMin 1.
		pageIndex = _is.read(pageIndex, 0, false);
		pageSize = _is.read(pageSize, 1, false);
		uidCountMin = _is.read(uidCountMin, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(pageIndex, "pageIndex");
		_ds.display(pageSize, "pageSize");
		_ds.display(uidCountMin, "uidCountMin");
	}

	public String className() {
		return "hcg.ActiveRoomIdsReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.ActiveRoomIdsReq";
	}
}
