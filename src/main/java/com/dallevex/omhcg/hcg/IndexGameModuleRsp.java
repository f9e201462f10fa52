/*
 * Response structure wrapping a list of GameModule entries as JCE tag 0. writeTo skips the tag
 * when the list is null, and readFrom fills the field using a shared template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IndexGameModuleRsp extends JceStruct implements Cloneable
{
	/**
	 * Static template list with one placeholder GameModule; it is only passed to the reader as the
	 * element-type prototype for readFrom.
	 */
	static ArrayList<GameModule> cache_modules = new ArrayList<GameModule>();
	static
	{
		GameModule temp = new GameModule();
		cache_modules.add(temp);
	}

	public ArrayList<GameModule> modules = null;

	public IndexGameModuleRsp()
	{
	}

	public IndexGameModuleRsp(ArrayList<GameModule> modules)
	{
		this.modules = modules;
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

	public ArrayList<GameModule> getModules()
	{
		return modules;
	}

	public void setModules(ArrayList<GameModule> modules)
	{
		this.modules = modules;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		IndexGameModuleRsp other = (IndexGameModuleRsp) obj;
		// Equality depends only on the modules list, compared through JceUtil.
		return JceUtil.equals((Object) modules, (Object) other.modules);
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
		// Nothing is written for a null list, so the encoding then carries no tag at all.
		if (null != modules)
		{
			_os.write(modules, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Reads optional tag 0 with the template list as the prototype; the cast to a list of
		// GameModule is unchecked.
		modules = (ArrayList<GameModule>) _is.read((Object) cache_modules, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(modules, "modules");
	}

	public String className()
	{
		return "hcg.IndexGameModuleRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexGameModuleRsp";
	}
}
