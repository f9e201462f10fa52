/*
 * Carries a request made of a user, a room id, a uid and a nickname, serialised to JCE tags 0 to 3
 * and parsed back from the same tags. Two of the fields are objects, so writeTo checks both for
 * null and leaves out the matching tag. readFrom uses a static UserId, shared by all instances, as
 * the prototype for tag 0. equals and display cover all four fields in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KickUserReq extends JceStruct implements Cloneable
{
	/**
	 * Runs each declared default through its setter, which leaves tUserId null and sNick empty.
	 */
	public KickUserReq()
	{
		this.setTUserId(this.tUserId);
		this.setLRoomId(this.lRoomId);
		this.setLUid(this.lUid);
		this.setSNick(this.sNick);
	}

	public KickUserReq(UserId tUserId, long lRoomId, long lUid, String sNick)
	{
		this.setTUserId(tUserId);
		this.setLRoomId(lRoomId);
		this.setLUid(lUid);
		this.setSNick(sNick);
	}

	public UserId getTUserId()
	{
		return tUserId;
	}

	public void setTUserId(UserId tUserId)
	{
		this.tUserId = tUserId;
	}

	public UserId tUserId = null;

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public long lRoomId = 0;

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public long lUid = 0;

	public String getSNick()
	{
		return sNick;
	}

	public void setSNick(String sNick)
	{
		this.sNick = sNick;
	}

	/**
	 * Defaults to empty rather than null, so a default request still writes tag 3.
	 */
	public String sNick = "";

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		KickUserReq other = (KickUserReq) o;
		return true
			&& JceUtil.equals(tUserId, other.tUserId) 
			&& JceUtil.equals(lRoomId, other.lRoomId) 
			&& JceUtil.equals(lUid, other.lUid) 
			&& JceUtil.equals(sNick, other.sNick);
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
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Tags 0 and 3 are skipped for null values, while tags 1 and 2 are always emitted.
		if (null != tUserId) {
			_os.write(tUserId, 0);
		}
		_os.write(lRoomId, 1);
		_os.write(lUid, 2);
		if (null != sNick) {
			_os.write(sNick, 3);
		}
	}

	static UserId cache_tUserId;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tUserId) {
			cache_tUserId = new UserId();
		}
		// The user comes from tag 0 through the shared prototype. The room id and uid keep their
		// current values if their tags are absent, and the nickname is read as a string from tag
		// 3.
		this.setTUserId(_is.read(cache_tUserId, 0, false));
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setLUid(_is.read(this.lUid, 2, false));
		this.setSNick(_is.readString(3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lUid, "lUid");
		_ds.display(sNick, "sNick");
	}

	public String className()
	{
		return "Show.KickUserReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.KickUserReq";
	}
}
