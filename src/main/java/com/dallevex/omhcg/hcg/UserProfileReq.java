/*
 * Carries a UserId and a long uid as a JCE struct: writeTo puts them under tags 0 and 1, readFrom
 * reads the same tags back as optional, and display prints them by name. The tag numbers must
 * match in both methods and in any peer that decodes this struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserProfileReq extends JceStruct implements Cloneable
{

	/**
	 * Passed to the reader in readFrom as the template for tag 0; a single instance is shared by
	 * all UserProfileReq objects.
	 */
	static UserId	cache_tId	= new UserId();

	public UserId	tId	= null;

	public long	uid	= 0;

	public UserProfileReq()
	{
	}

	public UserProfileReq(UserId tId,long uid)
	{
		this.tId=tId;
		this.uid=uid;
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId=tId;
	}

	public long getUid()
	{
		return uid;
	}

	public void setUid(long uid)
	{
		this.uid=uid;
	}

	public boolean equals(Object o)
	{
		if (o==null)
		{
			return false;
		}
		UserProfileReq other=(UserProfileReq)o;
		return JceUtil.equals(tId,other.tId)&&JceUtil.equals(uid,other.uid);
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
		// A null tId is left out of the stream entirely, while uid is always written, even when it
		// is 0.
		if (null!=this.tId)
		{
			_os.write(this.tId,0);
		}
		_os.write(this.uid,1);
	}

	public void readFrom(JceInputStream _is)
	{
		this.tId=_is.read(cache_tId,0,false);
		// Passing the current uid as the first argument makes it the fallback when tag 1 is
		// absent, so a fresh object reads a missing uid as 0.
		this.uid=_is.read(this.uid,1,false);
	}

	public void display(StringBuilder _os,int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os,_level);
		_ds.display(tId,"tId");
		_ds.display(uid,"uid");
	}

	public String className()
	{
		return "hcg.UserProfileReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.UserProfileReq";
	}

}
