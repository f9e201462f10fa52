/*
 * Carries a request made of a user, a room id, a uid and an index, and turns it into tagged JCE
 * data and back. writeTo emits the fields under tags 0 to 3 and readFrom reads the same tags, so
 * the two methods must change together. equals, hashCode and display walk the same four fields. A
 * static UserId, shared by every instance, is the prototype that readFrom hands to the stream for
 * tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InvitaUpMcReq extends JceStruct implements Cloneable
{
	/**
	 * Passes each declared default back through its setter, so a new instance holds null, 0, 0 and
	 * 0.
	 */
	public InvitaUpMcReq()
	{
		this.setSUser(this.sUser);
		this.setLRoomId(this.lRoomId);
		this.setLUId(this.lUId);
		this.setIIndex(this.iIndex);
	}

	public InvitaUpMcReq(UserId sUser, long lRoomId, long lUId, int iIndex)
	{
		this.setSUser(sUser);
		this.setLRoomId(lRoomId);
		this.setLUId(lUId);
		this.setIIndex(iIndex);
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

	public int getIIndex()
	{
		return iIndex;
	}

	public void setIIndex(int iIndex)
	{
		this.iIndex = iIndex;
	}

	public int iIndex = 0;

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		InvitaUpMcReq other = (InvitaUpMcReq) o;
		return true
			&& JceUtil.equals(sUser, other.sUser) 
			&& JceUtil.equals(lRoomId, other.lRoomId) 
			&& JceUtil.equals(lUId, other.lUId) 
			&& JceUtil.equals(iIndex, other.iIndex);
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the four fields that equals compares, so equal requests get equal hash
		// codes.
		return Arrays.hashCode(new int[]{ JceUtil.hashCode(sUser), JceUtil.hashCode(lRoomId), JceUtil.hashCode(lUId), JceUtil.hashCode(iIndex) });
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
		// A null sUser writes no tag 0 at all; the other three fields are primitives and are
		// always written.
		if (null != sUser) {
			_os.write(sUser, 0);
		}
		_os.write(lRoomId, 1);
		_os.write(lUId, 2);
		_os.write(iIndex, 3);
	}

	/**
	 * Created on the first readFrom and then shared by all instances of this class.
	 */
	static UserId cache_sUser;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_sUser) {
			cache_sUser = new UserId();
		}
		// Each read is optional; for the primitive fields, the current value is passed as the
		// fallback that is kept when that tag is absent.
		this.setSUser(_is.read(cache_sUser, 0, false));
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setLUId(_is.read(this.lUId, 2, false));
		this.setIIndex(_is.read(this.iIndex, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUser, "sUser");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lUId, "lUId");
		_ds.display(iIndex, "iIndex");
	}

	public String className()
	{
		return "Show.InvitaUpMcReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.InvitaUpMcReq";
	}

}
