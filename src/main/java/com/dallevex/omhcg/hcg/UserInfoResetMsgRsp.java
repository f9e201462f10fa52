/*
 * Returns a list of UserInfoResetNotice records as a JCE response, with the list under tag 0.
 * writeTo skips the list when it is null. readFrom decodes it using a static one-element list
 * whose single entry shows the stream the element type. equals and display both work on the list
 * as a whole.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserInfoResetMsgRsp extends JceStruct implements Cloneable{

	/**
	 * Shared by all instances and filled once in the static block below with a default
	 * UserInfoResetNotice, which serves as the element template for decoding.
	 */
	static ArrayList<UserInfoResetNotice> cache_userInfoResetMsgs = new ArrayList<UserInfoResetNotice>();
	static {
		UserInfoResetNotice _tmp_userInfoResetMsgs = new UserInfoResetNotice();
        cache_userInfoResetMsgs.add(_tmp_userInfoResetMsgs);
	}

	/**
	 * 用户重置信息列表
	 */
	public ArrayList<UserInfoResetNotice> userInfoResetMsgs = null;

	public UserInfoResetMsgRsp() {
	}

	public UserInfoResetMsgRsp(ArrayList<UserInfoResetNotice> userInfoResetMsgs) {
		this.userInfoResetMsgs = userInfoResetMsgs;
	}

	public ArrayList<UserInfoResetNotice> getUserInfoResetMsgs() {
		return userInfoResetMsgs;
	}

	public void setUserInfoResetMsgs(ArrayList<UserInfoResetNotice> userInfoResetMsgs) {
		this.userInfoResetMsgs = userInfoResetMsgs;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		UserInfoResetMsgRsp t = (UserInfoResetMsgRsp) o;
		return (
				JceUtil.equals(userInfoResetMsgs, t.userInfoResetMsgs));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();

		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();

		} catch (CloneNotSupportedException e) {}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// Only null is skipped: an empty list is still written under tag 0, so the reader can tell
		// an empty list from an absent one.
		if (null != userInfoResetMsgs) {
			os.write(userInfoResetMsgs, 0);
		}
	}


	@Override
	public void readFrom(JceInputStream is) {
		// The untyped read returns Object, hence the cast back to the list type. Because required
		// is false, a missing tag is not treated as an error by this call.
		this.userInfoResetMsgs = (ArrayList<UserInfoResetNotice>) is.read((Object) cache_userInfoResetMsgs, 0, false);
	}
	

	@Override
	public void display(StringBuilder sb, int l) {
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.userInfoResetMsgs, "userInfoResetMsgs");
	}

	public String className() {
		return "hcg.UserInfoResetMsgRsp";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserInfoResetMsgRsp";
	}
}
