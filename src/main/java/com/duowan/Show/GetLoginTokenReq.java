/*
 * Request that bundles a UserId, a long room id and an int CDN value into a JCE struct with tags
 * 0, 1 and 2. writeTo emits the tags in ascending order and skips sUser when it is null. readFrom
 * reads them back in the same order, treating every tag as optional, so both methods must keep
 * identical tag numbers.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取登陆Token请求包 
 *
 */
public final class GetLoginTokenReq extends JceStruct implements Cloneable {

	public UserId sUser = null;
	public long lRoomId = 0L;
	public int iCdn = 0;

	public GetLoginTokenReq() {
		this.setSUser(this.sUser);
		this.setLRoomId(this.lRoomId);
		this.setICdn(this.iCdn);
	}

	public GetLoginTokenReq(UserId sUser, long lRoomId, int iCdn) {
		this.setSUser(sUser);
		this.setLRoomId(lRoomId);
		this.setICdn(iCdn);
	}

	public UserId getSUser() {
		return sUser;
	}

	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getICdn() {
		return iCdn;
	}

	public void setICdn(int iCdn) {
		this.iCdn = iCdn;
	}

	/**
	 * Compares field by field through JceUtil: sUser as an object, and the room id and CDN value
	 * by value.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetLoginTokenReq t = (GetLoginTokenReq) o;
		return (JceUtil.equals(sUser, t.sUser)
				&& JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(iCdn, t.iCdn));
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
		if (null != sUser) {
			_os.write(sUser, 0);
		}
		// Primitives are written unconditionally, so tags 1 and 2 are present even when their
		// value is 0.
		_os.write(lRoomId, 1);
		_os.write(iCdn, 2);
	}

	/**
	 * Shared template for decoding tag 0; it is created on the first readFrom call and reused
	 * afterwards by all instances.
	 */
	static UserId cache_sUser;

	public void readFrom(JceInputStream _is) {
		if (null == cache_sUser) {
			cache_sUser = new UserId();
		}
		this.setSUser(_is.read(cache_sUser, 0, false));
		// The current field value is handed to the stream as the fallback it returns when the
		// optional tag is absent.
		this.setLRoomId(_is.read(lRoomId, 1, false));
		this.setICdn(_is.read(iCdn, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUser, "sUser");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(iCdn, "iCdn");
	}

	public String className() {
		return "Show.GetLoginTokenReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetLoginTokenReq";
	}
}
