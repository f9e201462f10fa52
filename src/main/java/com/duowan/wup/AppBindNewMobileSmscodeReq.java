/*
 * Carries a request for an SMS code to bind a mobile number: a header, protocol and device info
 * that may be null, a uid, the number and session data. It converts that data to and from the JCE
 * tagged stream. writeTo and readFrom must agree on tags 0 through 5, from header to sessionData.
 * The static cache_ objects are shared by every instance.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppBindNewMobileSmscodeReq extends JceStruct implements Cloneable {
	public RequestHeader header = null;

	/**
	 * Created on the first readFrom and reused afterwards by every instance; it is only passed to
	 * read, and the header field takes what read returns.
	 */
	static RequestHeader cache_header;

	public ProtoInfo protoInfo = null;

	static ProtoInfo cache_proto;

	public DeviceInfo deviceInfo = null;

	static DeviceInfo cache_device;

	public long uid = 0L;

	public String mobile = "";

	public String sessionData = "";

	/**
	 * Setters receive the initializers: the object fields stay null, uid 0, and mobile and
	 * sessionData empty.
	 */
	public AppBindNewMobileSmscodeReq() {
		setHeader(this.header);
		setProtoInfo(this.protoInfo);
		setDeviceInfo(this.deviceInfo);
		setUid(this.uid);
		setMobile(this.mobile);
		setSessionData(this.sessionData);
	}

	public AppBindNewMobileSmscodeReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String mobile, String sessionData) {
		setHeader(header);
		setProtoInfo(protoInfo);
		setDeviceInfo(deviceInfo);
		setUid(uid);
		setMobile(mobile);
		setSessionData(sessionData);
	}

	public RequestHeader getHeader() {
		return this.header;
	}

	public void setHeader(RequestHeader header) {
		this.header = header;
	}

	public ProtoInfo getProtoInfo() {
		return this.protoInfo;
	}

	public void setProtoInfo(ProtoInfo protoInfo) {
		this.protoInfo = protoInfo;
	}

	public DeviceInfo getDeviceInfo() {
		return this.deviceInfo;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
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
		AppBindNewMobileSmscodeReq other = (AppBindNewMobileSmscodeReq) o;

		// The Object casts route the strings through JceUtil's Object overload.
		return (JceUtil.equals(this.header, other.header)) && (JceUtil.equals(this.protoInfo, other.protoInfo)) && (JceUtil.equals(this.deviceInfo, other.deviceInfo)) && (JceUtil.equals(this.uid, other.uid)) && (JceUtil.equals((Object) this.mobile, (Object) other.mobile)) && (JceUtil.equals((Object) this.sessionData, (Object) other.sessionData));
	}

	@Override
	public int hashCode() {
		// Every instance hashes to 0; the exception is thrown and caught only so each call prints
		// a stack trace.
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
		// Tags 1 and 2 are left out when protoInfo or deviceInfo is null; uid, mobile and
		// sessionData are always written.
		if (this.protoInfo != null) {
			_os.write(this.protoInfo, 1);
		}
		if (this.deviceInfo != null) {
			_os.write(this.deviceInfo, 2);
		}
		_os.write(this.uid, 3);
		_os.write(this.mobile, 4);
		_os.write(this.sessionData, 5);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		// header, uid, mobile and sessionData are read with true, protoInfo and deviceInfo with
		// false, matching writeTo's null checks.
		setHeader(_is.read(cache_header, 0, true));
		if (cache_proto == null) {
			cache_proto = new ProtoInfo();
		}
		setProtoInfo(_is.read(cache_proto, 1, false));
		if (cache_device == null) {
			cache_device = new DeviceInfo();
		}
		setDeviceInfo(_is.read(cache_device, 2, false));
		setUid(_is.read(this.uid, 3, true));
		setMobile(_is.readString(4, true));
		setSessionData(_is.readString(5, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends each field under its name to _os, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.uid, "uid");
		_ds.display(this.mobile, "mobile");
		_ds.display(this.sessionData, "sessionData");
	}

	public String className() {
		return "wup.AppBindNewMobileSmscodeReq";
	}

	public String fullClassName() {
		return "com.duowan.wup.AppBindNewMobileSmscodeReq";
	}
}
