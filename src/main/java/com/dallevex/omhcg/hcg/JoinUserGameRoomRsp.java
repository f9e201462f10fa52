/*
 * Carries the reply to a join-room request: a single room-info record under tag 0, in the JCE
 * tagged binary format. writeTo, readFrom, display and equals all handle just that one field,
 * which starts null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinUserGameRoomRsp extends JceStruct implements Cloneable
{
	/**
	 * Shared template that tells the input stream which record type to decode for tag 0.
	 */
	static UserGameRoomInfo cache_roomInfo = new UserGameRoomInfo();

	/**
	 * 房间信息
	 */
	public UserGameRoomInfo roomInfo = null;

	public JoinUserGameRoomRsp()
	{
	}

	public JoinUserGameRoomRsp(UserGameRoomInfo roomInfo)
	{
		this.roomInfo = roomInfo;
	}

	public UserGameRoomInfo getRoomInfo()
	{
		return roomInfo;
	}

	public void setRoomInfo(UserGameRoomInfo roomInfo)
	{
		this.roomInfo = roomInfo;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		JoinUserGameRoomRsp t = (JoinUserGameRoomRsp) o;
		return (
		JceUtil.equals(this.roomInfo, t.roomInfo));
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
	 * While roomInfo is null, this struct writes nothing for its fields.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != roomInfo)
		{
			_os.write(roomInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is read as optional, so a reply lacking it does not fail here.
		this.roomInfo= _is.read(cache_roomInfo, 0, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(roomInfo, "roomInfo");
	}

	public String className()
	{
		return "hcg.JoinUserGameRoomRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.JoinUserGameRoomRsp";
	}

}
