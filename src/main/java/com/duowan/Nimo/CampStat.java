/*
 * Carries three long ids and two int values, iBlue and iRed, and moves them through the Jce tagged
 * binary format. writeTo writes tags 0 to 4 in field order. readFrom reads the same tags into the
 * setters, with the current values as fallbacks, and display prints them with labels. The long ids
 * use the long read and write overloads, so their tags must stay paired with long fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CampStat extends JceStruct implements Cloneable
{
	public long lRoomId;// 房间ID

	public long lMatchId;// 赛程ID

	public long lRoundId;// 回合ID

	public int iBlue;

	public int iRed;

	// 构造函数
	public CampStat()
	{
		this.lRoomId = 0;
		setLRoomId(this.lRoomId);
		this.lMatchId = 0;
		setLMatchId(this.lMatchId);
		this.lRoundId = 0;
		setLRoundId(this.lRoundId);
		this.iBlue = 0;
		setIBlue(this.iBlue);
		this.iRed = 0;
		setIRed(this.iRed);
	}

	// 构造函数
	public CampStat(long lRoomId, long lMatchId, long lRoundId, int iBlue, int iRed)
	{
		this.lRoomId = lRoomId;
		setLRoomId(this.lRoomId);
		this.lMatchId = lMatchId;
		setLMatchId(this.lMatchId);
		this.lRoundId = lRoundId;
		setLRoundId(this.lRoundId);
		this.iBlue = iBlue;
		setIBlue(this.iBlue);
		this.iRed = iRed;
		setIRed(this.iRed);
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public long getLMatchId()
	{
		return lMatchId;
	}

	public void setLMatchId(long lMatchId)
	{
		this.lMatchId = lMatchId;
	}

	public long getLRoundId()
	{
		return lRoundId;
	}

	public void setLRoundId(long lRoundId)
	{
		this.lRoundId = lRoundId;
	}

	public int getIBlue()
	{
		return iBlue;
	}

	public void setIBlue(int iBlue)
	{
		this.iBlue = iBlue;
	}

	public int getIRed()
	{
		return iRed;
	}

	public void setIRed(int iRed)
	{
		this.iRed = iRed;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (null == obj || getClass() != obj.getClass())
		{
			return false;
		}
		CampStat other = (CampStat) obj;
		// Equality needs all three ids and both iBlue and iRed to match.
		return (JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lMatchId, other.lMatchId) && JceUtil.equals(this.lRoundId, other.lRoundId) && JceUtil.equals(this.iBlue, other.iBlue) && JceUtil.equals(this.iRed, other.iRed));
	}

	@Override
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

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone copies the longs and ints by value, which gives a fully independent
			// copy.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// The tag numbers are the wire contract: a peer reading tag 3 as iBlue relies on this
		// order staying fixed.
		_os.write(this.lRoomId, 0);
		_os.write(this.lMatchId, 1);
		_os.write(this.lRoundId, 2);
		_os.write(this.iBlue, 3);
		_os.write(this.iRed, 4);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// All reads are optional: if a message lacks, say, tag 2, lRoundId keeps whatever value it
		// had before readFrom was called, so reusing an instance can carry earlier values into a
		// partial message.
		setLRoomId(_is.read(this.lRoomId, 0, false));
		setLMatchId(_is.read(this.lMatchId, 1, false));
		setLRoundId(_is.read(this.lRoundId, 2, false));
		setIBlue(_is.read(this.iBlue, 3, false));
		setIRed(_is.read(this.iRed, 4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lMatchId, "lMatchId");
		_ds.display(lRoundId, "lRoundId");
		_ds.display(iBlue, "iBlue");
		_ds.display(iRed, "iRed");
	}

	public String className()
	{
		// Returns the bare struct name without a namespace prefix.
		return "CampStat";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.CampStat";
	}
}
