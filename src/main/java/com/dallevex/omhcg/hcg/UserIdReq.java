/*
 * Wraps a single UserId as a request struct whose only field, tId, travels under JCE tag 0.
 * writeTo leaves the tag out when tId is null, and readFrom decodes it using the shared cache_tId
 * prototype.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 带用户信息的请求
 */
public final class UserIdReq extends JceStruct implements Cloneable{

	/**
	 * Static instance shared by every UserIdReq, used only as the type template that readFrom
	 * hands to the stream for tag 0.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * 用户信息
	 */
	public UserId tId = null;

	public UserIdReq() {
	}

	public UserIdReq(UserId tId) {
		this.tId = tId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	/**
	 * Equality depends on tId alone, compared through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		UserIdReq t = (UserIdReq) o;
		return (
				JceUtil.equals(tId, t.tId));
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

		} catch (CloneNotSupportedException e) {}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// A null tId produces no tag 0 at all, rather than an empty struct.
		if (null != tId) {
			os.write(tId, 0);
		}
	}


	@Override
	public void readFrom(JceInputStream is) {
		// The generic read returns the decoded struct as the prototype's type.
		this.tId = is.read(cache_tId, 0, false);
	}
	

	@Override
	public void display(StringBuilder sb, int l) {
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.tId, "tId");
	}

	public String className() {
		return "hcg.UserIdReq";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserIdReq";
	}
}
