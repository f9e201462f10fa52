/*
 * Request structure carrying a user id plus two integer values, encoded with JCE tags: writeTo
 * emits fields under tags 0 to 2 and readFrom reads the same tags back, so the two methods must
 * change together. The field defaults (a null id and zero ints) hold until a setter, the
 * constructor or readFrom replaces them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndexDiscoverUsersReq extends JceStruct implements Cloneable
{
	/**
	 * Shared by every instance and only handed to the reader as the type template for tag 0;
	 * nothing here modifies it or returns it.
	 */
	static UserId cache_tId = new UserId();

	public UserId tId = null;

	public int showGeo = 0;

	public int sex = 0;

	public IndexDiscoverUsersReq()
	{
	}

	public IndexDiscoverUsersReq(UserId tId, int showGeo, int sex)
	{
		this.tId = tId;
		this.showGeo = showGeo;
		this.sex = sex;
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

	public int getShowGeo()
	{
		return showGeo;
	}

	public void setShowGeo(int showGeo)
	{
		this.showGeo = showGeo;
	}

	public int getSex()
	{
		return sex;
	}

	public void setSex(int sex)
	{
		this.sex = sex;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		IndexDiscoverUsersReq other = (IndexDiscoverUsersReq) obj;
		// Compares all three fields through JceUtil, the id first; a null argument has already
		// returned false.
		return (JceUtil.equals(tId, other.tId)
				&& JceUtil.equals(showGeo, other.showGeo) && JceUtil.equals(sex,other.sex));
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
		// A null id is left out of the stream entirely, while the ints at tags 1 and 2 are always
		// written, even when they are zero.
		if (null != tId)
		{
			_os.write(tId, 0);
		}
		_os.write(showGeo, 1);
		_os.write(sex, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		tId = _is.read(cache_tId, 0, false);
		showGeo = _is.read(showGeo, 1, false);
		sex = _is.read(sex, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(showGeo, "showGeo");
		_ds.display(sex, "sex");
	}

	public String className()
	{
		return "hcg.IndexDiscoverUsersReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexDiscoverUsersReq";
	}
}
