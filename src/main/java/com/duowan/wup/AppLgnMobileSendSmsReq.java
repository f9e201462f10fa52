/*
 * Carries a request to send a login SMS: a header, protocol and device info, a mobile number, an
 * auth code, byte-array session data, and two integers, codeDigit and deliverType. It converts
 * that data to and from the JCE tagged stream. writeTo and readFrom must match tags 0 to 7 in that
 * field order. readFrom assigns fields directly and shares the static cache_ objects with every
 * other instance.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppLgnMobileSendSmsReq extends JceStruct implements Cloneable {
	public RequestHeader header = null;

	static RequestHeader cache_header;

	public ProtoInfo protoInfo = null;

	static ProtoInfo cache_protoInfo;

	public DeviceInfo deviceInfo = null;

	static DeviceInfo cache_deviceInfo;

	public String mobile = "";

	public String authCode = "";

	/**
	 * Null by default, in which case writeTo leaves out tag 5.
	 */
	public byte[] sessionData = null;

	static byte[] cache_sessionData;

	public int codeDigit = 0;

	public int deliverType = 0;

	/**
	 * Keeps the initializers: object fields and sessionData null, mobile and authCode empty,
	 * codeDigit and deliverType 0.
	 */
	public AppLgnMobileSendSmsReq() {
	}

	public AppLgnMobileSendSmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String authCode, byte[] sessionData, int codeDigit, int deliverType) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.mobile = mobile;
		this.authCode = authCode;
		this.sessionData = sessionData;
		this.codeDigit = codeDigit;
		this.deliverType = deliverType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppLgnMobileSendSmsReq other = (AppLgnMobileSendSmsReq) o;

		return (JceUtil.equals(this.header, other.header)) && (JceUtil.equals(this.protoInfo, other.protoInfo)) && (JceUtil.equals(this.deviceInfo, other.deviceInfo)) && (JceUtil.equals((Object) this.mobile, (Object) other.mobile)) && (JceUtil.equals((Object) this.authCode, (Object) other.authCode)) && (JceUtil.equals((Object) this.sessionData, (Object) other.sessionData)) && (JceUtil.equals(this.codeDigit, other.codeDigit)) && (JceUtil.equals(this.deliverType, other.deliverType));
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
		_os.write(this.protoInfo, 1);
		_os.write(this.deviceInfo, 2);
		_os.write(this.mobile, 3);
		// authCode and sessionData are skipped when null; codeDigit and deliverType are always
		// written as tags 6 and 7.
		if (this.authCode != null) {
			_os.write(this.authCode, 4);
		}
		if (this.sessionData != null) {
			_os.write(this.sessionData, 5);
		}
		_os.write(this.codeDigit, 6);
		_os.write(this.deliverType, 7);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		// Tags 0 to 3 are read with true; authCode, sessionData, codeDigit and deliverType use
		// false.
		this.header = _is.read(cache_header, 0, true);
		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		this.protoInfo = _is.read(cache_protoInfo, 1, true);
		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = _is.read(cache_deviceInfo, 2, true);
		this.mobile = _is.readString(3, true);
		this.authCode = _is.readString(4, false);

		if (cache_sessionData == null) {
			// A one-element array created on the first readFrom and reused by every later call for
			// tag 5.
			cache_sessionData = new byte[1];
			cache_sessionData[0] = 0;
		}
		this.sessionData = _is.read(cache_sessionData, 5, false);
		// The current codeDigit and deliverType values are passed along with their tags.
		this.codeDigit = _is.read(this.codeDigit, 6, false);
		this.deliverType = _is.read(this.deliverType, 7, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends all eight fields under their names to _os, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.mobile, "mobile");
		_ds.display(this.authCode, "authCode");
		_ds.display(this.sessionData, "sessionData");
		_ds.display(this.codeDigit, "codeDigit");
		_ds.display(this.deliverType, "deliverType");
	}

	public String className() {
		return "wup.AppLgnMobileSendSmsReq";
	}

	public String fullClassName() {
		return "com.duowan.wup.AppLgnMobileSendSmsReq";
	}
}
