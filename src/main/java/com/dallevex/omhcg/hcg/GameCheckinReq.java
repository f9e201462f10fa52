/*
 * Game check-in request encoded with JCE tags: user id at 0, check-in type at 1 and game id at 2.
 * writeTo and readFrom mirror each other tag for tag. The static cache_tId is the shared prototype
 * used to decode the nested UserId. Unlike the other check-in requests, the type defaults to 3 and
 * there is no string type id.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GameCheckinReq extends JceStruct implements Cloneable
{
	public GameCheckinReq()
	{
	}

	public GameCheckinReq(UserId tId, int checkinType, int gameId)
	{
		this.tId = tId;
		this.checkinType = checkinType;
		this.gameId = gameId;
	}

	/**
	 * Prototype the decoder uses to build the UserId for tag 0; it is shared and never modified.
	 */
	static UserId cache_tId = new UserId();

	static int cache_checkinType = 0;

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public int getCheckinType()
	{
		return checkinType;
	}

	public void setCheckinType(int checkinType)
	{
		this.checkinType = checkinType;
	}

	public int getGameId()
	{
		return gameId;
	}

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}

	public UserId tId = null;


	/**
	 * Default of 3 goes on the wire at tag 1 unless it is overwritten.
	 */
	public int checkinType = 3;


	public int gameId = 0;
	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}

		GameCheckinReq t = (GameCheckinReq) o;
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(checkinType, t.checkinType))
				&& (JceUtil.equals(gameId, t.gameId));
	}

	@Override
	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Only tId can be left out; both ints are written on every call.
	 */
	@Override
	public void writeTo(JceOutputStream os)
	{
		if (null != tId) {
		os.write(tId, 0);
		}
		os.write(checkinType, 1);
		os.write(gameId, 2);
	}

	/**
	 * Reads are optional. Missing tags 1 or 2 leave checkinType and gameId unchanged, so a new
	 * object keeps 3 and 0.
	 */
	@Override
	public void readFrom(JceInputStream is)
	{
		tId = is.read(cache_tId, 0, false);
		checkinType = is.read(checkinType, 1, false);
		gameId = is.read(gameId, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(checkinType, "checkinType");
		_ds.display(gameId, "gameId");
	}

	public String className()
	{
		return "hcg.GameCheckinReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.GameCheckinReq";
	}
}
