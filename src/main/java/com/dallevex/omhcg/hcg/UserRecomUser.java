/*
 * Describes one entry of a user list: a UserMini, a UserRelaMini, two strings and two ints,
 * serialized through JCE tags 0 to 5. writeTo leaves out any null object or string field and
 * always writes recomType and isFollow. readFrom reads the strings with readString and the nested
 * structs against the static templates, all as optional. UserRecomRsp uses an instance of this
 * class as the sample element of its list template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRecomUser extends JceStruct implements Cloneable
{

	static UserMini			cache_user		= new UserMini();

	static UserRelaMini		cache_rela		= new UserRelaMini();

	static int				cache_recomType	= 0;

	/** 用户个人信息 */
	public UserMini		user		= null;

	/**
	 * Starts as an empty string rather than null, so a new object still writes tag 1; only an
	 * explicit null is left out.
	 */
	public String		userOrigin	= "";

	/** 关系相关 */
	public UserRelaMini	rela		= null;

	/** 推荐类型 */
	public int			recomType	= 0;

	/** 名字 */
	public String		name		= "";

	/** 是否为关注用户 */
	public int			isFollow	= 0;

	public UserRecomUser()
	{
	}

	/**
	 * Keeps strings and nested objects exactly as passed, so passing null for a string makes
	 * writeTo skip its tag.
	 */
	public UserRecomUser(UserMini user,String userOrigin,UserRelaMini rela,int recomType,String name,int isFollow)
	{
		this.user=user;
		this.userOrigin=userOrigin;
		this.rela=rela;
		this.recomType=recomType;
		this.name=name;
		this.isFollow=isFollow;
	}

	public UserMini getUser()
	{
		return user;
	}

	public void setUser(UserMini user)
	{
		this.user=user;
	}

	public String getUserOrigin()
	{
		return userOrigin;
	}

	public void setUserOrigin(String userOrigin)
	{
		this.userOrigin=userOrigin;
	}

	public UserRelaMini getRela()
	{
		return rela;
	}

	public void setRela(UserRelaMini rela)
	{
		this.rela=rela;
	}

	public int getRecomType()
	{
		return recomType;
	}

	public void setRecomType(int recomType)
	{
		this.recomType=recomType;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name=name;
	}

	public int getIsFollow()
	{
		return isFollow;
	}

	public void setIsFollow(int isFollow)
	{
		this.isFollow=isFollow;
	}

	public boolean equals(Object o)
	{
		if (o==null)
		{
			return false;
		}
		UserRecomUser other=(UserRecomUser)o;
		// The two strings are cast to Object so that JceUtil.equals compares them through its
		// Object overload.
		return JceUtil.equals(user,other.user)&&JceUtil.equals((Object)userOrigin,(Object)other.userOrigin)&&JceUtil.equals(rela,other.rela)&&JceUtil.equals(recomType,other.recomType)&&JceUtil.equals((Object)name,(Object)other.name)&&JceUtil.equals(isFollow,other.isFollow);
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
		if (null!=this.user)
		{
			_os.write(this.user,0);
		}
		// Strings go through write(String, int); a null string is left out and reads back as null.
		if (null!=this.userOrigin)
		{
			_os.write(this.userOrigin,1);
		}
		if (null!=this.rela)
		{
			_os.write(this.rela,2);
		}
		// recomType has no null check and no range check, so any int value is sent as is.
		_os.write(this.recomType,3);
		if (null!=this.name)
		{
			_os.write(this.name,4);
		}
		_os.write(this.isFollow,5);
	}

	public void readFrom(JceInputStream _is)
	{
		this.user=_is.read(cache_user,0,false);
		// Unlike the int reads, readString takes no fallback value, so the field does not keep its
		// previous value when tag 1 is missing.
		this.userOrigin=_is.readString(1,false);
		this.rela=_is.read(cache_rela,2,false);
		this.recomType=_is.read(this.recomType,3,false);
		this.name=_is.readString(4,false);
		this.isFollow=_is.read(this.isFollow,5,false);
	}

	public void display(StringBuilder _os,int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os,_level);
		_ds.display(user,"user");
		_ds.display(userOrigin,"userOrigin");
		_ds.display(rela,"rela");
		_ds.display(recomType,"recomType");
		_ds.display(name,"name");
		_ds.display(isFollow,"isFollow");
	}

	public String className()
	{
		return "hcg.UserRecomUser";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.UserRecomUser";
	}

}
