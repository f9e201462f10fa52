/*
 * Carries one optional list of HisMcUser entries as a tagged JCE struct. writeTo puts the list
 * under tag 0 when it is non-null, and readFrom rebuilds it from tag 0 using a shared one-element
 * template list. equals and hashCode both go through JceUtil on that same list, so they stay
 * consistent with each other.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHisInvitaListRsp extends JceStruct implements Cloneable {

	/**
	 * Left null by the no-argument constructor; a null list is not written at all, so a reader
	 * finds no tag 0.
	 */
	public java.util.ArrayList<HisMcUser> vUserList = null;

	public GetHisInvitaListRsp() {
		this.setVUserList(this.vUserList);
	}

	public GetHisInvitaListRsp(java.util.ArrayList<HisMcUser> vUserList) {
		this.setVUserList(vUserList);
	}

	public java.util.ArrayList<HisMcUser> getVUserList() {
		return vUserList;
	}

	public void setVUserList(java.util.ArrayList<HisMcUser> vUserList) {
		this.vUserList = vUserList;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing with getClass means an instance of any subclass never equals an instance of
		// this class, even when both hold the same list.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetHisInvitaListRsp t = (GetHisInvitaListRsp) o;
		return (JceUtil.equals((Object) vUserList, (Object) t.vUserList));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(vUserList) });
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
		if (null != vUserList) {
			_os.write(vUserList, 0);
		}
	}

	/**
	 * Static, built once on the first readFrom call and then shared by every instance; its single
	 * default element tells the stream what type each list entry is decoded as.
	 */
	static java.util.ArrayList<HisMcUser> cache_vUserList;
	public void readFrom(JceInputStream _is) {
		if (null == cache_vUserList) {
			cache_vUserList = new java.util.ArrayList<HisMcUser>();
			HisMcUser _tmp_cache_vUserList_0 = new HisMcUser();
			cache_vUserList.add(_tmp_cache_vUserList_0);
		}
		this.setVUserList((java.util.ArrayList<HisMcUser>) _is
				.read((Object) cache_vUserList, 0, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
			_ds.display(vUserList, "vUserList");

	}

	public String className() {
		return "Show.GetHisInvitaListRsp";
	}

	public String fullClassName() {
		return "GetHisInvitaListRsp";
	}
}
