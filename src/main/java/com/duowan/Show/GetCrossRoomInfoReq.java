/*
 * Builds a request for cross-room information that names a user and two room ids, the room and the
 * cross room. writeTo emits the user under tag 0 only when it is set and always emits both ids
 * under tags 1 and 2. readFrom reads those tags back through the setters. equals compares all
 * three fields, while hashCode ignores them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 获取跨房信息请求
public final class GetCrossRoomInfoReq extends JceStruct implements Cloneable
{
    /**
     * Shared static template created on the first readFrom, telling the reader to decode tag 0 as
     * a UserId.
     */
    static UserId cache_sUser;
    public UserId sUser = null; //用户信息
    public long lRoomId = 0L; //房间ID
    public long lCrossRoomId = 0L;

	public GetCrossRoomInfoReq()
	{
		// Leaves the defaults in place: no user and both room ids at 0.
		setSUser(this.sUser);
		setLRoomId(this.lRoomId);
		setLCrossRoomId(this.lCrossRoomId);
	}

	public GetCrossRoomInfoReq(UserId sUser, long lRoomId, long lCrossRoomId)
	{
		setSUser(sUser);
		setLRoomId(lRoomId);
		setLCrossRoomId(lCrossRoomId);
	}

	public UserId getSUser()
	{
		return sUser;
	}

	public void setSUser(UserId sUser)
	{
		this.sUser = sUser;
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public long getLCrossRoomId()
	{
		return lCrossRoomId;
	}

	public void setLCrossRoomId(long lCrossRoomId)
	{
		this.lCrossRoomId = lCrossRoomId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetCrossRoomInfoReq other = (GetCrossRoomInfoReq) o;

		return (JceUtil.equals(this.sUser, other.sUser) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lCrossRoomId, other.lCrossRoomId));
	}

	@Override
	public int hashCode()
	{
		// Prints a stack trace on every call and returns 0, so every instance hashes alike.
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
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// The clone shares the same UserId object, while the long ids are copied by value.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != sUser)
		{
			_os.write(sUser, 0);
		}
		// The ids are primitives, so they are written even when 0, and tags 1 and 2 appear in
		// every encoded request.
		_os.write(lRoomId, 1);
		_os.write(lCrossRoomId, 2);
	}
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_sUser == null)
		{
			cache_sUser = new UserId();
		}
		setSUser(_is.read(cache_sUser, 0, false));
		// The reads follow the same tag order as writeTo, and none of the three fields is
		// required.
		setLRoomId(_is.read(lRoomId, 1, false));
		setLCrossRoomId(_is.read(lCrossRoomId, 2, false));

	}
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUser, "sUser");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lCrossRoomId, "lCrossRoomId");
	}
    public String className()
    {
        return "Show.GetCrossRoomInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.GetCrossRoomInfoReq";
    }
}
