/*
 * Response that carries user game rooms keyed by Integer as a JCE struct with a single map field.
 * writeTo and readFrom both use tag 0 for that field. readFrom relies on the static cache_roomMap
 * sample to learn which key and value types to decode. display renders the map into a
 * StringBuilder through JceDisplayer, while className and fullClassName return the short name and
 * the Java package name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class QueryUserGameRoomByIdsRsp extends JceStruct implements Cloneable
{
	/**
	 * Stays null until it is set or read, and while it is null writeTo leaves tag 0 out of the
	 * stream.
	 */
	public Map<Integer, UserGameRoomInfo> roomMap = null;

	public QueryUserGameRoomByIdsRsp() {
	}

	public QueryUserGameRoomByIdsRsp(Map<Integer, UserGameRoomInfo> roomMap) {
		this.roomMap = roomMap;
	}
	public Map<Integer, UserGameRoomInfo> getRoomMap() {
		return roomMap;
	}
	public void setRoomMap(Map<Integer, UserGameRoomInfo> roomMap) {
		this.roomMap = roomMap;
	}
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QueryUserGameRoomByIdsRsp bean = (QueryUserGameRoomByIdsRsp)o;
		return JceUtil.equals(roomMap, bean.roomMap);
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
	 * A decoding prototype shared by every instance. Its one entry, key 0 mapped to an empty
	 * UserGameRoomInfo, serves readFrom as a sample of the key and value types.
	 */
	static Map<Integer, UserGameRoomInfo> cache_roomMap;
	static {
		cache_roomMap = new HashMap<Integer, UserGameRoomInfo>();
		Integer key = Integer.valueOf(0);
		UserGameRoomInfo info = new UserGameRoomInfo();
		cache_roomMap.put(key, info);
	}
	public void writeTo(JceOutputStream _os) {
		if (null != roomMap) {
			_os.write(roomMap, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Decodes tag 0 as a map shaped like cache_roomMap and casts the Object result back, while
		// the false flag allows the tag to be absent.
		this.roomMap = (Map<Integer, UserGameRoomInfo>)_is.read((Object) cache_roomMap, 0, false);
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(roomMap, "roomMap");
	}
	public String className() {
		return "hcg.QueryUserGameRoomByIdsRsp";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryUserGameRoomByIdsRsp";
	}
}
