/*
 * Check-in request with a cycle length, serialized with the JCE tag-based encoding. writeTo puts
 * the user id at tag 0, the cycle at 1, the type at 2 and the string type id at 3. readFrom reads
 * the same tags back, using the static cache_tId as the prototype for decoding the nested UserId.
 * The field layout matches GetGiftBagInfoReq, but the cycle here defaults to 7 instead of 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CommonCheckInReq extends JceStruct implements Cloneable
{
	public CommonCheckInReq()
	{
	}

	public CommonCheckInReq(UserId tId, int checkInCycle, int checkInType, String checkInTypeId)
	{
		this.tId = tId;
		this.checkInCycle = checkInCycle;
		this.checkInType = checkInType;
		this.checkInTypeId = checkInTypeId;
	}

	/**
	 * Decoding prototype for tag 0; it is shared by every instance and only read.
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
     * Default of 7 is sent whenever the caller leaves it unset, because writeTo always writes tag
     * 1.
     */
    public int checkInCycle = 7;

	public int checkInType = 0;

	/**
	 * Non-null default, so tag 3 is written unless a caller sets it to null explicitly.
	 */
	public String checkInTypeId = "0";
	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}

		CommonCheckInReq t = (CommonCheckInReq) o;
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
	 * The int fields are always written. The UserId and the String are written only when non-null,
	 * so the peer sees those tags as absent rather than empty.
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
	 * Each read is optional. An absent numeric tag leaves the field at the value it held before
	 * the call, for example 7 for checkInCycle on a new object.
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
		return "hcg.CommonCheckInReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.CommonCheckInReq";
	}
}
