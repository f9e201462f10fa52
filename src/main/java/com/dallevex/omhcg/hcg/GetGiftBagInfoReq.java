/*
 * Request for gift bag information, encoded with JCE tags: user id at 0, check-in cycle at 1,
 * check-in type at 2 and string type id at 3. writeTo and readFrom use the same tag numbers. The
 * static cache_tId is the prototype the decoder needs to build the nested UserId. The layout
 * matches CommonCheckInReq, except that the cycle here defaults to 0 instead of 7.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGiftBagInfoReq extends JceStruct implements Cloneable
{
	public GetGiftBagInfoReq()
	{
	}

	public GetGiftBagInfoReq(UserId tId, int checkInCycle, int checkInType, String checkInTypeId)
	{
		this.tId = tId;
		this.checkInCycle = checkInCycle;
		this.checkInType = checkInType;
		this.checkInTypeId = checkInTypeId;
	}

	/**
	 * Read-only prototype for decoding tag 0, shared by all instances.
	 */
	static UserId cache_tId = new UserId();

	static int cache_checkInType = 0;

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public int getCheckInCycle()
	{
		return checkInCycle;
	}

	public void setCheckInCycle(int checkInCycle)
	{
		this.checkInCycle = checkInCycle;
	}

	public int getCheckInType()
	{
		return checkInType;
	}

	public void setCheckInType(int checkInType)
	{
		this.checkInType = checkInType;
	}

	public String getCheckInTypeId()
	{
		return checkInTypeId;
	}

	public void setCheckInTypeId(String checkInTypeId)
	{
		this.checkInTypeId = checkInTypeId;
	}

	public UserId tId = null;


	/**
	 * Defaults to 0, which is always written at tag 1, so the peer cannot tell an unset cycle from
	 * an explicit 0.
	 */
	public int checkInCycle = 0;
	public int checkInType = 0;

	/**
	 * Defaults to "0" rather than null, so tag 3 is normally present.
	 */
	public String checkInTypeId = "0";

	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}

		GetGiftBagInfoReq t = (GetGiftBagInfoReq) o;
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(checkInCycle, t.checkInCycle))
				&& (JceUtil.equals(checkInType, t.checkInType))
				&& (JceUtil.equals(checkInTypeId, t.checkInTypeId));
	}

	@Override
	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Only tId and checkInTypeId can be omitted, and only when they are null; both ints are always
	 * emitted.
	 */
	@Override
	public void writeTo(JceOutputStream os)
	{
		if (null != tId) {
		os.write(tId, 0);
		}
		os.write(checkInCycle, 1);
		os.write(checkInType, 2);
		if (null != checkInTypeId) {
		os.write(checkInTypeId, 3);
		}
	}

	/**
	 * A missing numeric tag leaves the field as it was before the call; readString has no fallback
	 * argument.
	 */
	@Override
	public void readFrom(JceInputStream is)
	{
		tId = is.read(cache_tId, 0, false);
		checkInCycle = is.read(checkInCycle, 1, false);
		checkInType = is.read(checkInType, 2, false);
		checkInTypeId = is.readString(3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(checkInCycle, "checkInCycle");
		_ds.display(checkInType, "checkInType");
		_ds.display(checkInTypeId, "checkInTypeId");
	}

	public String className()
	{
		return "hcg.GetGiftBagInfoReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.GetGiftBagInfoReq";
	}
}
