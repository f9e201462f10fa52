/*
 * Request structure pairing a user id at JCE tag 0 with a list of integer game ids at tag 1. Two
 * static templates, one for each object field, are passed to the reader in readFrom. writeTo skips
 * each field on its own when it is null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IndexGamePlayersReq extends JceStruct implements Cloneable
{
	static UserId cache_tId = new UserId();
	/**
	 * Holds a single placeholder 0 so the Integer element type is present at run time; the value
	 * itself carries no meaning.
	 */
	static ArrayList<Integer> cache_gameIds = new ArrayList<Integer>();
	static
	{
		int temp =0;
		cache_gameIds.add(temp);
	}

	public UserId tId = null;

	public ArrayList<Integer> gameIds = null;

	public IndexGamePlayersReq()
	{
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show up when the request is
	 * written.
	 */
	public IndexGamePlayersReq(UserId tId, ArrayList<Integer> gameIds)
	{
		this.tId = tId;
		this.gameIds = gameIds;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public ArrayList<Integer> getGameIds()
	{
		return gameIds;
	}

	public void setGameIds(ArrayList<Integer> gameIds)
	{
		this.gameIds = gameIds;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		IndexGamePlayersReq other = (IndexGamePlayersReq) obj;
		// Both the id and the game id list must match; the list goes through the Object overload.
		return (JceUtil.equals(tId, other.tId) && JceUtil
				.equals((Object) gameIds, (Object) other.gameIds));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != tId)
		{
			_os.write(tId, 0);
		}
		if (null != gameIds)
		{
			_os.write(gameIds, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Follows the same order as writeTo, tag 0 and then tag 1, and both tags are optional.
		tId = _is.read(cache_tId, 0, false);
		gameIds = (ArrayList<Integer>) _is.read((Object) cache_gameIds, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(gameIds, "gameIds");
	}

	public String className()
	{
		return "hcg.IndexGamePlayersReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexGamePlayersReq";
	}
}
