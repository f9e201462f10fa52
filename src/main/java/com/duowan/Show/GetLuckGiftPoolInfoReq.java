/*
 * Request carrying a UserId and a list of integer gift ids as JCE tags 0 and 1. Either field may
 * be null: writeTo leaves a null field out entirely, and readFrom treats both tags as optional.
 * Decoding relies on two static templates, a blank UserId and a one-element integer list, which
 * are created on first use and shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLuckGiftPoolInfoReq extends JceStruct implements Cloneable {

	public UserId user = null;
	/**
	 * Null by default and then not written, whereas an empty but non-null list is still written
	 * under tag 1.
	 */
	public java.util.ArrayList<Integer> vGiftIds = null;

	public GetLuckGiftPoolInfoReq() {
		this.setUser(this.user);
		this.setVGiftIds(this.vGiftIds);
	}

	public GetLuckGiftPoolInfoReq(UserId user,
			java.util.ArrayList<Integer> vGiftIds) {
		this.setUser(user);
		this.setVGiftIds(vGiftIds);
	}

	public UserId getUser() {
		return user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public java.util.ArrayList<Integer> getVGiftIds() {
		return vGiftIds;
	}

	public void setVGiftIds(java.util.ArrayList<Integer> vGiftIds) {
		this.vGiftIds = vGiftIds;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetLuckGiftPoolInfoReq t = (GetLuckGiftPoolInfoReq) o;
		// Casting both lists to Object selects JceUtil's object overload for the comparison, and
		// the UserId fields must match as well.
		return (JceUtil.equals(user, t.user) && JceUtil.equals((Object) vGiftIds, (Object) t.vGiftIds));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != user) {
			_os.write(user, 0);
		}
		if (null != vGiftIds) {
			_os.write(vGiftIds, 1);
		}
	}

	static UserId cache_user;
	static java.util.ArrayList<Integer> cache_vGiftIds;

	public void readFrom(JceInputStream _is) {
		if (null == cache_user) {
			cache_user = new UserId();
		}
		this.setUser(_is.read(cache_user, 0, false));

		// The 0 added here is only a sample element that tells the stream to decode each entry of
		// tag 1 as an int.
		if (null == cache_vGiftIds) {
			cache_vGiftIds = new java.util.ArrayList<Integer>();
			int _tmp_cache_vGiftIds_0 = 0;
			cache_vGiftIds.add(_tmp_cache_vGiftIds_0);
		}
		this.setVGiftIds((java.util.ArrayList<Integer>) _is.read((Object) cache_vGiftIds,
				1, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(user, "user");
		_ds.display(vGiftIds, "vGiftIds");
	}

	public String className() {
		return "Show.GetLuckGiftPoolInfoReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetLuckGiftPoolInfoReq";
	}
}
