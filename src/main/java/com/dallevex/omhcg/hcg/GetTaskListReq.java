/*
 * Paged request struct holding a UserId, page index, page size, object type and object id under
 * JCE tags 0 to 4. writeTo emits the fields in tag order, and readFrom reads them back with the
 * same tags. Both methods depend on the tag for each field matching the peer's definition. The
 * static UserId is the template readFrom uses for tag 0. display prints all five fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTaskListReq extends JceStruct implements Cloneable {
	public GetTaskListReq() {
	}

	public GetTaskListReq(UserId tId, int pageIndex, int pageSize, int objectType, int objectId) {
		this.tId = tId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.objectType = objectType;
		this.objectId = objectId;
	}

	static UserId cache_tId = new UserId();

	public UserId tId = null;

	/**
	 * Defaults to 1, and pageSize to 20. A default-constructed request therefore asks for page 1
	 * with 20 items unless the setters change it.
	 */
	public int pageIndex = 1;

	public int pageSize = 20;

	public int objectType = 0;

	public int objectId = 0;

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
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

	public int getObjectType() {
		return objectType;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetTaskListReq t = (GetTaskListReq) o;
		// Compares all five fields with JceUtil.equals. Two requests differing only in pageSize,
		// such as 20 and 50, are unequal.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(pageIndex, t.pageIndex) && JceUtil.equals(pageSize, t.pageSize)
				&& JceUtil.equals(objectType, t.objectType) && JceUtil.equals(objectId, t.objectId));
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

	public void writeTo(JceOutputStream _os) {
		// tId is skipped when null. The four ints are always encoded, including their defaults.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(pageIndex, 1);
		_os.write(pageSize, 2);
		_os.write(objectType, 3);
		_os.write(objectId, 4);
	}

	public void readFrom(JceInputStream _is) {
		// Each int read passes the current field as the fallback for a missing tag. A fresh object
		// decoding a stream without tags 1 and 2 keeps pageIndex 1 and pageSize 20.
		tId = _is.read(cache_tId, 0, false);
		pageIndex = _is.read(pageIndex, 1, false);
		pageSize = _is.read(pageSize, 2, false);
		objectType = _is.read(objectType, 3, false);
		objectId = _is.read(objectId, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(pageIndex, "pageIndex");
		_ds.display(pageSize, "pageSize");
		_ds.display(objectType, "objectType");
		_ds.display(objectId, "objectId");
	}

	public String className() {
		return "hcg.GetTaskListReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetTaskListReq";
	}
}
