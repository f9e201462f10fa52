/*
 * Request structure holding a user id at JCE tag 0 and a page index at tag 1. writeTo drops the id
 * when it is null but always writes the index, so a default instance encodes only pageIndex 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndexGameReq extends JceStruct implements Cloneable
{
	/**
	 * Shared id template, used only as the prototype when reading tag 0.
	 */
	static UserId cache_tId = new UserId();

	public UserId tId = null;

	/**
	 * Starts at 0 and has no enforced range, so negative values are stored and written as given.
	 */
	public int pageIndex = 0;

	public IndexGameReq()
	{
	}

	public IndexGameReq(UserId tId, int pageIndex)
	{
		this.tId = tId;
		this.pageIndex = pageIndex;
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

	public int getPageIndex()
	{
		return pageIndex;
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		IndexGameReq other = (IndexGameReq) obj;
		// Both the id and the page index must match; a null argument has already returned false
		// before the cast.
		return (JceUtil.equals(tId, other.tId) && JceUtil.equals(pageIndex,
				other.pageIndex));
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
		_os.write(pageIndex, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		tId = _is.read(cache_tId, 0, false);
		// The current pageIndex is passed to the reader together with the optional flag, and the
		// result it returns replaces the field.
		pageIndex = _is.read(pageIndex, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(pageIndex, "pageIndex");
	}

	public String className()
	{
		return "hcg.IndexGameReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexGameReq";
	}
}
