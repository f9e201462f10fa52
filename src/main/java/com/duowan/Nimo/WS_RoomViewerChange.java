/*
 * Carries a room's attendee count and fan count, each paired with a boolean flag, as a JCE struct.
 * writeTo and readFrom map the five fields to tags 0 to 4 in declaration order, so a message
 * written by one instance reads back into another field for field. display prints the fields in
 * that same order. The fields are public and also have getters and setters, and readFrom assigns
 * through the setters.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_RoomViewerChange extends JceStruct implements Cloneable
{

	/**
	 * Both flags start true and both counts start at zero, so a new instance read from a stream
	 * that lacks tag 2 or tag 4 keeps that flag true.
	 */
	public WS_RoomViewerChange()
	{
		lRoomId = 0L;
		iAttendee = 0;
		bIfAttendeeChange = true;
		iFans = 0;
		bIfFansChange = true;
	}

	public WS_RoomViewerChange(long lRoomId, int iAttendee, boolean bIfAttendeeChange, int iFans, boolean bIfFansChange)
	{
		this.lRoomId = 0L;
		this.iAttendee = 0;
		this.bIfAttendeeChange = true;
		this.iFans = 0;
		this.bIfFansChange = true;
		this.lRoomId = lRoomId;
		this.iAttendee = iAttendee;
		this.bIfAttendeeChange = bIfAttendeeChange;
		this.iFans = iFans;
		this.bIfFansChange = bIfFansChange;
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public int getIAttendee()
	{
		return iAttendee;
	}

	public void setIAttendee(int iAttendee)
	{
		this.iAttendee = iAttendee;
	}

	public boolean getBIfAttendeeChange()
	{
		return bIfAttendeeChange;
	}

	public void setBIfAttendeeChange(boolean bIfAttendeeChange)
	{
		this.bIfAttendeeChange = bIfAttendeeChange;
	}

	public int getIFans()
	{
		return iFans;
	}

	public void setIFans(int iFans)
	{
		this.iFans = iFans;
	}

	public boolean getBIfFansChange()
	{
		return bIfFansChange;
	}

	public void setBIfFansChange(boolean bIfFansChange)
	{
		this.bIfFansChange = bIfFansChange;
	}

	/**
	 * The other object must be exactly this class; the fields are then compared in tag order and
	 * the first mismatch ends the check.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		WS_RoomViewerChange other = (WS_RoomViewerChange) o;

		return JceUtil.equals(lRoomId, other.lRoomId) && JceUtil.equals(iAttendee, other.iAttendee) && JceUtil.equals(bIfAttendeeChange, other.bIfAttendeeChange) && JceUtil.equals(iFans, other.iFans) && JceUtil.equals(bIfFansChange, other.bIfFansChange);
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

	/**
	 * These tag numbers are the wire contract with readFrom; changing one side without the other
	 * breaks decoding of messages already written.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lRoomId, 0);
		_os.write(iAttendee, 1);
		_os.write(bIfAttendeeChange, 2);
		_os.write(iFans, 3);
		_os.write(bIfFansChange, 4);
	}

	/**
	 * Each read passes the field's current value as the fallback and marks the tag optional, so a
	 * missing tag leaves that field as it was. For example, a stream holding only tags 0 to 2
	 * leaves iFans at 0 and bIfFansChange at true on a new instance.
	 */
	public void readFrom(JceInputStream _is)
	{
		setLRoomId(_is.read(lRoomId, 0, false));
		setIAttendee(_is.read(iAttendee, 1, false));
		setBIfAttendeeChange(_is.read(bIfAttendeeChange, 2, false));
		setIFans(_is.read(iFans, 3, false));
		setBIfFansChange(_is.read(bIfFansChange, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lRoomId, "lRoomId");
		_ds.display(iAttendee, "iAttendee");
		_ds.display(bIfAttendeeChange, "bIfAttendeeChange");
		_ds.display(iFans, "iFans");
		_ds.display(bIfFansChange, "bIfFansChange");
	}

	public String className()
	{
		return "Nimo.WS_RoomViewerChange";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.WS_RoomViewerChange";
	}

	public long lRoomId;
	public int iAttendee;
	public boolean bIfAttendeeChange;
	public int iFans;
	public boolean bIfFansChange;
}
