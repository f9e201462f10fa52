/*
 * Holds a request for a page of relation entries about one target uid and converts it to and from
 * the Jce tagged binary form. writeTo emits the five fields at tags 0 to 4, readFrom reads them
 * back at the same tags, and display prints them in that order. The UserId at tag 0 is written
 * only when set. readFrom decodes it through a static prototype shared by every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 关注/粉丝列表请求
 */
public final class RelationListReq extends JceStruct implements Cloneable {

	public UserId tId = null;
	/**
	 * 目标uid
	 */
	public long lUid = 0L;
	public int iRelation = 0;
	public int iPage = 0;
	public int iPageSize = 0;

	/**
	 * Each setter receives the field's own initializer value, so a fresh request holds a null tId
	 * and zeros everywhere else.
	 */
	public RelationListReq() {
		this.setTId(tId);
		this.setLUid(lUid);
		this.setIRelation(iRelation);
		this.setIPage(iPage);
		this.setIPageSize(iPageSize);
	}
	public RelationListReq(UserId tId, long lUid, int iRelation, int iPage, int iPageSize) {
		this.setTId(tId);
		this.setLUid(lUid);
		this.setIRelation(iRelation);
		this.setIPage(iPage);
		this.setIPageSize(iPageSize);
	}
	public UserId getTId() {
		return this.tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public long getLUid() {
		return this.lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	public int getIRelation() {
		return this.iRelation;
	}
	public void setIRelation(int iRelation) {
		this.iRelation = iRelation;
	}
	public int getIPage() {
		return this.iPage;
	}
	public void setIPage(int iPage) {
		this.iPage = iPage;
	}
	public int getIPageSize() {
		return this.iPageSize;
	}
	public void setIPageSize(int iPageSize) {
		this.iPageSize = iPageSize;
	}
	/**
	 * Two requests are equal only when all five fields match, and the exact-class check rejects
	 * any other type.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		RelationListReq t = (RelationListReq) o;
		return (JceUtil.equals(tId, t.tId)
				&& JceUtil.equals(lUid, t.lUid)
				&& JceUtil.equals(iRelation, t.iRelation)
				&& JceUtil.equals(iPage, t.iPage)
				&& JceUtil.equals(iPageSize, t.iPageSize));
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
		// A null tId writes nothing at tag 0, so the peer sees the field as absent rather than as
		// an empty UserId.
		if (null != this.tId) {
			_os.write(tId, 0);
		}
		_os.write(lUid, 1);
		_os.write(iRelation, 2);
		_os.write(iPage, 3);
		_os.write(iPageSize, 4);
	}
	/**
	 * Prototype instance that tells the reader which struct type to decode at tag 0. It is created
	 * lazily and shared by every RelationListReq.
	 */
	static UserId cache_tId;
	
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));
		// Each primitive read passes the field's current value as the fallback, so a missing
		// optional tag leaves that field unchanged.
		this.setLUid(_is.read(this.lUid, 1, false));
		this.setIRelation(_is.read(this.iRelation, 2, false));
		this.setIPage(_is.read(this.iPage, 3, false));
		this.setIPageSize(_is.read(this.iPageSize, 4, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lUid, "lUid");
		_ds.display(iRelation, "iRelation");
		_ds.display(iPage, "iPage");
		_ds.display(iPageSize, "iPageSize");
	}
	public String className() {
		return "Show.RelationListReq";
	}
	public String fullClassName() {
		return "com.duowan.Show.RelationListReq";
	}
}
