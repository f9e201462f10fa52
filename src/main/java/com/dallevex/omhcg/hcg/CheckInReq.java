/*
 * Check-in request that is serialized with the JCE tag-based encoding. It carries a user id, a
 * check-in type, a string type id, a reminded flag and a gift bag id. writeTo emits each field
 * under a fixed tag from 0 to 4, and readFrom reads them back under the same tags. Both sides of
 * the wire must agree on these tag numbers, not on field order or names. The static cache_tId
 * serves as the prototype the decoder needs to build the nested UserId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CheckInReq extends JceStruct implements Cloneable
{
	public CheckInReq()
	{
	}

	public CheckInReq(UserId tId, int checkInType, String checkInTypeId, int reminded, long giftBagId)
	{
		this.tId = tId;
		this.checkInType = checkInType;
		this.checkInTypeId = checkInTypeId;
		this.reminded = reminded;
		this.giftBagId = giftBagId;
	}

	/**
	 * Shared prototype handed to the decoder so it knows to build a UserId for tag 0; it is never
	 * written to, so all instances can share it.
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

	public int getReminded()
	{
		return reminded;
	}

	public void setReminded(int reminded)
	{
		this.reminded = reminded;
	}

	public long getGiftBagId()
	{
		return giftBagId;
	}

	public void setGiftBagId(long giftBagId)
	{
		this.giftBagId = giftBagId;
	}

	/**
	 * Null until set; writeTo skips tag 0 while it stays null.
	 */
	public UserId tId = null;
	public int checkInType = 0;



	/**
	 * Defaults to the string "0" rather than null, so a freshly built request still writes tag 2.
	 */
	public String checkInTypeId = "0";
	public int reminded = 0;

	public long giftBagId = 0;

	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}

		CheckInReq t = (CheckInReq) o;
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(checkInType, t.checkInType))
				&& (JceUtil.equals(checkInTypeId, t.checkInTypeId))
				&& (JceUtil.equals(reminded, t.reminded))
				&& (JceUtil.equals(giftBagId, t.giftBagId));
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
	 * Tags 0 to 4 are the wire contract. Renumbering or reusing one breaks decoding by any peer
	 * built against the old numbers. The null guards keep absent references off the wire instead
	 * of writing an empty value.
	 */
	@Override
	public void writeTo(JceOutputStream os)
	{
		if (null != tId) {
		os.write(tId, 0);
		}
		os.write(checkInType, 1);
		if (null != checkInTypeId) {
		os.write(checkInTypeId, 2);
		}
		os.write(reminded, 3);
		os.write(giftBagId, 4);
	}

	/**
	 * Every read passes false for "required", so a missing tag is not an error. The numeric reads
	 * pass the field's current value as the fallback, so an absent tag keeps that value (0 on a
	 * new object). readString takes no fallback.
	 */
	@Override
	public void readFrom(JceInputStream is)
	{
		tId = is.read(cache_tId, 0, false);
		checkInType = is.read(checkInType, 1, false);
		checkInTypeId = is.readString(2, false);
		reminded = is.read(reminded, 3, false);
		giftBagId = is.read(giftBagId, 4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(checkInType, "checkInType");
		_ds.display(checkInTypeId, "checkInTypeId");
		_ds.display(reminded, "reminded");
		_ds.display(giftBagId, "giftBagId");
	}

	/**
	 * Short, package-qualified name; fullClassName below gives the full Java name.
	 */
	public String className()
	{
		return "hcg.CheckInReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.CheckInReq";
	}
}
