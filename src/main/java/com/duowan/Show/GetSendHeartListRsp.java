/*
 * Wraps a single list of SendHeartRes results for Jce encoding under tag 0. writeTo skips the tag
 * when the list is null. readFrom decodes the list using a static one-element sample list built on
 * first use. equals and hashCode both go through JceUtil over this one field, and display prints
 * it under its field name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetSendHeartListRsp extends JceStruct implements Cloneable {
	/**
	 * The only field, so when it is null this message writes nothing at all.
	 */
	public ArrayList<SendHeartRes> vResList = null;

	public GetSendHeartListRsp() {
		setVResList(this.vResList);
	}

	public GetSendHeartListRsp(ArrayList<SendHeartRes> vResList) {
		setVResList(vResList);
	}

	public ArrayList<SendHeartRes> getVResList() {
		return this.vResList;
	}

	public void setVResList(ArrayList<SendHeartRes> vResList) {
		this.vResList = vResList;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetSendHeartListRsp that = (GetSendHeartListRsp) o;
		if (!JceUtil.equals((Object) this.vResList, (Object) that.vResList))
			return false;

		return true;
	}

	public int hashCode() {
		// Arrays.hashCode on a one-element array gives 31 + h, where h is JceUtil's hash of the
		// list, so two responses that compare equal share a hash through that single value.
		int[] hash = { JceUtil.hashCode(this.vResList) };

		return Arrays.hashCode(hash);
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
		if (this.vResList != null) {
			_os.write(this.vResList, 0);
		}
	}

	/**
	 * Shared by every instance and created lazily by the first readFrom.
	 */
	static ArrayList<SendHeartRes> cache_vResList;

	public void readFrom(JceInputStream _is) {
		if (cache_vResList == null) {
			// a sample element tells the stream which element type to decode
			cache_vResList = new ArrayList();
			SendHeartRes tmp_SendHeartRes = new SendHeartRes();

			cache_vResList.add(tmp_SendHeartRes);
		}

		// The read is not required, so a stream that lacks tag 0 does not fail it.
		setVResList((ArrayList) _is.read((Object) cache_vResList, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vResList, "vResList");
	}

	public String className() {
		return "Show.GetSendHeartListRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetSendHeartListRsp";
	}
}
