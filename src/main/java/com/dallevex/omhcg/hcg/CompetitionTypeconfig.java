/*
 * Carries one competition type record, made of a numeric id, two names and a configNames string,
 * and encodes it in the JCE tagged format. writeTo emits tags 0 to 3 in field order and readFrom
 * reads the same tags back, so these tag numbers are the wire contract shared with other peers.
 * equals compares all four fields, and display prints them under their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 竞技类型配置
 */
public final class CompetitionTypeconfig extends JceStruct implements Cloneable
{
	/**
	 * 竞技类型的id
	 */
	public int id;
	/**
	 * 中文名字
	 */
	public String cname;
	/**
	 * 英文名字，如：_NEW_HAND,_MIDDLE,_BIG_AWARD
	 */
	public String ename;
	/**
	 * 该类型的竞技包括哪些配置
	 */
	public String configNames;

	/**
	 * Strings start as empty rather than null, so writeTo emits every tag for a default instance.
	 */
	public CompetitionTypeconfig()
	{
		this.id = 0;
		this.cname = "";
		this.ename = "";
		this.configNames = "";
	}

	public CompetitionTypeconfig(int id, String cname, String ename, String configNames)
	{
		this.id = id;
		this.cname = cname;
		this.ename = ename;
		this.configNames = configNames;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getCname()
	{
		return cname;
	}

	public void setCname(String cname)
	{
		this.cname = cname;
	}

	public String getEname()
	{
		return ename;
	}

	public void setEname(String ename)
	{
		this.ename = ename;
	}

	public String getConfigNames()
	{
		return configNames;
	}

	public void setConfigNames(String configNames)
	{
		this.configNames = configNames;
	}

	public boolean equals(Object o)
	{
		if (o == null) return false;
		CompetitionTypeconfig other = (CompetitionTypeconfig) o;
		return (true
				&& JceUtil.equals(id, other.id)
				&& JceUtil.equals((Object)cname, (Object)other.cname)
				&& JceUtil.equals((Object)ename, (Object)other.ename)
				&& JceUtil.equals((Object)configNames, (Object)other.configNames)
				);
	}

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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	/**
	 * id is always written at tag 0; each string is written only when non-null, so a null field is
	 * absent from the stream rather than sent as empty.
	 */
	public void writeTo(JceOutputStream go)
	{
		go.write(id, 0);
		if (cname != null)
		{
			go.write(cname, 1);
		}
		if (ename != null)
		{
			go.write(ename, 2);
		}
		if (configNames != null)
		{
			go.write(configNames, 3);
		}
	}

	/**
	 * Reads tags 0 to 3 as optional, passing the current id as the fallback for a missing tag 0;
	 * these tag numbers must stay equal to the ones writeTo uses.
	 */
	public void readFrom(JceInputStream gi)
	{
		this.id = gi.read(id, 0, false);
		this.cname = gi.readString(1, false);
		this.ename = gi.readString(2, false);
		this.configNames = gi.readString(3, false);
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer gd = new JceDisplayer(sb, level);
		gd.display(this.id, "id");
		gd.display(this.cname, "cname");
		gd.display(this.ename, "ename");
		gd.display(this.configNames, "configNames");
	}

	public String className()
	{
		return "hcg.CompetitionTypeconfig";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.CompetitionTypeconfig";
	}

}
