/*
 * Carries a list of LiveRoomMini entries as a JCE struct. writeTo encodes the list under tag 0.
 * readFrom decodes it back, using the static sample list as a type template. display renders the
 * list for debugging. The list is the only instance state, and a null list is left out of the
 * encoded output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSubscribeRoomsRsp extends JceStruct implements Cloneable {
	public GetSubscribeRoomsRsp() {
	}

	public GetSubscribeRoomsRsp(
			ArrayList<LiveRoomMini> list) {
		this.list = list;
	}

	/**
	 * Sample list passed to readFrom. Its single LiveRoomMini element tells the input stream which
	 * element type to build when decoding tag 0. The one list is shared by every instance.
	 */
	static ArrayList<LiveRoomMini> cache_list = new ArrayList<LiveRoomMini>();

	static {
		LiveRoomMini mini = new LiveRoomMini();
		cache_list.add(mini);
	}

	public ArrayList<LiveRoomMini> list = null;

	public ArrayList<LiveRoomMini> getList() {
		return list;
	}

	public void setList(ArrayList<LiveRoomMini> list) {
		this.list = list;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetSubscribeRoomsRsp t = (GetSubscribeRoomsRsp) o;
		return (JceUtil.equals((Object) list, (Object) t.list));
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
		// A null list writes nothing, so the receiver sees tag 0 as absent.
		if (null != list) {
			_os.write(list, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 must match writeTo. The false flag marks the field optional, so a stream lacking
		// tag 0 does not fail the read.
		list = (ArrayList<LiveRoomMini>) _is.read((Object) cache_list, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(list, "list");
	}

	public String className() {
		return "hcg.GetSubscribeRoomsRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetSubscribeRoomsRsp";
	}
}
