/*
 * Carries a reply holding a list of Long ids at JCE tag 0. writeTo emits the list only when it is
 * non-null, readFrom decodes it with the help of a static sample list, and equals compares the
 * lists through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveRoomAdminsRsp extends JceStruct implements Cloneable {

	/**
	 * Sample list passed to the reader; its single element, added in the static block, tells the
	 * decoder what element type to build, which the erased generic type cannot.
	 */
	static ArrayList<Long> cache_adminUdbIds = new ArrayList<Long>();

	public ArrayList<Long> adminUdbIds = null;

	public GetLiveRoomAdminsRsp() {

	}

	public GetLiveRoomAdminsRsp(ArrayList<Long> adminUdbIds) {
		this.adminUdbIds = adminUdbIds;
	}

	public ArrayList<Long> getAdminUdbIds() {
		return adminUdbIds;
	}

	public void setAdminUdbIds(ArrayList<Long> adminUdbIds) {
		this.adminUdbIds = adminUdbIds;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetLiveRoomAdminsRsp other = (GetLiveRoomAdminsRsp) obj;
		return JceUtil.equals((Object) adminUdbIds, (Object) other.adminUdbIds);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Only a null list is skipped; a non-null empty list is still written, with a length of
		// zero.
		if (null != adminUdbIds) {
			_os.write(adminUdbIds, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The cast is unchecked; the element type comes from the sample list, not from the
		// declared generic type.
		adminUdbIds = (ArrayList<Long>) _is.read((Object) cache_adminUdbIds, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(adminUdbIds, "adminUdbIds");
	}

	public String className() {
		return "hcg.GetLiveRoomAdminsRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetLiveRoomAdminsRsp";
	}

	static {
		// Runs at class load, before any readFrom call, so the sample list always holds exactly
		// one Long when decoding starts.
		Long u = 0L;
		cache_adminUdbIds.add(u);
	}
}
