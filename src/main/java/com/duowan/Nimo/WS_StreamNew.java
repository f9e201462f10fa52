/*
 * Pairs a room id at tag 0 with an optional RoomLineInfo at tag 1, encoded and decoded as a JCE
 * struct. readFrom rebuilds both fields through the setters. For the nested read it uses a static
 * RoomLineInfo template that is shared across all instances.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_StreamNew extends JceStruct implements Cloneable
{
	public WS_StreamNew()
	{
		this.lRoomId = 0L;
		this.roomLine = null;
	}

	public WS_StreamNew(long lRoomId, RoomLineInfo roomLine)
	{
		this.lRoomId = 0L;
		this.roomLine = null;
		this.lRoomId = lRoomId;
		this.roomLine = roomLine;
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public RoomLineInfo getRoomLine()
	{
		return this.roomLine;
	}

	public void setRoomLine(RoomLineInfo roomLine)
	{
		this.roomLine = roomLine;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		WS_StreamNew other = (WS_StreamNew) o;
		// Both the room id and the nested line info must match, and the other object must be
		// exactly this class.
		return JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.roomLine, other.roomLine);
	}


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

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.lRoomId, 0);

		// When roomLine is null, tag 1 is left out of the output. The matching read is optional,
		// so decoding still succeeds.
		if (this.roomLine != null)
			_os.write(this.roomLine, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		setLRoomId(_is.read(this.lRoomId, 0, false));

		// The template is built on the first read and kept in a static field, so every instance
		// shares this one object.
		if (cache_roomLine == null)
			cache_roomLine = new RoomLineInfo();

		setRoomLine(_is.read(cache_roomLine, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.roomLine, "roomLine");
	}

	public String className()
	{
		return "Nimo.WS_StreamNew";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.WS_StreamNew";
	}

	public long lRoomId;
	public RoomLineInfo roomLine;
	static RoomLineInfo cache_roomLine;
}
