/*
 * Carries a two-field response as a JCE struct: a header under tag 0 and a mobileMask string under
 * tag 1. readFrom passes true for the header and false for the mask, and writeTo skips the mask
 * when it is null.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppBindLoginMobileResp extends JceStruct implements Cloneable {

	/**
	 * Passes the declared defaults, a null header and an empty mask, back through the setters.
	 */
	public AppBindLoginMobileResp() {
		setHeader(header);
		setMobileMask(mobileMask);
	}

	public AppBindLoginMobileResp(ResponseHeader header, String mobileMask) {
		setHeader(header);
		setMobileMask(mobileMask);
	}

	public ResponseHeader header = null;

	public ResponseHeader getHeader() {
		return header;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public String mobileMask = "";

	public String getMobileMask() {
		return mobileMask;
	}

	public void setMobileMask(String mobileMask) {
		this.mobileMask = mobileMask;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		// Equal only for the same runtime class with header and mask both matching under
		// JceUtil.equals.
		AppBindLoginMobileResp that = (AppBindLoginMobileResp) o;
		return (

		JceUtil.equals(header, that.header)
				&& JceUtil.equals((Object) mobileMask, (Object) that.mobileMask));
	}

	// No key fields are defined, so there is no meaningful hash
	@Override
	public int hashCode() {
	// Prints a stack trace on every call and returns 0, so all instances hash alike.
	try{
	throw new Exception ("Need define key first!");
	}catch(Exception ex){
	ex.printStackTrace();
	}
	return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException from super.clone is swallowed, and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(header, 0);
		if (null != mobileMask) {
			_os.write(mobileMask, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The static ResponseHeader prototype is shared by all instances, created on the first
		// decode, and selects the struct overload of read.
		if (null == cache_header) {
			cache_header = new ResponseHeader();
		}
		setHeader(_is.read(cache_header, 0, true));
		setMobileMask(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(mobileMask, "mobileMask");
	}
	public String className() {
		 return "wup.AppBindLoginMobileResp";
	}

	public String fullClassName() {
		 return "com.duowan.wup.AppBindLoginMobileResp";
	}

	static ResponseHeader cache_header;

}
