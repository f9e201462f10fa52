/*
 * Carries a request to join a table, holding a user id, table id, seat id, team id and client
 * version in the JCE tagged binary format. writeTo and readFrom use tags 0 to 4 in the order tId,
 * tableId, seatId, teamId, clientVersion, so the two must stay in step with each other. display
 * and equals cover the same five fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinTableReq extends JceStruct implements Cloneable
{
	static UserId cache_tId = new UserId();

	/**
	 * Stays null after the no-arg constructor, so tag 0 is omitted from the output until a value
	 * is set.
	 */
	public UserId tId = null;

	/**
	 * 桌子id
	 */
	public String tableId = "";

	/**
	 * 座位id
	 */
	public int seatId = 0;

	/**
	 * 队伍id
	 */
	public String teamId = "";

	/**
	 * 客户端版本号
	 */
	public int clientVersion = 0;

	public JoinTableReq()
	{
	}

	public JoinTableReq(UserId tId, String tableId, int seatId, String teamId, int clientVersion)
	{
		this.tId = tId;
		this.tableId = tableId;
		this.seatId = seatId;
		this.teamId = teamId;
		this.clientVersion = clientVersion;
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public String getTableId()
	{
		return tableId;
	}

	public void setTableId(String tableId)
	{
		this.tableId = tableId;
	}

	public int getSeatId()
	{
		return seatId;
	}

	public void setSeatId(int seatId)
	{
		this.seatId = seatId;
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

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		JoinTableReq t = (JoinTableReq) o;
		// Two requests match only when all five fields match under JceUtil.equals. The strings are
		// cast to Object so that the object overload is chosen.
		return (
		JceUtil.equals(this.tId, t.tId) && JceUtil.equals((Object) this.tableId, (Object) t.tableId) && JceUtil.equals(this.seatId, t.seatId) && JceUtil.equals((Object) this.teamId, (Object) t.teamId) && JceUtil.equals(this.clientVersion, t.clientVersion));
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
	 * The three object fields are skipped when null, and the two ints are always written. On a
	 * default instance with tableId set to null, the output holds only tags 2, 3 and 4.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != tId)
		{
			_os.write(tId, 0);
		}
		if (null != tableId)
		{
			_os.write(tableId, 1);
		}
		_os.write(seatId, 2);
		if (null != teamId)
		{
			_os.write(teamId, 3);
		}
		_os.write(clientVersion, 4);
	}

	/**
	 * Reads tags 0 to 4, all optional; seatId and clientVersion fall back to their current values
	 * when their tags are missing.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.tId= _is.read(cache_tId, 0, false);
		this.tableId= _is.readString(1, false);
		this.seatId= _is.read(seatId, 2, false);
		this.teamId= _is.readString(3, false);
		this.clientVersion= _is.read(clientVersion, 4, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(tableId, "tableId");
		_ds.display(seatId, "seatId");
		_ds.display(teamId, "teamId");
		_ds.display(clientVersion, "clientVersion");
	}

	public String className()
	{
		return "hcg.JoinTableReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.JoinTableReq";
	}

}
