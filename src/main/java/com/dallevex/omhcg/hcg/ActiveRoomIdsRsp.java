/*
 * Response holding the list of active room ids at Jce tag 0. A null list is left out when writing,
 * and readFrom decodes tag 0 as an optional field into a list of Long.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 返回活动房间列表
 */
public final class ActiveRoomIdsRsp extends JceStruct implements Cloneable {

	/**
	 * One sample list, shared by every instance, is passed to each read of tag 0.
	 */
	static ArrayList<Long> cacheRoomIds = new ArrayList<>();

	/**
	 * 房间ID集合
	 */
	public ArrayList<Long> roomIds = null;

	static {
		// 为反序列化提供元素类型样本
		cacheRoomIds.add(0L);
	}

	public ActiveRoomIdsRsp() {
	}

	public ActiveRoomIdsRsp(ArrayList<Long> roomIds) {
		this.roomIds = roomIds;
	}

	/**
	 * @return the roomIds
	 */
	public ArrayList<Long> getRoomIds() {
		return roomIds;
	}

	/**
	 * @param roomIds the roomIds to set
	 */
	public void setRoomIds(ArrayList<Long> roomIds) {
		this.roomIds = roomIds;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ActiveRoomIdsRsp t = (ActiveRoomIdsRsp) o;
		// Compares the two lists through JceUtil's object overload, which the casts select.
		return (JceUtil.equals((Object) roomIds, (Object) t.roomIds));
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
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Only a null list skips tag 0; an empty list is still written.
		if (null != roomIds) {
			_os.write(roomIds, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The result is cast back to the sample's type, ArrayList<Long>.
		roomIds = (ArrayList<Long>) _is.read((Object) cacheRoomIds, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(roomIds, "roomIds");
	}

	public String className() {
		return "hcg.ActiveRoomIdsRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.ActiveRoomIdsRsp";
	}
}
