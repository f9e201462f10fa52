/*
 * Carries a request with a user id, a team id, a client version, two flags and three game numbers
 * in the JCE tagged binary format. writeTo puts each field under a fixed tag from 0 to 7, and
 * readFrom reads the same tags back, so the two methods must change together when a field is added
 * or renumbered. display renders the same fields as labelled text, and equals compares all eight.
 * A fresh instance from the no-arg constructor has a null tId, an empty team id, and zero or false
 * elsewhere.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinMatchTeamReq extends JceStruct implements Cloneable
{
	/**
	 * Shared by all instances and only handed to the input stream in readFrom as the type template
	 * for tag 0; tId takes the value the stream returns.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Null until set, and writeTo leaves tag 0 out entirely while it stays null.
	 */
	public UserId tId = null;

	/**
	 * 队伍id
	 */
	public String teamId = "";

	/**
	 * 客户端版本号
	 */
	public int clientVersion = 0;

	/**
	 * 默认为false
	 */
	public boolean afterGame = false;

	/**
	 * 游戏id
	 */
	public int gameId = 0;

	/**
	 * 是否独立游戏
	 */
	public boolean indieGame = false;

	/**
	 * 游戏模式
	 */
	public int mode = 0;

	public int level = 0;

	public JoinMatchTeamReq()
	{
	}

	public JoinMatchTeamReq(UserId tId, String teamId, int clientVersion, boolean afterGame, int gameId, boolean indieGame, int mode, int level)
	{
		this.tId = tId;
		this.teamId = teamId;
		this.clientVersion = clientVersion;
		this.afterGame = afterGame;
		this.gameId = gameId;
		this.indieGame = indieGame;
		this.mode = mode;
		this.level = level;
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public String getTeamId()
	{
		return teamId;
	}

	public void setTeamId(String teamId)
	{
		this.teamId = teamId;
	}

	public int getClientVersion()
	{
		return clientVersion;
	}

	public void setClientVersion(int clientVersion)
	{
		this.clientVersion = clientVersion;
	}

	public boolean getAfterGame()
	{
		return afterGame;
	}

	public void setAfterGame(boolean afterGame)
	{
		this.afterGame = afterGame;
	}

	public int getGameId()
	{
		return gameId;
	}

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}

	public boolean getIndieGame()
	{
		return indieGame;
	}

	public void setIndieGame(boolean indieGame)
	{
		this.indieGame = indieGame;
	}

	public int getMode()
	{
		return mode;
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	/**
	 * Returns false for null; otherwise it compares all eight fields pairwise through
	 * JceUtil.equals in tag order and stops at the first mismatch.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		JoinMatchTeamReq t = (JoinMatchTeamReq) o;
		return (
		JceUtil.equals(this.tId, t.tId) && JceUtil.equals((Object) this.teamId, (Object) t.teamId) && JceUtil.equals(this.clientVersion, t.clientVersion) && JceUtil.equals(this.afterGame, t.afterGame) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.indieGame, t.indieGame) && JceUtil.equals(this.mode, t.mode) && JceUtil.equals(this.level, t.level));
	}

	public int hashCode()
	{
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

	public void writeTo(JceOutputStream _os)
	{
		// Object fields are written only when non-null, while the six primitive fields are always
		// written. For a default instance the output therefore holds tags 1 to 7 but not 0,
		// because the empty team id is non-null.
		if (null != tId)
		{
			_os.write(tId, 0);
		}
		if (null != teamId)
		{
			_os.write(teamId, 1);
		}
		_os.write(clientVersion, 2);
		_os.write(afterGame, 3);
		_os.write(gameId, 4);
		_os.write(indieGame, 5);
		_os.write(mode, 6);
		_os.write(level, 7);
	}

	public void readFrom(JceInputStream _is)
	{
		// Every tag is read as optional. Each primitive field passes its current value, which the
		// stream hands back when the tag is absent, so a message without tag 7 leaves level at
		// whatever it held before the call.
		this.tId= _is.read(cache_tId, 0, false);
		this.teamId= _is.readString(1, false);
		this.clientVersion= _is.read(clientVersion, 2, false);
		this.afterGame= _is.read(afterGame, 3, false);
		this.gameId= _is.read(gameId, 4, false);
		this.indieGame= _is.read(indieGame, 5, false);
		this.mode= _is.read(mode, 6, false);
		this.level= _is.read(level, 7, false);
	}

	/**
	 * Appends each field under its own name at indentation _level, in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(teamId, "teamId");
		_ds.display(clientVersion, "clientVersion");
		_ds.display(afterGame, "afterGame");
		_ds.display(gameId, "gameId");
		_ds.display(indieGame, "indieGame");
		_ds.display(mode, "mode");
		_ds.display(level, "level");
	}

	public String className()
	{
		// Short name with the hcg prefix; fullClassName returns the full Java package path
		// instead.
		return "hcg.JoinMatchTeamReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.JoinMatchTeamReq";
	}

}
