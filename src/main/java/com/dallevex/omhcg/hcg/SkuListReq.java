/*
 * Requests one page of SKUs for a user, filtered by store and category. The five fields go out
 * under tags 0 to 4, with userId left out when null, and come back through readFrom with every tag
 * optional. Paging defaults to page 1 with 20 items per page, both in a freshly built object and
 * as the fallback for missing tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SkuListReq extends JceStruct implements Cloneable {
	public SkuListReq() {
	}

	/**
	 * Sets all five fields, while the no-arg constructor keeps the defaults pageIndex 1 and
	 * pageSize 20.
	 */
	public SkuListReq(UserId userId, int storeId, int categoryId, int pageIndex, int pageSize) {
		this.userId = userId;
		this.storeId = storeId;
		this.categoryId = categoryId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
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

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SkuListReq t = (SkuListReq) o;
		return (JceUtil.equals(userId, t.userId)
				&& JceUtil.equals(storeId, t.storeId)
				&& JceUtil.equals(categoryId, t.categoryId)
				&& JceUtil.equals(pageIndex, t.pageIndex)
				&& JceUtil.equals(pageSize, t.pageSize));
	}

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

	/**
	 * Tag numbers here must stay aligned with readFrom. Tags 1 to 4 are always written, even when
	 * they hold their defaults.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != userId) {
			_os.write(userId, 0);
		}
		_os.write(storeId, 1);
		_os.write(categoryId, 2);
		_os.write(pageIndex, 3);
		_os.write(pageSize, 4);
	}

	static UserId cache_userId = new UserId();

	public String className() {
		return "hcg.SkuListReq";
	}

	/**
	 * Each primitive read falls back to the field's current value. For example, decoding a message
	 * that carries only tags 0 to 2 into a new object leaves pageIndex at 1 and pageSize at 20.
	 */
	public void readFrom(JceInputStream _is) {
		this.userId = _is.read(cache_userId, 0, false);
		this.storeId = _is.read(storeId, 1, false);
		this.categoryId = _is.read(categoryId, 2, false);
		this.pageIndex = _is.read(pageIndex, 3, false);
		this.pageSize = _is.read(pageSize, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "userId");
		_ds.display(storeId, "storeId");
		_ds.display(categoryId, "categoryId");
		_ds.display(pageIndex, "pageIndex");
		_ds.display(pageSize, "pageSize");
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SkuListReq";
	}

	public UserId 	userId = null;
	public int 	storeId = 0;
	public int 	categoryId = 0;
	/**
	 * The default page index is 1, not 0.
	 */
	public int 	pageIndex = 1;
	public int 	pageSize = 20;

}
