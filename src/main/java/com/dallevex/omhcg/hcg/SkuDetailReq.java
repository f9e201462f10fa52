/*
 * Requests the detail of one SKU for a user, with a nested UserId under tag 0 and a skuId under
 * tag 1. writeTo leaves out userId when it is null, and readFrom accepts either tag being absent.
 * equals compares both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SkuDetailReq extends JceStruct implements Cloneable {
	public SkuDetailReq() {
	}

	public SkuDetailReq(UserId userId, long skuId) {
		this.userId = userId;
		this.skuId = skuId;
	}

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public long getSkuId() {
		return skuId;
	}

	public void setSkuId(long skuId) {
		this.skuId = skuId;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SkuDetailReq t = (SkuDetailReq) o;
		return (JceUtil.equals(userId, t.userId)
				&& JceUtil.equals(skuId, t.skuId));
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
		// userId defaults to null, so a request built with the no-arg constructor encodes only the
		// skuId.
		if (null != userId) {
			_os.write(userId, 0);
		}
		_os.write(skuId, 1);
	}

	/**
	 * This template tells readFrom which struct type to decode for tag 0 and is shared by all
	 * instances.
	 */
	static UserId cache_userId = new UserId();

	public String className() {
		return "hcg.SkuDetailReq";
	}

	public void readFrom(JceInputStream _is) {
		this.userId = _is.read(cache_userId, 0, false);
		// Passing skuId as its own default keeps 0 on a fresh object when tag 1 is missing.
		this.skuId = _is.read(skuId, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "userId");
		_ds.display(skuId, "skuId");
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SkuDetailReq";
	}

	public UserId 	userId = null;
	public long 	skuId = 0;

}
