/*
 * Carries a request for binding a new mobile number: a header, protocol and device info that may
 * be null, a uid, the new number, an SMS code and session data. It converts that data to and from
 * the JCE tagged stream. writeTo and readFrom must give each field the same tag, from 0 for header
 * to 6 for sessionData. The three static cache_ objects are shared by every instance.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppBindNewMobileReq extends JceStruct implements Cloneable {
	public RequestHeader header = null;

	/**
	 * Created on the first readFrom call and reused by every later readFrom on any instance; it is
	 * only handed to read, and the header field gets whatever read returns.
	 */
	static RequestHeader cache_header;

	public ProtoInfo protoInfo = null;

	static ProtoInfo cache_proto;

	public DeviceInfo deviceInfo = null;

	static DeviceInfo cache_device;

	public long uid = 0L;

	public String newmobile = "";

	public String smscode = "";

	public String sessionData = "";

	/**
	 * Each setter receives the field's own initializer, so a new instance has header, protoInfo
	 * and deviceInfo null, uid 0 and the three strings empty.
	 */
	public AppBindNewMobileReq() {
		setHeader(this.header);
		setProtoInfo(this.protoInfo);
		setDeviceInfo(this.deviceInfo);
		setUid(this.uid);
		setNewmobile(this.newmobile);
		setSmscode(this.smscode);
		setSessionData(this.sessionData);
	}

	public AppBindNewMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String newmobile, String smscode, String sessionData) {
		setHeader(header);
		setProtoInfo(protoInfo);
		setDeviceInfo(deviceInfo);
		setUid(uid);
		setNewmobile(newmobile);
		setSmscode(smscode);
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

	public String getNewmobile() {
		return this.newmobile;
	}

	public void setNewmobile(String newmobile) {
		this.newmobile = newmobile;
	}

	public String getSmscode() {
		return this.smscode;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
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
		AppBindNewMobileReq other = (AppBindNewMobileReq) o;

		// The (Object) casts send the strings through JceUtil's Object overload, while uid goes
		// through its long overload.
		return (JceUtil.equals(this.header, other.header)) && (JceUtil.equals(this.protoInfo, other.protoInfo)) && (JceUtil.equals(this.deviceInfo, other.deviceInfo)) && (JceUtil.equals(this.uid, other.uid)) && (JceUtil.equals((Object) this.newmobile, (Object) other.newmobile)) && (JceUtil.equals((Object) this.smscode, (Object) other.smscode)) && (JceUtil.equals((Object) this.sessionData, (Object) other.sessionData));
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
		// If super.clone() throws CloneNotSupportedException, the exception is swallowed and null
		// is returned.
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
		// protoInfo and deviceInfo are skipped when null, so tags 1 and 2 can be absent from the
		// stream; the other five fields are always written.
		if (this.protoInfo != null) {
			_os.write(this.protoInfo, 1);
		}
		if (this.deviceInfo != null) {
			_os.write(this.deviceInfo, 2);
		}
		_os.write(this.uid, 3);
		_os.write(this.newmobile, 4);
		_os.write(this.smscode, 5);
		_os.write(this.sessionData, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		// The third argument is true for header, uid and the strings but false for protoInfo and
		// deviceInfo, matching what writeTo may omit.
		setHeader(_is.read(cache_header, 0, true));
		if (cache_proto == null) {
			cache_proto = new ProtoInfo();
		}
		setProtoInfo(_is.read(cache_proto, 1, false));
		if (cache_device == null) {
			cache_device = new DeviceInfo();
		}
		setDeviceInfo(_is.read(cache_device, 2, false));
		// The current uid value is passed along with tag 3.
		setUid(_is.read(this.uid, 3, true));
		setNewmobile(_is.readString(4, true));
		setSmscode(_is.readString(5, true));
		setSessionData(_is.readString(6, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends each field under its name to _os, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.uid, "uid");
		_ds.display(this.newmobile, "newmobile");
		_ds.display(this.smscode, "smscode");
		_ds.display(this.sessionData, "sessionData");
	}

	public String className() {
		return "wup.AppBindNewMobileReq";
	}

	public String fullClassName() {
		return "com.duowan.wup.AppBindNewMobileReq";
	}
}
