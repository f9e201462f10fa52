/*
 * Pairs two long ids, uid and fuid, as a JCE struct under tags 0 and 1. Both are primitives, so
 * writeTo always emits them, and readFrom falls back to the current values when a tag is absent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRelaAcceptTaskData extends JceStruct implements Cloneable
{

	/** 用户自己的UID */
	public long	uid		= 0;

	/** 被接受的UID */
	public long	fuid	= 0;

	public UserRelaAcceptTaskData()
	{
	}

	/**
	 * The first argument becomes uid and the second becomes fuid; nothing here checks which is
	 * which.
	 */
	public UserRelaAcceptTaskData(long uid,long fuid)
	{
		this.uid=uid;
		this.fuid=fuid;
	}

	public long getUid()
	{
		return uid;
	}

	public void setUid(long uid)
	{
		this.uid=uid;
	}

	public long getFuid()
	{
		return fuid;
	}

	public void setFuid(long fuid)
	{
		this.fuid=fuid;
	}

	public boolean equals(Object o)
	{
		if (o==null)
		{
			return false;
		}
		UserRelaAcceptTaskData other=(UserRelaAcceptTaskData)o;
		return JceUtil.equals(uid,other.uid)&&JceUtil.equals(fuid,other.fuid);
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
		Object o=null;
		try
		{
			o=super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Tag 0 is uid and tag 1 is fuid. readFrom must keep this same mapping, or the two ids
		// swap when decoded.
		_os.write(this.uid,0);
		_os.write(this.fuid,1);
	}

	public void readFrom(JceInputStream _is)
	{
		this.uid=_is.read(this.uid,0,false);
		this.fuid=_is.read(this.fuid,1,false);
	}

	/**
	 * Appends to the caller's StringBuilder at nesting level _level, printing uid before fuid.
	 */
	public void display(StringBuilder _os,int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os,_level);
		_ds.display(uid,"uid");
		_ds.display(fuid,"fuid");
	}

	public String className()
	{
		return "hcg.UserRelaAcceptTaskData";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.UserRelaAcceptTaskData";
	}

}
