/*
 * Groups a room, match and round id with a state value, a list of CampTeam entries and a list of
 * related room ids, and serialises them with Jce tags 0 to 5. Both lists are optional on the wire:
 * writeTo omits them when null. readFrom decodes them using static one-element prototype lists
 * that tell the stream which element type to build. Each CampTeam therefore goes to and from the
 * wire nested inside this struct, through its own writeTo and readFrom.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CampSupportInfo extends JceStruct implements Cloneable
{
	/**
	 * Shared by all instances and built lazily on the first readFrom call; the single element
	 * shows the reader what type each decoded element has.
	 */
	static ArrayList<CampTeam> cache_vCamps;
	static ArrayList<Long> cache_vRoomIds;

	public long lRoomId;// 房间ID

	public long lMatchId;// 赛程ID

	public long lRoundId;// 回合ID

	public int iState;

	public ArrayList<CampTeam> vCamps;// 阵营信息

	public ArrayList<Long> vRoomIds;// 关联的房间ID列表

	// 构造函数
	public CampSupportInfo()
	{
		this.lRoomId = 0;
		setLRoomId(this.lRoomId);
		this.lMatchId = 0;
		setLMatchId(this.lMatchId);
		this.lRoundId = 0;
		setLRoundId(this.lRoundId);
		this.iState = 0;
		setIState(this.iState);
		// Both lists start null, so an instance built with the no-argument constructor writes only
		// tags 0 to 3.
		this.vCamps = null;
		setVCamps(this.vCamps);
		this.vRoomIds = null;
		setVRoomIds(this.vRoomIds);
	}

	// 构造函数
	public CampSupportInfo(long lRoomId, long lMatchId, long lRoundId, int iState, ArrayList<CampTeam> vCamps, ArrayList<Long> vRoomIds)
	{
		this.lRoomId = lRoomId;
		setLRoomId(this.lRoomId);
		this.lMatchId = lMatchId;
		setLMatchId(this.lMatchId);
		this.lRoundId = lRoundId;
		setLRoundId(this.lRoundId);
		this.iState = iState;
		setIState(this.iState);
		this.vCamps = vCamps;
		setVCamps(this.vCamps);
		this.vRoomIds = vRoomIds;
		setVRoomIds(this.vRoomIds);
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

	public int getIState()
	{
		return iState;
	}

	public void setIState(int iState)
	{
		this.iState = iState;
	}

	public ArrayList<CampTeam> getVCamps()
	{
		return vCamps;
	}

	public void setVCamps(ArrayList<CampTeam> vCamps)
	{
		this.vCamps = vCamps;
	}

	public ArrayList<Long> getVRoomIds()
	{
		return vRoomIds;
	}

	public void setVRoomIds(ArrayList<Long> vRoomIds)
	{
		this.vRoomIds = vRoomIds;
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
		CampSupportInfo other = (CampSupportInfo) obj;
		// The lists are cast to Object to select the object overload of JceUtil.equals rather than
		// a primitive one.
		return (JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lMatchId, other.lMatchId) && JceUtil.equals(this.lRoundId, other.lRoundId) && JceUtil.equals(this.iState, other.iState) && JceUtil.equals((Object) this.vCamps, (Object) other.vCamps) && JceUtil.equals((Object) this.vRoomIds, (Object) other.vRoomIds));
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
			// Object.clone is shallow, so the copy shares the same vCamps and vRoomIds lists; a
			// change to either list's contents shows through both objects.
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
		_os.write(this.lRoomId, 0);
		_os.write(this.lMatchId, 1);
		_os.write(this.lRoundId, 2);
		_os.write(this.iState, 3);
		// A null list is skipped rather than written, so the receiver sees tag 4 or tag 5 as
		// absent; an empty list is still written.
		if (null != this.vCamps)
		{
			_os.write(this.vCamps, 4);
		}
		if (null != this.vRoomIds)
		{
			_os.write(this.vRoomIds, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		setLRoomId(_is.read(this.lRoomId, 0, false));
		setLMatchId(_is.read(this.lMatchId, 1, false));
		setLRoundId(_is.read(this.lRoundId, 2, false));
		setIState(_is.read(this.iState, 3, false));
		// First-call setup: the prototype holds one CampTeam, so the stream decodes each element
		// under tag 4 as a CampTeam.
		if (cache_vCamps == null)
		{
			cache_vCamps = new ArrayList<CampTeam>();
			CampTeam _temp_cache_vCamps = new CampTeam();
			cache_vCamps.add(_temp_cache_vCamps);
		}
		setVCamps((ArrayList<CampTeam>) _is.read((Object) cache_vCamps, 4, false));
		if (cache_vRoomIds == null)
		{
			// Same idea for room ids: a single 0L element makes the stream decode each element
			// under tag 5 as a Long.
			cache_vRoomIds = new ArrayList<Long>();
			Long _temp_cache_vRoomIds = 0L;
			cache_vRoomIds.add(_temp_cache_vRoomIds);
		}
		setVRoomIds((ArrayList<Long>) _is.read((Object) cache_vRoomIds, 5, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lMatchId, "lMatchId");
		_ds.display(lRoundId, "lRoundId");
		_ds.display(iState, "iState");
		_ds.display(vCamps, "vCamps");
		_ds.display(vRoomIds, "vRoomIds");
	}

	public String className()
	{
		return "CampSupportInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.CampSupportInfo";
	}
}
