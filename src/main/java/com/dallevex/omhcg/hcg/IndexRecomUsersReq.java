/*
 * Request structure holding a user id and three integer fields, encoded at JCE tags 0 to 3. The id
 * is written only when it is set, while facebook, address and locate are always written and
 * default to 0. readFrom reads the same tags in the same order, each as optional, passing the
 * current field value to the reader.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndexRecomUsersReq extends JceStruct implements Cloneable
{
	/**
	 * Shared UserId instance, used only as the read prototype for tag 0.
	 */
	static UserId cache_tId = new UserId();

	public UserId tId = null;

	public int facebook = 0;

	public int address = 0;

	public int locate = 0;

	public IndexRecomUsersReq()
	{
	}

	/**
	 * Assigns all four fields directly, with no range checks on the integers.
	 */
	public IndexRecomUsersReq(UserId tId, int facebook, int address, int locate)
	{
		this.tId = tId;
		this.facebook = facebook;
		this.address = address;
		this.locate = locate;
	}

	@Override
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

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public int getFacebook()
	{
		return facebook;
	}

	public void setFacebook(int facebook)
	{
		this.facebook = facebook;
	}

	public int getAddress()
	{
		return address;
	}

	public void setAddress(int address)
	{
		this.address = address;
	}

	public int getLocate()
	{
		return locate;
	}

	public void setLocate(int locate)
	{
		this.locate = locate;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		IndexRecomUsersReq other = (IndexRecomUsersReq) obj;
		// All four fields must match: the id first, then the integers in tag order.
		return (JceUtil.equals(tId, other.tId)
				&& JceUtil.equals(facebook, other.facebook)
				&& JceUtil.equals(address, other.address) && JceUtil.equals(locate,
				other.locate));
	}

	@Override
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

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != tId)
		{
			_os.write(tId, 0);
		}
		// Written unconditionally in tag order 1, 2 and 3 after the optional id, the same order
		// readFrom uses.
		_os.write(facebook, 1);
		_os.write(address, 2);
		_os.write(locate, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		tId = _is.read(cache_tId, 0, false);
		facebook = _is.read(facebook, 1, false);
		address = _is.read(address, 2, false);
		locate = _is.read(locate, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Labels match the field names and appear in tag order.
		_ds.display(tId, "tId");
		_ds.display(facebook, "facebook");
		_ds.display(address, "address");
		_ds.display(locate, "locate");
	}

	public String className()
	{
		return "hcg.IndexRecomUsersReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexRecomUsersReq";
	}
}
