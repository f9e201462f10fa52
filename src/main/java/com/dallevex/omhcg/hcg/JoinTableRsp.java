/*
 * Carries the answer to a join-table request in the JCE tagged binary format: a table description
 * under tag 0 and a game description under tag 1. writeTo skips either one while it is null, and
 * readFrom reads both tags as optional, so a reply may hold either, both or neither. Both fields
 * start null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinTableRsp extends JceStruct implements Cloneable
{
	/**
	 * Type templates for tags 0 and 1, created once and shared by all instances. readFrom passes
	 * them to the stream and keeps the value it returns.
	 */
	static TableInfo cache_tableInfo = new TableInfo();

	static Game cache_game = new Game();

	/**
	 * 桌子信息
	 */
	public TableInfo tableInfo = null;

	/**
	 * 游戏信息
	 */
	public Game game = null;

	public JoinTableRsp()
	{
	}

	public JoinTableRsp(TableInfo tableInfo, Game game)
	{
		this.tableInfo = tableInfo;
		this.game = game;
	}

	public TableInfo getTableInfo()
	{
		return tableInfo;
	}

	public void setTableInfo(TableInfo tableInfo)
	{
		this.tableInfo = tableInfo;
	}

	public Game getGame()
	{
		return game;
	}

	public void setGame(Game game)
	{
		this.game = game;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		JoinTableRsp t = (JoinTableRsp) o;
		return (
		JceUtil.equals(this.tableInfo, t.tableInfo) && JceUtil.equals(this.game, t.game));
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

	/**
	 * Each nested record is written under its tag only when present, so a null field adds nothing
	 * to the output.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != tableInfo)
		{
			_os.write(tableInfo, 0);
		}
		if (null != game)
		{
			_os.write(game, 1);
		}
	}

	/**
	 * Reads tableInfo then game, matching the tag order that writeTo uses.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.tableInfo= _is.read(cache_tableInfo, 0, false);
		this.game= _is.read(cache_game, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tableInfo, "tableInfo");
		_ds.display(game, "game");
	}

	public String className()
	{
		return "hcg.JoinTableRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.JoinTableRsp";
	}

}
