/*
 * Response structure holding a list of GameInfo entries as JCE tag 0. writeTo omits a null list,
 * and readFrom decodes the list using a shared template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IndexGameRsp extends JceStruct implements Cloneable
{
	/**
	 * Template list with one placeholder GameInfo; the placeholder supplies the element type the
	 * reader needs, and the list is only passed to the read call.
	 */
	static ArrayList<GameInfo> cache_games = new ArrayList<GameInfo>();
	static
	{
		GameInfo temp = new GameInfo();
		cache_games.add(temp);
	}

	public ArrayList<GameInfo> games = null;

	public IndexGameRsp()
	{
	}

	public IndexGameRsp(ArrayList<GameInfo> games)
	{
		this.games = games;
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

	public ArrayList<GameInfo> getGames()
	{
		return games;
	}

	public void setGames(ArrayList<GameInfo> games)
	{
		this.games = games;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		IndexGameRsp other = (IndexGameRsp) obj;

		// Equality rests on the games list alone.
		return JceUtil.equals((Object) games, (Object) other.games);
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
		if (null != games)
		{
			_os.write(games, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Optional tag 0; the cast is unchecked, so the element type depends on the template's
		// placeholder.
		games = (ArrayList<GameInfo>) _is.read((Object) cache_games, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(games, "games");
	}

	public String className()
	{
		return "hcg.IndexGameRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexGameRsp";
	}
}
