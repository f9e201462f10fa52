/*
 * Response structure carrying a map from integer to integer under JCE tag 0. writeTo omits the tag
 * for a null map, and readFrom fills the field from a shared template map.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class IndexGamePlayersRsp extends JceStruct implements Cloneable
{
	/**
	 * Template map with a single 0 to 0 entry, which gives the reader both the key type and the
	 * value type at run time; it is shared and only read.
	 */
	static Map<Integer, Integer> cache_gamePlayers = new HashMap<Integer, Integer>();
	static
	{
		Integer _key = 0;
		Integer _value = 0;
		cache_gamePlayers.put(_key, _value);
	}

	public Map<Integer, Integer> gamePlayers = null;

	public IndexGamePlayersRsp()
	{
	}

	public IndexGamePlayersRsp(Map<Integer, Integer> gamePlayers)
	{
		this.gamePlayers = gamePlayers;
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

	public Map<Integer, Integer> getGamePlayers()
	{
		return gamePlayers;
	}

	public void setGamePlayers(Map<Integer, Integer> gamePlayers)
	{
		this.gamePlayers = gamePlayers;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		IndexGamePlayersRsp other = (IndexGamePlayersRsp) obj;
		// Equality depends on the map alone, compared through JceUtil.
		return JceUtil.equals(gamePlayers, other.gamePlayers);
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
		// A null map writes nothing, while an empty map is still passed to write under tag 0.
		if (null != gamePlayers)
		{
			_os.write(gamePlayers, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is optional; the cast is unchecked and relies on the reader producing Integer keys
		// and values like those in the template.
		gamePlayers = (Map<Integer, Integer>) _is.read((Object) cache_gamePlayers,
				0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(gamePlayers, "gamePlayers");
	}

	public String className()
	{
		return "hcg.IndexGamePlayersRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexGamePlayersRsp";
	}
}
