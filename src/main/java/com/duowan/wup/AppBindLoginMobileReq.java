/*
 * Carries a nine-field request as a JCE struct. writeTo writes the fields under tags 0 through 8
 * in declaration order, and readFrom reads them back under the same tags. equals compares all nine
 * fields, and display prints each one with its name. The static cache_ objects are created lazily
 * on the first decode and are shared by every instance.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppBindLoginMobileReq extends JceStruct implements Cloneable {

	/**
	 * Passes each field's initial value back through its setter, so a new instance keeps the
	 * declared defaults: null structs and otp, uid 0, and empty strings.
	 */
	public AppBindLoginMobileReq() {
		setHeader(header);
		setProtoInfo(protoInfo);
		setDeviceInfo(deviceInfo);
		setUid(uid);
		setOtp(otp);
		setMobile(mobile);
		setSmscode(smscode);
		setSha1Psw(sha1Psw);
		setSessionData(sessionData);
	}

	public AppBindLoginMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, byte[] otp, String mobile, String smscode, String sha1Psw, String sessionData) {
		setHeader(header);
		setProtoInfo(protoInfo);
		setDeviceInfo(deviceInfo);
		setUid(uid);
		setOtp(otp);
		setMobile(mobile);
		setSmscode(smscode);
		setSha1Psw(sha1Psw);
		setSessionData(sessionData);
	}

	public RequestHeader header = null;

	public RequestHeader getHeader() {
		return header;
	}

	public void setHeader(RequestHeader header) {
		this.header = header;
	}

	public ProtoInfo protoInfo = null;

	public ProtoInfo getProtoInfo() {
		return protoInfo;
	}

	public void setProtoInfo(ProtoInfo protoInfo) {
		this.protoInfo = protoInfo;
	}

	public DeviceInfo deviceInfo = null;

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public long uid = 0L;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public byte[] otp = null;

	public byte[] getOtp() {
		return otp;
	}

	public void setOtp(byte[] otp) {
		this.otp = otp;
	}

	public String mobile = "";

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String smscode = "";

	public String getSmscode() {
		return smscode;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	public String sha1Psw = "";

	public String getSha1Psw() {
		return sha1Psw;
	}

	public void setSha1Psw(String sha1Psw) {
		this.sha1Psw = sha1Psw;
	}

	public String sessionData = "";

	public String getSessionData() {
		return sessionData;
	}

	public void setSessionData(String sessionData) {
		this.sessionData = sessionData;
	}

	/**
	 * Two objects are equal only if they have the same runtime class and all nine fields match
	 * under JceUtil.equals. The (Object) casts select the Object overload for the array and string
	 * fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		AppBindLoginMobileReq that = (AppBindLoginMobileReq) o;
		return (

		JceUtil.equals(header, that.header) && JceUtil.equals(protoInfo, that.protoInfo) && JceUtil.equals(deviceInfo, that.deviceInfo)
				&& JceUtil.equals(uid, that.uid)
				&& JceUtil.equals((Object) otp, (Object) that.otp)
				&& JceUtil.equals((Object) mobile, (Object) that.mobile)
				&& JceUtil.equals((Object) smscode, (Object) that.smscode)
				&& JceUtil.equals((Object) sha1Psw, (Object) that.sha1Psw)
				&& JceUtil.equals((Object) sessionData, (Object) that.sessionData)
				);
	}

	// No key fields are defined, so there is no meaningful hash
	@Override
	public int hashCode() {
	// Throwing and catching the exception prints a stack trace on every call. The method then
	// returns 0, so all instances share one hash value.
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
			// If super.clone throws CloneNotSupportedException, the exception is swallowed and
			// null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(header, 0);
		_os.write(protoInfo, 1);
		_os.write(deviceInfo, 2);
		_os.write(uid, 3);
		// Only otp can be left out. readFrom matches this by reading tag 4 with false, while every
		// other tag is read with true.
		if (null != otp) {
			_os.write(otp, 4);
		}
		_os.write(mobile, 5);
		_os.write(smscode, 6);
		_os.write(sha1Psw, 7);
		_os.write(sessionData, 8);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The static prototype is created on first use and reused by later decodes. Its type
		// selects the struct overload of read for tag 0.
		if (null == cache_header) {
			cache_header = new RequestHeader();
		}
		setHeader(_is.read(cache_header, 0, true));
		if (null == cache_proto) {
			cache_proto = new ProtoInfo();
		}
		setProtoInfo(_is.read(cache_proto, 1, true));
		if (null == cache_device) {
			cache_device = new DeviceInfo();
		}
		setDeviceInfo(_is.read(cache_device, 2, true));
		// Passing the current uid selects the long overload of read for tag 3.
		setUid(_is.read(uid, 3, true));
		// The one-byte zero array exists so that the byte[] overload of read is chosen for tag 4.
		// It is built once and shared by all instances.
		if (null == cache_otp) {
			cache_otp = new byte[1];
			cache_otp[0] = (byte) 0;
		}
		setOtp(_is.read(cache_otp, 4, false));
		setMobile(_is.readString(5, true));
		setSmscode(_is.readString(6, true));
		setSha1Psw(_is.readString(7, true));
		setSessionData(_is.readString(8, true));
	}

	/**
	 * Appends all nine fields, each labelled with its name, through a JceDisplayer built on the
	 * same builder and level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(protoInfo, "protoInfo");
		_ds.display(deviceInfo, "deviceInfo");
		_ds.display(uid, "uid");
		_ds.display(otp, "otp");
		_ds.display(mobile, "mobile");
		_ds.display(smscode, "smscode");
		_ds.display(sha1Psw, "sha1Psw");
		_ds.display(sessionData, "sessionData");
	}
	public String className() {
		 return "wup.AppBindLoginMobileReq";
	}

	public String fullClassName() {
		 return "com.duowan.wup.AppBindLoginMobileReq";
	}

	/**
	 * These are static and shared across all instances. Each is assigned by a readFrom call that
	 * finds it still null.
	 */
	static RequestHeader cache_header;
	static ProtoInfo cache_proto;
	static DeviceInfo cache_device;
	static byte[] cache_otp;

}
