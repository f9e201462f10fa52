/*
 * Carries a reply made of a response header, an integer optType and a session string. It converts
 * that data to and from the JCE tagged stream, using tags 0, 1 and 2 in both writeTo and readFrom.
 * The static cache_header is shared by every instance and is created on the first readFrom.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppBindNewMobileResp extends JceStruct implements Cloneable {
	public ResponseHeader header = null;

	static ResponseHeader cache_header;

	public int optType = 0;

	public String sessionData = "";

	public AppBindNewMobileResp() {
		// Setters receive the initializers, leaving header null, optType 0 and sessionData empty.
		setHeader(this.header);
		setOptType(this.optType);
		setSessionData(this.sessionData);
	}

	public AppBindNewMobileResp(ResponseHeader header, int optType, String sessionData) {
		setHeader(header);
		setOptType(optType);
		setSessionData(sessionData);
	}

	public ResponseHeader getHeader() {
		return this.header;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public int getOptType() {
		return this.optType;
	}

	public void setOptType(int optType) {
		this.optType = optType;
	}

	public String getSessionData() {
		return this.sessionData;
	}

	public void setSessionData(String sessionData) {
		this.sessionData = sessionData;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindNewMobileResp other = (AppBindNewMobileResp) o;

		return (JceUtil.equals(this.header, other.header)) && (JceUtil.equals(this.optType, other.optType)) && (JceUtil.equals((Object) this.sessionData, (Object) other.sessionData));
	}

	@Override
	public int hashCode() {
		// Every instance hashes to 0; the caught exception only prints a stack trace on each call.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		// A CloneNotSupportedException from super.clone() is swallowed and null is returned.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.header, 0);
		_os.write(this.optType, 1);
		// Tag 2 is omitted when sessionData is null; optType is always written, yet readFrom still
		// reads it with false.
		if (this.sessionData != null) {
			_os.write(this.sessionData, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		// Only the header read passes true.
		setHeader(_is.read(cache_header, 0, true));
		setOptType(_is.read(this.optType, 1, false));
		setSessionData(_is.readString(2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.optType, "optType");
		_ds.display(this.sessionData, "sessionData");
	}

	public String className() {
		return "wup.AppBindNewMobileResp";
	}

	public String fullClassName() {
		return "com.duowan.wup.AppBindNewMobileResp";
	}
}
