/*
 * Holds the response to a password change: a ResponseHeader at tag 0, always written and read as
 * required, and sessionData at tag 1, written only when non-null and read as optional. The static
 * cache_header is built on the first readFrom and shared by every instance as the prototype for
 * decoding the header.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SmsChangePasswordResp extends JceStruct implements Cloneable {

	static ResponseHeader cache_header;

	/**
	 * 响应包头
	 */
	public ResponseHeader header = null;

	/**
	 * 会话数据，非必选
	 */
	public String sessionData = "";

	public SmsChangePasswordResp() {
	}

	/**
	 * Stores both arguments as given; a null sessionData is left out of writeTo's output.
	 */
	public SmsChangePasswordResp(ResponseHeader header, String sessionData) {
		super();
		this.header = header;
		this.sessionData = sessionData;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}
		SmsChangePasswordResp t = (SmsChangePasswordResp) obj;
		return (JceUtil.equals(header, t.header) && JceUtil.equals((Object) sessionData, (Object) t.sessionData));
	}

	/**
	 * Prints a stack trace on each call and returns 0 for all instances.
	 */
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
		} catch (CloneNotSupportedException e) {
			// cannot happen, the class implements Cloneable
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(header, 0);
		if (null != sessionData) {
			_os.write(sessionData, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if ((null == cache_header)) {
			cache_header = new ResponseHeader();
		}
		// The read call returns a JceStruct, which is cast back to ResponseHeader here.
		header = (ResponseHeader) _is.read((JceStruct) cache_header, 0, true);

		sessionData = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(sessionData, "sessionData");
	}

}
