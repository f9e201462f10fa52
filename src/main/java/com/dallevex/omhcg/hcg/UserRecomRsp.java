/*
 * Wraps one list of UserRecomUser in a JCE struct under tag 0. writeTo omits the list when it is
 * null. readFrom decodes it as optional, using cache_users, whose single sample element tells the
 * reader what to build for each entry.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserRecomRsp extends JceStruct implements Cloneable
{

	static ArrayList<UserRecomUser>	cache_users	= new ArrayList<UserRecomUser>();

	/**
	 * Runs once when the class loads, so the template list already holds an element before
	 * readFrom first passes it.
	 */
	static
	{
		cache_users.add(new UserRecomUser());
	}

	/** 推荐的用户列表 */
	public ArrayList<UserRecomUser>	users	= null;

	public UserRecomRsp()
	{
	}

	public UserRecomRsp(ArrayList<UserRecomUser> users)
	{
		this.users=users;
	}

	public ArrayList<UserRecomUser> getUsers()
	{
		return users;
	}

	public void setUsers(ArrayList<UserRecomUser> users)
	{
		this.users=users;
	}

	public boolean equals(Object o)
	{
		if (o==null)
		{
			return false;
		}
		UserRecomRsp other=(UserRecomRsp)o;
		return JceUtil.equals((Object)users,(Object)other.users);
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
		// Only a null list is skipped; an empty list is still written under tag 0.
		if (null!=this.users)
		{
			_os.write(this.users,0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// Cast back from Object because the list goes through the Object overload of read.
		this.users=(ArrayList<UserRecomUser>)_is.read((Object)cache_users,0,false);
	}

	public void display(StringBuilder _os,int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os,_level);
		_ds.display(users,"users");
	}

	public String className()
	{
		return "hcg.UserRecomRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.UserRecomRsp";
	}

}
