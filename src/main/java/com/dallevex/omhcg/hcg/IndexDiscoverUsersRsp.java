/*
 * Response structure holding one list of DiscoverUser entries under JCE tag 0; writeTo and
 * readFrom must agree on that tag, and display prints the list with its field name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IndexDiscoverUsersRsp extends JceStruct implements Cloneable
{
	/**
	 * Template list shared by all instances; the single placeholder element added in the static
	 * block keeps the element type present at run time, since generic type erasure would otherwise
	 * hide it from the reader.
	 */
	static ArrayList<DiscoverUser> cache_list = new ArrayList<DiscoverUser>();
	static
	{
		DiscoverUser temp = new DiscoverUser();
		cache_list.add(temp);
	}

	public ArrayList<DiscoverUser> list = null;

	public IndexDiscoverUsersRsp()
	{
	}

	public IndexDiscoverUsersRsp(ArrayList<DiscoverUser> list)
	{
		this.list = list;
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

	public ArrayList<DiscoverUser> getList()
	{
		return list;
	}

	public void setList(ArrayList<DiscoverUser> list)
	{
		this.list = list;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		IndexDiscoverUsersRsp other = (IndexDiscoverUsersRsp) obj;
		return JceUtil.equals((Object) list, (Object) other.list);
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
		// A null list writes nothing, so the encoded form is then empty.
		if (null != list)
		{
			_os.write(list, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is optional; the unchecked cast depends on the reader building a list whose
		// elements match the template's placeholder type.
		list = (ArrayList<DiscoverUser>) _is.read((Object) cache_list, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(list, "list");
	}

	public String className()
	{
		return "hcg.IndexDiscoverUsersRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexDiscoverUsersRsp";
	}
}
