/*
 * Request carrying a user id under JCE tag 0 and a game id under tag 1. writeTo skips the id only
 * when it is null, and readFrom decodes it against the static cache_tId sample. display and the
 * two name methods support logging and type lookup.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QuickJoinUserGameRoomReq extends JceStruct implements Cloneable
{
	/**
	 * Null by default, and writeTo leaves tag 0 out until it is set.
	 */
	public UserId tId =null;
	public int gameId = 0;

	public QuickJoinUserGameRoomReq() {
	}

	public QuickJoinUserGameRoomReq(UserId tId, int gameId) {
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
		QuickJoinUserGameRoomReq bean = (QuickJoinUserGameRoomReq)o;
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
	 * An empty UserId shared by every instance, which readFrom uses only to identify the struct
	 * type stored at tag 0.
	 */
	static UserId cache_tId = new UserId();
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		// Always written, so a default object still sends gameId 0.
		_os.write(gameId, 1);
	}
	public void readFrom(JceInputStream _is) {
		this.tId = _is.read(cache_tId, 0, false);
		// The current gameId serves as the fallback when tag 1 is not present.
		this.gameId = _is.read(gameId, 1, false);
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(gameId, "gameId");
	}
	public String className() {
		return "hcg.QuickJoinUserGameRoomReq";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QuickJoinUserGameRoomReq";
	}
}
