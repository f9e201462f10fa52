/*
 * Carries a request made of a user, a room id and a uid, serialised to JCE tags 0, 1 and 2.
 * writeTo and readFrom must agree on those tags. equals compares all three fields, and display
 * prints them in tag order. The class is final, and a static UserId shared across instances is the
 * prototype for decoding tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KickMCUserReq extends JceStruct implements Cloneable
{
	public KickMCUserReq()
	{
		this.setSUser(this.sUser);
		this.setLRoomId(this.lRoomId);
		this.setLUId(this.lUId);
	}

	public KickMCUserReq(UserId sUser, long lRoomId, long lUId)
	{
		this.setSUser(sUser);
		this.setLRoomId(lRoomId);
		this.setLUId(lUId);
	}

	public UserId getSUser()
	{
		return sUser;
	}

	public void setSUser(UserId sUser)
	{
		this.sUser = sUser;
	}

	public UserId sUser = null;

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public long lRoomId = 0;

	public long getLUId()
	{
		return lUId;
	}

	public void setLUId(long lUId)
	{
		this.lUId = lUId;
	}

	public long lUId = 0;

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Because of the getClass comparison, only another KickMCUserReq can be equal, never a
		// different type with the same fields.
		if (o == null || getClass() != o.getClass()) return false;
		KickMCUserReq other = (KickMCUserReq) o;
		return true
			&& JceUtil.equals(sUser, other.sUser) 
			&& JceUtil.equals(lRoomId, other.lRoomId) 
			&& JceUtil.equals(lUId, other.lUId);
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
		// A null user omits tag 0, while the room id and uid are written every time.
		if (null != sUser) {
			_os.write(sUser, 0);
		}
		_os.write(lRoomId, 1);
		_os.write(lUId, 2);
	}

	static UserId cache_sUser;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The shared prototype is made once, on the first decode, and reused afterwards.
		if (null == cache_sUser) {
			cache_sUser = new UserId();
		}
		this.setSUser(_is.read(cache_sUser, 0, false));
		// The current values act as the fallback when tag 1 or tag 2 is missing from the input.
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setLUId(_is.read(this.lUId, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUser, "sUser");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lUId, "lUId");
	}

	public String className()
	{
		return "Show.KickMCUserReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.KickMCUserReq";
	}
}
