/*
 * Wraps a single list of McUser entries as JCE tag 0. writeTo leaves the tag out when the list is
 * null, and readFrom decodes it as optional. A static one-element template list tells the stream
 * to build McUser elements.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomMcListRsp extends JceStruct implements Cloneable {

	/**
	 * Template for tag 0; the static block fills it with one McUser, which only marks the element
	 * type.
	 */
	static ArrayList<McUser> vUserListTemplate;

	public GetRoomMcListRsp() {
		vUserList = null;
	}

	public GetRoomMcListRsp(ArrayList<McUser> vUserList) {
		this.vUserList = vUserList;
	}

	public ArrayList<McUser> getVUserList() {
		return vUserList;
	}

	public void setVUserList(ArrayList<McUser> vUserList) {
		this.vUserList = vUserList;
	}

	/**
	 * Equality depends on vUserList alone, since it is the only field.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		GetRoomMcListRsp t = (GetRoomMcListRsp) o;
		return (JceUtil.equals((Object) vUserList, (Object) t.vUserList));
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
		if (null != vUserList) {
			_os.write(vUserList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The cast restores the generic list type, because read(Object, …) returns Object.
		vUserList = (ArrayList<McUser>) _is.read((Object) vUserListTemplate, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vUserList, "vUserList");
	}
	public ArrayList<McUser> vUserList;
	static {
		vUserListTemplate = new ArrayList<McUser>();
		McUser mcuser = new McUser();
		vUserListTemplate.add(mcuser);
	}

	public String className() {
		return "hcg.GetRoomMcListRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetRoomMcListRsp";
	}
}
