/*
 * A request made of a UserId and a channel-name string, carried in Jce format under tags 0 and 1.
 * writeTo omits either field when it is null, and readFrom marks neither as required. The UserId
 * is decoded through a static sample created on the first read. The string uses the stream's
 * dedicated readString.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTokenReq extends JceStruct implements Cloneable {
	public UserId sUser = null;
	/**
	 * Starts as the empty string rather than null, so by default tag 1 is written, holding an
	 * empty string.
	 */
	public String sChannelName = "";

	public GetTokenReq() {
		setSUser(this.sUser);
		setSChannelName(this.sChannelName);
	}

	public GetTokenReq(UserId sUser, String sChannelName) {
		setSUser(sUser);
		setSChannelName(sChannelName);
	}

	public UserId getSUser() {
		return this.sUser;
	}

	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}

	public String getSChannelName() {
		return this.sChannelName;
	}

	public void setSChannelName(String sChannelName) {
		this.sChannelName = sChannelName;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetTokenReq that = (GetTokenReq) o;
		if (!JceUtil.equals(this.sUser, that.sUser))
			return false;
		if (!JceUtil.equals((Object) this.sChannelName, (Object) that.sChannelName))
			return false;

		return true;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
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
		if (this.sUser != null) {
			_os.write(this.sUser, 0);
		}
		// Guards against a null set through the setter, in which case only the user, if any, goes
		// out.
		if (this.sChannelName != null) {
			_os.write(this.sChannelName, 1);
		}
	}

	/**
	 * Shared by all instances and created once, it marks tag 0 as a UserId for the stream.
	 */
	static UserId cache_sUser;

	public void readFrom(JceInputStream _is) {
		if (cache_sUser == null) {
			cache_sUser = new UserId();
		}

		setSUser(_is.read(cache_sUser, 0, false));

		// The channel name is replaced with whatever readString returns for tag 1. Unlike the long
		// reads in sibling classes, no current value is passed as a fallback.
		setSChannelName(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sUser, "sUser");
		_ds.display(this.sChannelName, "sChannelName");
	}

	public String className() {
		return "Show.GetTokenReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetTokenReq";
	}
}
