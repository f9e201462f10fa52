/*
 * Wraps a single UserRelaMini struct under tag 0 of the JCE tagged format. writeTo omits it when
 * it is null, and readFrom decodes it through the shared cacheUserRelaMini prototype.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserRelaByUidRsp extends JceStruct implements Cloneable {
	/**
	 * Prototype struct for decoding tag 0, created once for the class and shared by all instances.
	 */
	static UserRelaMini cacheUserRelaMini = new UserRelaMini();

	public UserRelaMini userRelaMini = null;

	public GetUserRelaByUidRsp() {
	}

	public GetUserRelaByUidRsp(UserRelaMini userRelaMini) {
		// Keeps the passed reference as is; no copy is made here.
		this.userRelaMini = userRelaMini;
	}

	public UserRelaMini getUserRelaMini() {
		return this.userRelaMini;
	}

	public void setUserRelaMini(UserRelaMini userRelaMini) {
		this.userRelaMini = userRelaMini;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		GetUserRelaByUidRsp t = (GetUserRelaByUidRsp) o;
		// Equality depends on the single wrapped struct alone.
		return (JceUtil.equals(userRelaMini, t.userRelaMini));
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
		// With a null struct nothing at all is written, so the encoded message is empty.
		if (null != userRelaMini) {
			_os.write(userRelaMini, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The required flag is false, so an empty input decodes without an error.
		userRelaMini = _is.read(cacheUserRelaMini, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userRelaMini, "userRelaMini");
	}

	public String className() {
		return "hcg.GetUserRelaByUidRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserRelaByUidRsp";
	}
}
