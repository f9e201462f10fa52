/*
 * Carries a credential login request: a header, protocol and device info, a uid, a byte-array
 * credential, a list of appid strings and a needCookie flag. It converts that data to and from the
 * JCE tagged stream with tags 0 to 6. The fields are public and assigned directly rather than
 * through setters. readFrom overwrites them in tag order using static cache_ objects shared by all
 * instances.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppCredentialLoginReq extends JceStruct implements Cloneable {
	public RequestHeader header = null;

	static RequestHeader cache_header;

	public ProtoInfo protoInfo = null;

	static ProtoInfo cache_protoInfo;

	public DeviceInfo deviceInfo = null;

	static DeviceInfo cache_deviceInfo;

	public long uid = 0L;

	public byte[] credential = null;

	static byte[] cache_credential;

	public ArrayList<String> bizAppids = null;

	static ArrayList<String> cache_bizAppids;

	/**
	 * Defaults to true. It is written as tag 6 every time, and readFrom passes its current value
	 * when reading.
	 */
	public boolean needCookie = true;

	/**
	 * Keeps the initializers: object fields, credential and bizAppids null, uid 0, needCookie
	 * true.
	 */
	public AppCredentialLoginReq() {
	}

	/**
	 * Stores the given references as they are, including the credential array and the list.
	 */
	public AppCredentialLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, byte[] credential, ArrayList<String> bizAppids, boolean needCookie) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.uid = uid;
		this.credential = credential;
		this.bizAppids = bizAppids;
		this.needCookie = needCookie;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppCredentialLoginReq other = (AppCredentialLoginReq) o;

		return (JceUtil.equals(this.header, other.header)) && (JceUtil.equals(this.protoInfo, other.protoInfo)) && (JceUtil.equals(this.deviceInfo, other.deviceInfo)) && (JceUtil.equals(this.uid, other.uid)) && (JceUtil.equals((Object) this.credential, (Object) other.credential)) && (JceUtil.equals((Object) this.bizAppids, (Object) other.bizAppids)) && (JceUtil.equals(this.needCookie, other.needCookie));
	}

	@Override
	public int hashCode() {
		// Every instance hashes to 0; the exception only causes a printed stack trace per call.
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
		// protoInfo and deviceInfo are written even when null; of all fields only bizAppids is
		// skipped when null.
		_os.write(this.protoInfo, 1);
		_os.write(this.deviceInfo, 2);
		_os.write(this.uid, 3);
		_os.write(this.credential, 4);
		if (this.bizAppids != null) {
			_os.write(this.bizAppids, 5);
		}
		_os.write(this.needCookie, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		this.header = _is.read(cache_header, 0, true);
		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		// protoInfo, deviceInfo and credential are read with true here, while bizAppids and
		// needCookie use false.
		this.protoInfo = _is.read(cache_protoInfo, 1, true);
		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = _is.read(cache_deviceInfo, 2, true);
		this.uid = _is.read(this.uid, 3, true);

		if (cache_credential == null) {
			// A one-element array made on the first readFrom and passed to read with tag 4 on
			// every later call.
			cache_credential = new byte[1];
			cache_credential[0] = 0;
		}
		this.credential = _is.read(cache_credential, 4, true);

		if (cache_bizAppids == null) {
			// A one-element list made once and passed to read for tag 5; the result is cast to a
			// raw ArrayList before assignment.
			cache_bizAppids = new ArrayList<>();
			cache_bizAppids.add("");
		}
		this.bizAppids = ((ArrayList) _is.read((Object) cache_bizAppids, 5, false));

		this.needCookie = _is.read(this.needCookie, 6, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.uid, "uid");
		_ds.display(this.credential, "credential");
		_ds.display(this.bizAppids, "bizAppids");
		_ds.display(this.needCookie, "needCookie");
	}
}
