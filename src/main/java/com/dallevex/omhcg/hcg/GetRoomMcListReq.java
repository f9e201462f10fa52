/*
 * Carries a request made of a UserId and a room id, encoded as JCE tags 0 and 1. writeTo omits tag
 * 0 when sUser is null, and readFrom reads both tags as optional, using the static sUserTemplate
 * to select the UserId type for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomMcListReq extends JceStruct implements Cloneable {

	static UserId sUserTemplate;

	/**
	 * lRoomId defaults to 0, and readFrom keeps that value when tag 1 is missing because it passes
	 * the current value as the default.
	 */
	public GetRoomMcListReq() {
		sUser = null;
		lRoomId = 0L;
	}

	public GetRoomMcListReq(UserId sUser, long lRoomId) {
		this.sUser = sUser;
		this.lRoomId = lRoomId;
	}

	public UserId getSUser() {
		return sUser;
	}

	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		GetRoomMcListReq t = (GetRoomMcListReq) o;
		return (JceUtil.equals(sUser, t.sUser))
				&& (JceUtil.equals(lRoomId, t.lRoomId));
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

	/**
	 * The tag order, sUser as 0 and then lRoomId as 1, must match readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != sUser) {
			_os.write(sUser, 0);
		}
		_os.write(lRoomId, 1);
	}

	public void readFrom(JceInputStream _is) {
		// The unset sUserTemplate only tells the stream which struct type to decode for tag 0.
		sUser = _is.read(sUserTemplate, 0, false);
		lRoomId = _is.read(lRoomId, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUser, "sUser");
		_ds.display(lRoomId, "lRoomId");
	}
	public UserId sUser;
	public long lRoomId;
	static {
		// Built once at class load, before any decoding can run.
		sUserTemplate = new UserId();
	}

	public String className() {
		return "hcg.GetRoomMcListReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetRoomMcListReq";
	}
}
