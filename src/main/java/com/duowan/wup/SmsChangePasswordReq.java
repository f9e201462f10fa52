/*
 * Holds an SMS-confirmed password change request and moves it through the JCE tagged format using
 * tags 0 to 8 in field order. Header and uid are written unconditionally and read with the
 * required flag set. protoInfo, deviceInfo, the four strings and the cred byte array are written
 * only when non-null and read with the flag cleared. Both constructors and readFrom assign every
 * field through its setter. The static cache_ fields are shared by all instances as prototypes for
 * decoding the nested structs and the byte array.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SmsChangePasswordReq extends JceStruct implements Cloneable {

	/**
	 * Created on the first readFrom and reused by every later read across all instances.
	 */
	static RequestHeader cache_header;

	/**
	 * 请求包头
	 */
	public RequestHeader header = null;

	static ProtoInfo cache_protoInfo;

	/**
	 * 协议信息
	 */
	public ProtoInfo protoInfo = null;

	static DeviceInfo cache_deviceInfo;

	/**
	 * 设备信息
	 */
	public DeviceInfo deviceInfo = null;

	/**
	 * 修改的用户帐号
	 */
	public long uid = 0L;

	/**
	 * 新密码
	 */
	public String newPassword = "";

	/**
	 * 短信验证码
	 */
	public String smsCode = "";

	/**
	 * 非必选
	 */
	public String sessionData = "";

	static byte[] cache_cred;

	/**
	 * cred
	 */
	public byte[] cred = null;

	/**
	 * 业务token
	 */
	public String biztoken = "";

	/**
	 * Passes each field's initial value back to its setter, so the object keeps the same defaults:
	 * null header, protoInfo, deviceInfo and cred, uid 0, and empty strings.
	 */
	public SmsChangePasswordReq() {
		setHeader(this.header);
		setProtoInfo(this.protoInfo);
		setDeviceInfo(this.deviceInfo);
		setUid(this.uid);
		setNewPassword(this.newPassword);
		setSmsCode(this.smsCode);
		setSessionData(this.sessionData);
		setCred(this.cred);
		setBiztoken(this.biztoken);
	}

	/**
	 * Assigns every argument through its setter without checks; nulls are kept, and writeTo later
	 * skips them for every field except header.
	 */
	public SmsChangePasswordReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String newPassword, String smsCode, String sessionData, byte[] cred, String biztoken) {
		setHeader(header);
		setProtoInfo(protoInfo);
		setDeviceInfo(deviceInfo);
		setUid(uid);
		setNewPassword(newPassword);
		setSmsCode(smsCode);
		setSessionData(sessionData);
		setCred(cred);
		setBiztoken(biztoken);
	}

	public RequestHeader getHeader() {
		return header;
	}

	/**
	 * A plain assignment; readFrom and both constructors go through it, so any check added here
	 * also applies to decoded data.
	 */
	public void setHeader(RequestHeader header) {
		this.header = header;
	}

	public ProtoInfo getProtoInfo() {
		return protoInfo;
	}

	public void setProtoInfo(ProtoInfo protoInfo) {
		this.protoInfo = protoInfo;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getSmsCode() {
		return smsCode;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}

	public String getSessionData() {
		return sessionData;
	}

	public void setSessionData(String sessionData) {
		this.sessionData = sessionData;
	}

	public byte[] getCred() {
		return cred;
	}

	/**
	 * Stores the array reference itself, with no copy, so later changes to the caller's array show
	 * through cred.
	 */
	public void setCred(byte[] cred) {
		this.cred = cred;
	}

	public String getBiztoken() {
		return biztoken;
	}

	public void setBiztoken( String biztoken ) {
		this.biztoken = biztoken;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}
		SmsChangePasswordReq t = (SmsChangePasswordReq) obj;
		// cred is compared through JceUtil.equals, the same call used for the other object fields,
		// rather than with Arrays.equals.
		return (JceUtil.equals(header, t.header) && JceUtil.equals(protoInfo, t.protoInfo) && JceUtil.equals(deviceInfo, t.deviceInfo) && JceUtil.equals(uid, t.uid) && JceUtil.equals((Object) newPassword, (Object) t.newPassword) && JceUtil.equals((Object) smsCode, (Object) t.smsCode) && JceUtil
				.equals((Object) sessionData, (Object) t.sessionData) && JceUtil.equals((Object) cred, (Object) t.cred) && JceUtil.equals((Object) biztoken, (Object) t.biztoken) );
	}

	/**
	 * Prints a stack trace and returns 0 on every call, which gives all instances the same hash.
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

	/**
	 * Returns super.clone's result, or null if that call throws CloneNotSupportedException.
	 */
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
		if (null != protoInfo) {
			_os.write(protoInfo, 1);
		}
		if (null != deviceInfo) {
			_os.write(deviceInfo, 2);
		}
		// uid is a primitive long and is always written, as 0 when unset.
		_os.write(uid, 3);
		if (null != newPassword) {
			_os.write(newPassword, 4);
		}
		if (null != smsCode) {
			_os.write(smsCode, 5);
		}
		if (null != sessionData) {
			_os.write(sessionData, 6);
		}
		// cred goes out at tag 7 only when non-null; readFrom reads that tag with the flag
		// cleared.
		if (null != cred) {
			_os.write(cred, 7);
		}
		if ( null != biztoken ) {
			_os.write( biztoken,8 );
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if ( null == cache_header ) {
			cache_header = new RequestHeader();
		}
		setHeader((RequestHeader) _is.read((JceStruct) cache_header, 0, true));
		if ( null == cache_protoInfo ) {
			cache_protoInfo = new ProtoInfo();
		}
		setProtoInfo((ProtoInfo) _is.read((JceStruct) cache_protoInfo, 1, false));
		if ( null == cache_deviceInfo ) {
			cache_deviceInfo = new DeviceInfo();
		}
		setDeviceInfo((DeviceInfo) _is.read((JceStruct) cache_deviceInfo, 2, false));

		// Passing the current uid picks the long overload of read, and the required flag matches
		// the unconditional write of tag 3.
		setUid(_is.read(uid, 3, true));
		setNewPassword(_is.readString(4, false));
		setSmsCode(_is.readString(5, false));
		setSessionData(_is.readString(6, false));
		// The one-byte array gives the tag 7 read a byte[] sample; it is created only once and
		// then shared.
		if ( null == cache_cred ) {
			cache_cred = (new byte[] { 0 });
		}
		setCred(_is.read(cache_cred, 7, false));
		// biztoken at tag 8 is read last, after every lower tag, in the same order that writeTo
		// emits them.
		setBiztoken(_is.readString( 8, false ));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends all nine fields by name, in tag order, at the given indent level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(protoInfo, "protoInfo");
		_ds.display(deviceInfo, "deviceInfo");
		_ds.display(uid, "uid");
		_ds.display(newPassword, "newPassword");
		_ds.display(smsCode, "smsCode");
		_ds.display(sessionData, "sessionData");
		_ds.display(cred, "cred");
		_ds.display(biztoken, "biztoken");
	}

}
