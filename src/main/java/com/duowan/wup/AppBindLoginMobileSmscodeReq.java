/*
 * Carries a six-field request as a JCE struct, written by writeTo and read by readFrom under tags
 * 0 through 5 in declaration order. Unlike AppBindLoginMobileReq, otp here is a String, so tag 4
 * holds a string. All six fields are written without null checks and read with true. There are no
 * className or fullClassName methods.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppBindLoginMobileSmscodeReq extends JceStruct implements Cloneable {

	/**
	 * Passes the declared defaults back through the setters: null structs, uid 0, and empty otp
	 * and mobile strings.
	 */
	public AppBindLoginMobileSmscodeReq() {
		setHeader(header);
		setProtoInfo(protoInfo);
		setDeviceInfo(deviceInfo);
		setUid(uid);
		setOtp(otp);
		setMobile(mobile);
	}

	public AppBindLoginMobileSmscodeReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String otp, String mobile) {
		setHeader(header);
		setProtoInfo(protoInfo);
		setDeviceInfo(deviceInfo);
		setUid(uid);
		setOtp(otp);
		setMobile(mobile);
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

	public String otp = "";

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public String mobile = "";

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Equal only for the same runtime class with all six fields matching under JceUtil.equals. The
	 * (Object) casts select the Object overload for the two strings.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		AppBindLoginMobileSmscodeReq that = (AppBindLoginMobileSmscodeReq) o;
		return (

		JceUtil.equals(header, that.header) && JceUtil.equals(protoInfo, that.protoInfo) && JceUtil.equals(deviceInfo, that.deviceInfo)
				&& JceUtil.equals(uid, that.uid)
				&& JceUtil.equals((Object) otp, (Object) that.otp)
				&& JceUtil.equals((Object) mobile, (Object) that.mobile)
				);
	}

	// No key fields are defined, so there is no meaningful hash
	@Override
	public int hashCode() {
	// Prints a stack trace on every call and returns 0, so every instance has the same hash.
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
			// A CloneNotSupportedException from super.clone is swallowed, leaving null as the
			// result.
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
		// otp goes to tag 4 as a string here, where AppBindLoginMobileReq writes a byte array
		// under the same tag.
		_os.write(otp, 4);
		_os.write(mobile, 5);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each static prototype is created on the first decode and then reused. Its type chooses
		// the struct overload of read for tags 0 to 2.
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
		setOtp(_is.readString(4, true));
		setMobile(_is.readString(5, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends all six fields, each labelled with its name, through a JceDisplayer built on the
		// same builder and level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(protoInfo, "protoInfo");
		_ds.display(deviceInfo, "deviceInfo");
		_ds.display(uid, "uid");
		_ds.display(otp, "otp");
		_ds.display(mobile, "mobile");
	}

	/**
	 * Static, so one set of prototypes is shared by every instance of this class.
	 */
	static RequestHeader cache_header;
	static ProtoInfo cache_proto;
	static DeviceInfo cache_device;

}
