/*
 * Request message that carries a UserId under JCE tag 0 and a list of long values under tag 1.
 * writeTo emits only the fields that are non-null. readFrom reads both tags as optional, using
 * static prototype objects that tell the decoder what type to build. The same values are reachable
 * through the public fields and through plain getters and setters.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IMMsgSessionSettingReq extends JceStruct implements Cloneable
{
	/**
	 * 用户id
	 */
	public UserId tUserId = null;

	public ArrayList<Long> vId = null;

	/**
	 * Each setter call assigns a field its own initializer value, so the no-argument form leaves
	 * tUserId and vId null.
	 */
	public IMMsgSessionSettingReq()
	{
		setTUserId(tUserId);
		setVId(vId);
	}

	/**
	 * Both arguments are stored by reference with no copying and no null checks, so later changes
	 * to the caller's list show up in writeTo.
	 */
	public IMMsgSessionSettingReq(UserId tUserId, ArrayList<Long> vId)
	{
		setTUserId(tUserId);
		setVId(vId);
	}

	public UserId getTUserId()
	{
		return tUserId;
	}

	public void setTUserId(UserId tUserId)
	{
		this.tUserId = tUserId;
	}

	public ArrayList<Long> getVId()
	{
		return vId;
	}

	public void setVId(ArrayList<Long> vId)
	{
		this.vId = vId;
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
		IMMsgSessionSettingReq other = (IMMsgSessionSettingReq) o;
		// Compares the two fields through JceUtil; the class check makes any object of another
		// type unequal even when its fields match.
		return JceUtil.equals(tUserId, other.tUserId) && JceUtil.equals((Object) vId, (Object) other.vId);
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
		// cache_tUserId is a shared static prototype, built once and passed to the stream as the
		// type to decode into for tag 0; the decoded value then replaces tUserId.
		if (null == cache_tUserId)
		{
			cache_tUserId = new UserId();
		}
		this.setTUserId(_is.read(cache_tUserId, 0, false));
		// The list prototype holds one long element, 0, only so the decoder can learn the element
		// type for tag 1; it is a type sample, not data.
		if (null == cache_vId)
		{
			cache_vId = new ArrayList<Long>();
			long _e0 = 0;
			cache_vId.add(_e0);
		}
		this.setVId((ArrayList<Long>) _is.read((Object) cache_vId, 1, false));
	}

	/**
	 * "write" the implicit left-to-right stream
	 */
	public void writeTo(JceOutputStream _os)
	{
		// A null field is omitted rather than written, so a reader sees that tag as absent; tags 0
		// and 1 here must match the ones used in readFrom.
		if (null != this.tUserId)
		{
			_os.write(tUserId, 0);
		}
		if (null != this.vId)
		{
			_os.write(vId, 1);
		}
	}

	/**
	 * Shared by all instances, set on the first readFrom call and reused by every later one.
	 */
	static UserId cache_tUserId;
	static ArrayList<Long> cache_vId;

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(vId, "vId");
	}

	public String className()
	{
		return "Show.IMMsgSessionSettingReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.IMMsgSessionSettingReq";
	}
}
