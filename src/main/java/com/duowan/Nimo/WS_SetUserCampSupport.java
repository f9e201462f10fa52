/*
 * Carries a user's camp choice for a room, match and round, plus an optional nested CampStat, as a
 * JCE struct. writeTo emits tags 0 to 4 in field order, and readFrom reads them back through the
 * setters. The nested stat is written only when it is present. A static CampStat, shared by all
 * instances, is used as the read template for tag 4.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_SetUserCampSupport extends JceStruct implements Cloneable
{
	public WS_SetUserCampSupport()
	{
		lRoomId = 0L;
		lMatchId = 0L;
		lRoundId = 0L;
		iCamp = 0;
		tCampStat = null;
	}

	/**
	 * The CampStat reference is stored as given, so later changes made through the caller's object
	 * show through this one.
	 */
	public WS_SetUserCampSupport(long lRoomId, long lMatchId, long lRoundId, int iCamp, CampStat tCampStat)
	{
		this.lRoomId = 0L;
		this.lMatchId = 0L;
		this.lRoundId = 0L;
		this.iCamp = 0;
		this.tCampStat = null;
		this.lRoomId = lRoomId;
		this.lMatchId = lMatchId;
		this.lRoundId = lRoundId;
		this.iCamp = iCamp;
		this.tCampStat = tCampStat;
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

	public int getICamp()
	{
		return iCamp;
	}

	public void setICamp(int iCamp)
	{
		this.iCamp = iCamp;
	}

	public CampStat getTCampStat()
	{
		return tCampStat;
	}

	public void setTCampStat(CampStat tCampStat)
	{
		this.tCampStat = tCampStat;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		WS_SetUserCampSupport other = (WS_SetUserCampSupport) o;
		// The other object must be exactly this class; the fields are then checked in tag order,
		// and the first mismatch ends the comparison.
		return JceUtil.equals(lRoomId, other.lRoomId)
				&& JceUtil.equals(lMatchId, other.lMatchId)
				&& JceUtil.equals(lRoundId, other.lRoundId)
				&& JceUtil.equals(iCamp, other.iCamp)
				&& JceUtil.equals(tCampStat, other.tCampStat);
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
		_os.write(lRoomId, 0);
		_os.write(lMatchId, 1);
		_os.write(lRoundId, 2);
		_os.write(iCamp, 3);

		// A null stat is skipped rather than written, so tag 4 is absent from the output. readFrom
		// reads tag 4 as optional, so such a message still decodes.
		if (tCampStat != null)
			_os.write(tCampStat, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setLRoomId(_is.read(lRoomId, 0, false));
		setLMatchId(_is.read(lMatchId, 1, false));
		setLRoundId(_is.read(lRoundId, 2, false));
		setICamp(_is.read(iCamp, 3, false));

		// The template is created on the first read and then reused by every instance, since the
		// field is static. It is only passed as the template for the tag 4 read.
		if (cache_tCampStat == null)
			cache_tCampStat = new CampStat();

		setTCampStat(_is.read(cache_tCampStat, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lMatchId, "lMatchId");
		_ds.display(lRoundId, "lRoundId");
		_ds.display(iCamp, "iCamp");
		_ds.display(tCampStat, "tCampStat");
	}

	public String className()
	{
		return "WS_SetUserCampSupport";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.WS_SetUserCampSupport";
	}

	public long lRoomId;
	public long lMatchId;
	public long lRoundId;
	public int iCamp;
	public CampStat tCampStat;
	static CampStat cache_tCampStat;
}
