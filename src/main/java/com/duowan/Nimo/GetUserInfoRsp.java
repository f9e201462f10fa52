/*
 * Carries the reply to a user-info request as a Jce struct: a return code and an optional
 * UserInfo. iCode sits at tag 0 and tUserInfo at tag 1 in both writeTo and readFrom, so their tag
 * numbers must match.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
* 获取用户信息
*/
public final class GetUserInfoRsp extends JceStruct implements Cloneable {

	public int iCode = 0;	//返回码
	public UserInfo tUserInfo = null;	//用户信息

	public GetUserInfoRsp() {
		this.setICode(this.iCode);
		this.setTUserInfo(this.tUserInfo);
	}
	public GetUserInfoRsp(int iCode, UserInfo tUserInfo) {
		this.setICode(iCode);
		this.setTUserInfo(tUserInfo);
	}
	public int getICode() {
		return iCode;
	}
	public void setICode(int iCode) {
		this.iCode = iCode;
	}
	public UserInfo getTUserInfo() {
		return tUserInfo;
	}
	public void setTUserInfo(UserInfo tUserInfo) {
		this.tUserInfo = tUserInfo;
	}
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetUserInfoRsp t = (GetUserInfoRsp) o;
		return (JceUtil.equals(this.iCode, t.iCode)
				&& JceUtil.equals(this.tUserInfo, t.tUserInfo));
	}
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		// When tUserInfo is null only the code is written, so a reader finds no tag 1.
		if (null != this.tUserInfo) {
			_os.write(this.tUserInfo, 1);
		}
	}
	static UserInfo cache_tUserInfo = null;

	public void readFrom(JceInputStream _is) {
		// The current iCode is the fallback if tag 0 is absent, so a missing code keeps whatever
		// value the object already held.
		this.setICode(_is.read(this.iCode, 0, false));
		// This static sample is built on the first read and shared by all instances; it tells the
		// reader which struct to decode at tag 1.
		if (null == cache_tUserInfo) {
			cache_tUserInfo = new UserInfo();
		}
		this.setTUserInfo(_is.read(cache_tUserInfo, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iCode, "iCode");
		_ds.display(this.tUserInfo, "tUserInfo");
	}
	public String className() {
		return "Nimo.GetUserInfoRsp";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.GetUserInfoRsp";
	}
}
