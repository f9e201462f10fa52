/*
 * Request that pairs a UserId with a long identifier and an int switch value, encoded as JCE tags
 * 0, 1 and 2. The UserId is written only when non-null and is decoded through a shared static
 * prototype instance. The two numbers are always written. On read, they keep their present values
 * when their tags are absent.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IMSwitchMsgNotifyReq extends JceStruct implements Cloneable
{
	/**
	 * UserID
	 */
	public UserId tUserId = null;

	public long lId = 0;

	public int iSwitch = 0;

	/**
	 * With no arguments the request has no user, lId 0 and iSwitch 0.
	 */
	public IMSwitchMsgNotifyReq()
	{
		setTUserId(tUserId);
		setLId(lId);
		setISwitch(iSwitch);
	}

	/**
	 * The UserId is stored by reference, so it is the caller's object that writeTo later
	 * serializes.
	 */
	public IMSwitchMsgNotifyReq(UserId tUserId, long lId, int iSwitch)
	{
		setTUserId(tUserId);
		setLId(lId);
		setISwitch(iSwitch);
	}

	public UserId getTUserId()
	{
		return tUserId;
	}

	public void setTUserId(UserId tUserId)
	{
		this.tUserId = tUserId;
	}

	public long getLId()
	{
		return lId;
	}

	public void setLId(long lId)
	{
		this.lId = lId;
	}

	public int getISwitch()
	{
		return iSwitch;
	}

	public void setISwitch(int iSwitch)
	{
		this.iSwitch = iSwitch;
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || this.getClass() != o.getClass())
		{
			return false;
		}
		IMSwitchMsgNotifyReq other = (IMSwitchMsgNotifyReq) o;
		// All three fields take part; the UserId comparison goes through the Object overload of
		// JceUtil.equals.
		return JceUtil.equals(tUserId, other.tUserId) && JceUtil.equals(lId, other.lId) && JceUtil.equals(iSwitch, other.iSwitch);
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
	 * "read" from the current implicit left-to-right stream
	 */
	public void readFrom(JceInputStream _is)
	{
		// This class keeps its own cache_tUserId, separate from the one in IMMsgSessionSettingReq,
		// and creates it lazily on the first decode.
		if (null == cache_tUserId)
		{
			cache_tUserId = new UserId();
		}
		this.setTUserId(_is.read(cache_tUserId, 0, false));
		// lId and iSwitch are read in tag order after the user; each passes its current value as
		// the fallback for a missing tag.
		this.setLId(_is.read(lId, 1, false));
		this.setISwitch(_is.read(iSwitch, 2, false));
	}

	/**
	 * "write" the implicit left-to-right stream
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tUserId)
		{
			_os.write(tUserId, 0);
		}
		// Both numbers are written every time, unlike tUserId, which is omitted when null.
		_os.write(lId, 1);
		_os.write(iSwitch, 2);
	}

	/**
	 * Static type template for tag 0, shared across instances.
	 */
	static UserId cache_tUserId;

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(lId, "lId");
		_ds.display(iSwitch, "iSwitch");
	}

	public String className()
	{
		return "Show.IMSwitchMsgNotifyReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.IMSwitchMsgNotifyReq";
	}
}
