/*
 * Describes one participating user in the JCE tagged binary format: a user-info record under tag
 * 0, plus integer role and status codes under tags 1 and 2. writeTo and readFrom use the same
 * tags, display prints the three fields by name, and equals compares all three. Nothing here
 * restricts the role and status numbers; any int is accepted and written.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinUser extends JceStruct implements Cloneable
{
	static LiveGameUserInfo cache_userInfo = new LiveGameUserInfo();

	static int cache_role = 0;

	static int cache_status = 0;

	/**
	 * 用户信息
	 */
	public LiveGameUserInfo userInfo = null;

	/**
	 * 角色
	 */
	public int role = 0;

	/**
	 * 状态
	 */
	public int status = 0;

	public JoinUser()
	{
	}

	public JoinUser(LiveGameUserInfo userInfo, int role, int status)
	{
		this.userInfo = userInfo;
		this.role = role;
		this.status = status;
	}

	public LiveGameUserInfo getUserInfo()
	{
		return userInfo;
	}

	public void setUserInfo(LiveGameUserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	public int getRole()
	{
		return role;
	}

	public void setRole(int role)
	{
		this.role = role;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	/**
	 * Compares userInfo, role and status in that order through JceUtil.equals; null input gives
	 * false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		JoinUser t = (JoinUser) o;
		return (
		JceUtil.equals(this.userInfo, t.userInfo) && JceUtil.equals(this.role, t.role) && JceUtil.equals(this.status, t.status));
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
	 * userInfo is omitted while null, but role and status are always written, so a default
	 * instance sends only tags 1 and 2, each holding 0.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != userInfo)
		{
			_os.write(userInfo, 0);
		}
		_os.write(role, 1);
		_os.write(status, 2);
	}

	/**
	 * role and status pass their current values as the fallback for a missing tag, so reading a
	 * stream without those tags leaves them unchanged.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.userInfo= _is.read(cache_userInfo, 0, false);
		this.role= _is.read(role, 1, false);
		this.status= _is.read(status, 2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userInfo, "userInfo");
		_ds.display(role, "role");
		_ds.display(status, "status");
	}

	public String className()
	{
		return "hcg.JoinUser";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.JoinUser";
	}

}
