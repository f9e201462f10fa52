/*
 * Carries a UserId, a pageIndex and three int fields named facebook, address and locate as a JCE
 * struct. writeTo emits userId under tag 0 only when it is set, and writes the four ints under
 * tags 1 to 4 every time. readFrom reads the same tags back as optional, and equals compares all
 * five fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRecomReq extends JceStruct implements Cloneable
{

	/**
	 * Template for tag 0 that is passed to the reader in readFrom; one instance is shared by all
	 * objects of this class.
	 */
	static UserId	cache_userId	= new UserId();

	/** 用户个人信息 */
	public UserId	userId	= null;

	/** 页面索引 */
	public int		pageIndex	= 0;

	public int		facebook	= 0;

	public int		address	= 0;

	public int		locate	= 0;

	public UserRecomReq()
	{
	}

	/**
	 * Sets all five fields directly; userId is kept by reference.
	 */
	public UserRecomReq(UserId userId,int pageIndex,int facebook,int address,int locate)
	{
		this.userId=userId;
		this.pageIndex=pageIndex;
		this.facebook=facebook;
		this.address=address;
		this.locate=locate;
	}

	public UserId getUserId()
	{
		return userId;
	}

	public void setUserId(UserId userId)
	{
		this.userId=userId;
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex=pageIndex;
	}

	public int getFacebook()
	{
		return facebook;
	}

	public void setFacebook(int facebook)
	{
		this.facebook=facebook;
	}

	public int getAddress()
	{
		return address;
	}

	public void setAddress(int address)
	{
		this.address=address;
	}

	public int getLocate()
	{
		return locate;
	}

	public void setLocate(int locate)
	{
		this.locate=locate;
	}

	public boolean equals(Object o)
	{
		if (o==null)
		{
			return false;
		}
		UserRecomReq other=(UserRecomReq)o;
		return JceUtil.equals(userId,other.userId)&&JceUtil.equals(pageIndex,other.pageIndex)&&JceUtil.equals(facebook,other.facebook)&&JceUtil.equals(address,other.address)&&JceUtil.equals(locate,other.locate);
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

	/**
	 * A new object writes 0 for each int tag, so a reader cannot tell a 0 that was written from a
	 * tag that was never sent.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null!=this.userId)
		{
			_os.write(this.userId,0);
		}
		_os.write(this.pageIndex,1);
		_os.write(this.facebook,2);
		_os.write(this.address,3);
		_os.write(this.locate,4);
	}

	public void readFrom(JceInputStream _is)
	{
		this.userId=_is.read(cache_userId,0,false);
		// Each int read uses the field's current value as its fallback. If an object is reused
		// with readFrom, it keeps its old values for any tags the stream lacks.
		this.pageIndex=_is.read(this.pageIndex,1,false);
		this.facebook=_is.read(this.facebook,2,false);
		this.address=_is.read(this.address,3,false);
		this.locate=_is.read(this.locate,4,false);
	}

	public void display(StringBuilder _os,int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os,_level);
		_ds.display(userId,"userId");
		_ds.display(pageIndex,"pageIndex");
		_ds.display(facebook,"facebook");
		_ds.display(address,"address");
		_ds.display(locate,"locate");
	}

	public String className()
	{
		return "hcg.UserRecomReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.UserRecomReq";
	}

}
