/*
 * Response that carries a list of UserGameRoomInfo under JCE tag 0 and a long nextRoomTime under
 * tag 1. writeTo skips the list when it is null but always writes the long. readFrom decodes the
 * list using the static cache_roomList sample for its element type, then casts the result back to
 * ArrayList. display and the two name methods give a field dump and the struct's short and Java
 * names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryUserGameRoomListRsp extends JceStruct implements Cloneable
{
	/**
	 * Null until set or decoded, and a null list is simply not written.
	 */
	public ArrayList<UserGameRoomInfo> roomList = null;
	/**
	 * Read with its current value as the default, so it keeps 0 on a new object when tag 1 is
	 * missing.
	 */
	public long nextRoomTime = 0L;

	public QueryUserGameRoomListRsp() {
	}

	public QueryUserGameRoomListRsp(ArrayList<UserGameRoomInfo> roomList, long nextRoomTime) {
		this.roomList = roomList;
		this.nextRoomTime = nextRoomTime;
	}
	public ArrayList<UserGameRoomInfo> getRoomList() {
		return roomList;
	}
	public void setRoomList(ArrayList<UserGameRoomInfo> roomList) {
		this.roomList = roomList;
	}
	public long getNextRoomTime() {
		return nextRoomTime;
	}
	public void setNextRoomTime(long nextRoomTime) {
		this.nextRoomTime = nextRoomTime;
	}
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QueryUserGameRoomListRsp bean = (QueryUserGameRoomListRsp)o;
		return JceUtil.equals((Object) roomList, (Object) bean.roomList)
			&& JceUtil.equals(nextRoomTime, bean.nextRoomTime);
	}
	public int hashCode() {
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}
	/**
	 * Built once in the static block and shared by all instances. Its single empty
	 * UserGameRoomInfo only shows readFrom the element type of the list.
	 */
	static ArrayList<UserGameRoomInfo> cache_roomList = null;
	static {
		cache_roomList = new ArrayList<UserGameRoomInfo>();
		UserGameRoomInfo info = new UserGameRoomInfo();
		cache_roomList.add(info);
	}
	public void writeTo(JceOutputStream _os) {
		// The null check means a list that was never set produces no tag 0 at all, while an empty
		// list is still written.
		if (null != roomList) {
			_os.write(roomList, 0);
		}
		_os.write(nextRoomTime, 1);
	}
	public void readFrom(JceInputStream _is) {
		// The decoder returns an Object shaped like cache_roomList, which is why the unchecked
		// cast is needed.
		this.roomList = (ArrayList<UserGameRoomInfo>)_is.read((Object) cache_roomList, 0, false);
		this.nextRoomTime = _is.read(nextRoomTime, 1, false);
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(roomList, "roomList");
		_ds.display(nextRoomTime, "nextRoomTime");
	}
	public String className() {
		return "hcg.QueryUserGameRoomListRsp";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryUserGameRoomListRsp";
	}
}
