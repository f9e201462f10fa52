/*
 * Holds four tagged fields as one JCE struct. writeTo encodes them under tags 0 to 3, and readFrom
 * decodes the same tags through the setters. The string at tag 1 is omitted when null. equals and
 * hashCode both cover all four fields in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VipSignInStatusRsp extends JceStruct implements Cloneable {

	public int iStatus = 0;
	public String sMsg = "";
	public int eSignInStatus = 0;
	public int iTime = 0;

	/**
	 * Routes each default through its setter, so any setter logic applies equally to a
	 * default-built instance.
	 */
	public VipSignInStatusRsp() {
		setIStatus(this.iStatus);
		setSMsg(this.sMsg);
		setESignInStatus(this.eSignInStatus);
		setITime(this.iTime);
	}

	public VipSignInStatusRsp(int iStatus, String sMsg, int eSignInStatus, int iTime) {
		setIStatus(iStatus);
		setSMsg(sMsg);
		setESignInStatus(eSignInStatus);
		setITime(iTime);
	}

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public String getSMsg() {
		return sMsg;
	}

	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	public int getESignInStatus() {
		return eSignInStatus;
	}

	public void setESignInStatus(int eSignInStatus) {
		this.eSignInStatus = eSignInStatus;
	}

	public int getITime() {
		return iTime;
	}

	public void setITime(int iTime) {
		this.iTime = iTime;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		// An exact-class test, so even a subclass instance with identical fields is never equal.
		if (o == null || getClass() != o.getClass()) return false;

		VipSignInStatusRsp that = (VipSignInStatusRsp)o;

		return true
		&& JceUtil.equals(iStatus, that.iStatus)
		&& JceUtil.equals((Object) sMsg, (Object) that.sMsg)
		&& JceUtil.equals(eSignInStatus, that.eSignInStatus)
		&& JceUtil.equals(iTime, that.iTime);
	}

	public int hashCode(){
		int[] hashes = new int[4];
		hashes[0] = JceUtil.hashCode(iStatus);
		hashes[1] = JceUtil.hashCode(sMsg);
		hashes[2] = JceUtil.hashCode(eSignInStatus);
		hashes[3] = JceUtil.hashCode(iTime);
		// Arrays.hashCode yields (((31+a)*31+b)*31+c)*31+d for the four field hashes a to d, so a
		// change in any field usually changes the hash.
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iStatus, 0);
		// A null message is skipped, leaving tag 1 absent for the reader.
		if (null != sMsg) {
			_os.write(sMsg, 1);
		}
		_os.write(eSignInStatus, 2);
		_os.write(iTime, 3);
	}

	static int cache_eSignInStatus;
	public void readFrom(JceInputStream _is) {
		// The tags read here must mirror writeTo. Each int passes its current value as the
		// prototype, and false marks the tag optional.
		this.setIStatus(_is.read(iStatus, 0, false));
		this.setSMsg(_is.readString(1, false));
		this.setESignInStatus(_is.read(eSignInStatus, 2, false));
		this.setITime(_is.read(iTime, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iStatus, "iStatus");
		_ds.display(sMsg, "sMsg");
		_ds.display(eSignInStatus, "eSignInStatus");
		_ds.display(iTime, "iTime");
	}

	public String className() {
		return "Show.VipSignInStatusRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.VipSignInStatusRsp";
	}

}
