/*
 * A response with a token string, a long stream key and a channel name, serialized with Jce under
 * tags 0, 1 and 2. The two strings are written only when they are non-null, while the long is
 * written on every call. readFrom reads each tag as optional, using readString for the strings and
 * the current value as the default for the long. No static sample is needed because no field is a
 * struct or container.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTokenRsp extends JceStruct implements Cloneable {
	/**
	 * Both string fields start empty rather than null, so a response built by default writes all
	 * three tags.
	 */
	public String sToken = "";
	public long iStreamKey = 0;
	public String sChannelName = "";

	public GetTokenRsp() {
		setSToken(this.sToken);
		setIStreamKey(this.iStreamKey);
		setSChannelName(this.sChannelName);
	}

	public GetTokenRsp(String sToken, long iStreamKey, String sChannelName) {
		setSToken(sToken);
		setIStreamKey(iStreamKey);
		setSChannelName(sChannelName);
	}

	public String getSToken() {
		return this.sToken;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	public long getIStreamKey() {
		return this.iStreamKey;
	}

	public void setIStreamKey(long iStreamKey) {
		this.iStreamKey = iStreamKey;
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
		GetTokenRsp that = (GetTokenRsp) o;
		if (!JceUtil.equals((Object) this.sToken, (Object) that.sToken))
			return false;
		if (!JceUtil.equals(this.iStreamKey, that.iStreamKey))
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
		if (this.sToken != null) {
			_os.write(this.sToken, 0);
		}
		// Written on every call, so a key of 0 is still sent under tag 1 rather than omitted.
		_os.write(this.iStreamKey, 1);
		if (this.sChannelName != null) {
			_os.write(this.sChannelName, 2);
		}
	}

	/**
	 * Reads the tags 0, 1 and 2 in the same order that writeTo emits them.
	 */
	public void readFrom(JceInputStream _is) {
		setSToken(_is.readString(0, false));

		// iStreamKey is passed as the default, so the old value is kept when tag 1 is missing.
		setIStreamKey(_is.read(this.iStreamKey, 1, false));

		setSChannelName(_is.readString(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sToken, "sToken");
		_ds.display(this.iStreamKey, "iStreamKey");
		_ds.display(this.sChannelName, "sChannelName");
	}

	public String className() {
		return "Show.GetTokenRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetTokenRsp";
	}
}
