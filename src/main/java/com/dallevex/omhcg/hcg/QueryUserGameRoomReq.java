/*
 * Request holding a user id under JCE tag 0 and a game id under tag 1. writeTo writes the id only
 * when it is not null, and readFrom decodes it against the static cache_tId sample. display lists
 * both fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryUserGameRoomReq extends JceStruct implements Cloneable
{
	/**
	 * Null by default, in which case tag 0 is not written.
	 */
	public UserId tId = null;
	public int gameId = 0;

	public QueryUserGameRoomReq() {
	}

	public QueryUserGameRoomReq(UserId tId, int gameId) {
		this.tId = tId;
		this.gameId = gameId;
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
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QueryUserGameRoomReq bean = (QueryUserGameRoomReq)o;
		return JceUtil.equals(tId, bean.tId)
			&& JceUtil.equals(gameId, bean.gameId);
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
	 * An empty UserId shared by all instances, which tells readFrom what struct type to build for
	 * tag 0.
	 */
	static UserId cache_tId = new UserId();

	/** {@inheritDoc} **/
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		// gameId is written even when it is 0, so the receiver always sees tag 1.
		_os.write(gameId, 1);
	}
	public void readFrom(JceInputStream _is) {
		this.tId = _is.read(cache_tId, 0, false);
		// Passing gameId as the default keeps the current value when tag 1 is absent from the
		// stream.
		this.gameId = _is.read(gameId, 1, false);
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(gameId, "gameId");
	}
	public String className() {
		return "hcg.QueryUserGameRoomReq";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryUserGameRoomReq";
	}
}
