/*
 * Carries a request to join a user game room, naming the user, game, room and seat in the JCE
 * tagged binary format. writeTo emits tId under tag 0 when it is present and the three ints under
 * tags 1 to 3, and readFrom reads the same tags back as optional. equals compares the four fields,
 * and display prints them by name in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinUserGameRoomReq extends JceStruct implements Cloneable
{
	static UserId cache_tId = new UserId();

	/**
	 * The only object field; it starts null and is left out of the output until set.
	 */
	public UserId tId = null;

	/**
	 * 游戏id
	 */
	public int gameId = 0;

	/**
	 * 房间id
	 */
	public int roomId = 0;

	/**
	 * 座位号
	 */
	public int seatNo = 0;

	public JoinUserGameRoomReq()
	{
	}

	public JoinUserGameRoomReq(UserId tId, int gameId, int roomId, int seatNo)
	{
		this.tId = tId;
		this.gameId = gameId;
		this.roomId = roomId;
		this.seatNo = seatNo;
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public int getGameId()
	{
		return gameId;
	}

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}

	public int getRoomId()
	{
		return roomId;
	}

	public void setRoomId(int roomId)
	{
		this.roomId = roomId;
	}

	public int getSeatNo()
	{
		return seatNo;
	}

	public void setSeatNo(int seatNo)
	{
		this.seatNo = seatNo;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		JoinUserGameRoomReq t = (JoinUserGameRoomReq) o;
		return (
		JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.seatNo, t.seatNo));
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
	 * A default instance writes tags 1, 2 and 3, each holding 0, and no tag 0.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != tId)
		{
			_os.write(tId, 0);
		}
		_os.write(gameId, 1);
		_os.write(roomId, 2);
		_os.write(seatNo, 3);
	}

	/**
	 * Each int keeps its previous value if its tag is missing. For example, a stream holding only
	 * tag 2 with value 5 yields roomId 5, while gameId and seatNo stay as they were.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.tId= _is.read(cache_tId, 0, false);
		this.gameId= _is.read(gameId, 1, false);
		this.roomId= _is.read(roomId, 2, false);
		this.seatNo= _is.read(seatNo, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(gameId, "gameId");
		_ds.display(roomId, "roomId");
		_ds.display(seatNo, "seatNo");
	}

	public String className()
	{
		return "hcg.JoinUserGameRoomReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.JoinUserGameRoomReq";
	}

}
