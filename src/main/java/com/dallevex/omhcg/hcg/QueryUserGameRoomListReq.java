/*
 * Request holding a user id, a game id, a long queryRoomTime and an int size as JCE tags 0 to 3,
 * in declaration order. writeTo and readFrom must keep the same tag for each field, or values land
 * in the wrong fields when decoded. readFrom decodes the user id against the shared cache_tId
 * sample. display prints the same four fields, with their names, for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryUserGameRoomListReq extends JceStruct implements Cloneable
{
	/**
	 * Null by default. writeTo omits tag 0 while it stays null, whereas the three primitive fields
	 * are always written.
	 */
	public UserId tId = null;
	public int gameId = 0;
	public long queryRoomTime = 0L;
	public int size = 0;

	public QueryUserGameRoomListReq() {
	}

	public QueryUserGameRoomListReq(UserId tId, int gameId, long queryRoomTime, int size) {
		this.tId = tId;
		this.gameId = gameId;
		this.queryRoomTime = queryRoomTime;
		this.size = size;
	}
	public UserId getTId() {
		return tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public int getGameId() {
		return gameId;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	public long getQueryRoomTime() {
		return queryRoomTime;
	}
	public void setQueryRoomTime(long queryRoomTime) {
		this.queryRoomTime = queryRoomTime;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QueryUserGameRoomListReq bean = (QueryUserGameRoomListReq)o;
		return JceUtil.equals(tId, bean.tId)
			&& JceUtil.equals(gameId, bean.gameId)
			&& JceUtil.equals(queryRoomTime, bean.queryRoomTime)
			&& JceUtil.equals(size, bean.size);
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
	 * A shared empty UserId that readFrom uses only to tell the decoder which struct type tag 0
	 * holds.
	 */
	static UserId cache_tId = new UserId();

	/** {@inheritDoc} **/
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		// Tags 1 to 3 are written unconditionally, so a freshly built request still sends gameId
		// 0, queryRoomTime 0 and size 0.
		_os.write(gameId, 1);
		_os.write(queryRoomTime, 2);
		_os.write(size, 3);
	}
	public void readFrom(JceInputStream _is) {
		this.tId = _is.read(cache_tId, 0, false);
		// Each primitive read passes the field's current value as the default. A missing tag
		// therefore leaves the field unchanged, for example 0 on a new object.
		this.gameId = _is.read(gameId, 1, false);
		this.queryRoomTime = _is.read(queryRoomTime, 2, false);
		this.size = _is.read(size, 3, false);
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(gameId, "gameId");
		_ds.display(queryRoomTime, "queryRoomTime");
		_ds.display(size, "size");
	}
	public String className() {
		return "hcg.QueryUserGameRoomListReq";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryUserGameRoomListReq";
	}
}
