/*
 * Carries a user-info request as a Jce struct: an optional UserId and two long ids. writeTo emits
 * them at tags 0, 1 and 2, and readFrom reads the same tags back, so the two methods must change
 * together. equals compares all three fields through JceUtil.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
* 获取用户信息请求
*/
public final class GetUserInfoReq extends JceStruct implements Cloneable {

	public UserId user = null;
	public long lUserId = 0L;
	public long lUidLocal = 0L;

	/**
	 * Calls each setter with the field's own initial value, so a new request starts with a null
	 * user and both ids at 0.
	 */
	public GetUserInfoReq() {
		this.setUser(this.user);
		this.setLUserId(this.lUserId);
		this.setLUidLocal(this.lUidLocal);
	}
	public GetUserInfoReq(UserId user, long lUserId, long lUidLocal) {
		this.setUser(user);
		this.setLUserId(lUserId);
		this.setLUidLocal(lUidLocal);
	}
	public UserId getUser() {
		return user;
	}
	public void setUser(UserId user) {
		this.user = user;
	}
	public long getLUserId() {
		return lUserId;
	}
	public void setLUserId(long lUserId) {
		this.lUserId = lUserId;
	}
	public long getLUidLocal() {
		return lUidLocal;
	}
	public void setLUidLocal(long lUidLocal) {
		this.lUidLocal = lUidLocal;
	}
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetUserInfoReq t = (GetUserInfoReq) o;
		return (JceUtil.equals(this.user, t.user)
				&& JceUtil.equals(this.lUserId, t.lUserId)
				&& JceUtil.equals(this.lUidLocal, t.lUidLocal));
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
		// A null user is left out of the stream, so a reader finds no tag 0.
		if (null != this.user) {
			_os.write(this.user, 0);
		}
		_os.write(this.lUserId, 1);
		_os.write(this.lUidLocal, 2);
	}
	static UserId cache_user = null;

	public void readFrom(JceInputStream _is) {
		// Built on the first read and then reused by every instance; it only tells the reader
		// which struct type to decode at tag 0.
		if (null == cache_user) {
			cache_user = new UserId();
		}
		this.setUser(_is.read(cache_user, 0, false));
		// Each long read passes the current value as its fallback, and false marks the tag
		// optional, so a missing tag 1 or 2 keeps the prior value.
		this.setLUserId(_is.read(this.lUserId, 1, false));
		this.setLUidLocal(_is.read(this.lUidLocal, 2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.user, "user");
		_ds.display(this.lUserId, "lUserId");
		_ds.display(this.lUidLocal, "lUidLocal");
	}
	public String className() {
		return "Nimo.GetUserInfoReq";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.GetUserInfoReq";
	}
}
