/*
 * Holds a user profile with ids, nickname, presenter flag, avatar, sex, country, level, language,
 * an activity privilege list, age and live state, and converts it to and from the JCE tagged
 * format. writeTo writes fourteen fields under tags 0 to 13 and skips the three strings and the
 * list when they are null. readFrom reads the fields back in the same order, all optional, through
 * the setters. A static list shared by all instances and built on the first read supplies the
 * element template for the privilege list. equals compares all fourteen fields, and display prints
 * them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 用户信息
 */
public final class MomUserInfo extends JceStruct implements Cloneable
{
	/**
	 * 用户Id
	 */
	public long lUserId = 0;

	/**
	 * 房间id
	 */
	public long lRoomId = 0;

	/**
	 * 昵称
	 */
	public String sNickName = "";

	/**
	 * 是否主播
	 */
	public boolean bIsPresentner = true;

	/**
	 * 头像链接地址
	 */
	public String sAvatarUrl = "";

	/**
	 * 性别
	 */
	public int iSex = 0;

	/**
	 * 国家
	 */
	public String sCountry = "";

	/**
	 * 等级
	 */
	public int iLevel = 0;

	/**
	 * 语言类型
	 */
	public int iLcid = 0;

	/**
	 * 用户活动特权列表
	 */
	public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

	/**
	 * 年龄
	 */
	public int iAge = 0;

	/**
	 * Serialized under tag 11, and because it is primitive it is written on every call to writeTo.
	 */
	public int iImmortal = 0;

	/**
	 * 直播状态
	 */
	public int iLiveStatus = 0;

	/**
	 * 直播类型
	 */
	public int iLiveType = 0;

	/**
	 * Leaves every field at its declared default. bIsPresentner starts true rather than false, and
	 * the privilege list starts null.
	 */
	public MomUserInfo()
	{
	}

	/**
	 * Assigns each argument as given; the privilege list is stored by reference, not copied.
	 */
	public MomUserInfo(long lUserId, long lRoomId, String sNickName, boolean bIsPresentner, String sAvatarUrl, int iSex, String sCountry, int iLevel, int iLcid, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, int iAge, int iImmortal, int iLiveStatus, int iLiveType)
	{
		this.lUserId = lUserId;
		this.lRoomId = lRoomId;
		this.sNickName = sNickName;
		this.bIsPresentner = bIsPresentner;
		this.sAvatarUrl = sAvatarUrl;
		this.iSex = iSex;
		this.sCountry = sCountry;
		this.iLevel = iLevel;
		this.iLcid = iLcid;
		this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
		this.iAge = iAge;
		this.iImmortal = iImmortal;
		this.iLiveStatus = iLiveStatus;
		this.iLiveType = iLiveType;
	}

	public long getLUserId()
	{
		return lUserId;
	}

	public void setLUserId(long lUserId)
	{
		this.lUserId = lUserId;
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public String getSNickName()
	{
		return sNickName;
	}

	public void setSNickName(String sNickName)
	{
		this.sNickName = sNickName;
	}

	public boolean getBIsPresentner()
	{
		return bIsPresentner;
	}

	public void setBIsPresentner(boolean bIsPresentner)
	{
		this.bIsPresentner = bIsPresentner;
	}

	public String getSAvatarUrl()
	{
		return sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl)
	{
		this.sAvatarUrl = sAvatarUrl;
	}

	public int getISex()
	{
		return iSex;
	}

	public void setISex(int iSex)
	{
		this.iSex = iSex;
	}

	public String getSCountry()
	{
		return sCountry;
	}

	public void setSCountry(String sCountry)
	{
		this.sCountry = sCountry;
	}

	public int getILevel()
	{
		return iLevel;
	}

	public void setILevel(int iLevel)
	{
		this.iLevel = iLevel;
	}

	public int getILcid()
	{
		return iLcid;
	}

	public void setILcid(int iLcid)
	{
		this.iLcid = iLcid;
	}

	public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList()
	{
		return vUserActivityPrivilegeList;
	}

	public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList)
	{
		this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
	}

	public int getIAge()
	{
		return iAge;
	}

	public void setIAge(int iAge)
	{
		this.iAge = iAge;
	}

	public int getIImmortal()
	{
		return iImmortal;
	}

	public void setIImmortal(int iImmortal)
	{
		this.iImmortal = iImmortal;
	}

	public int getILiveStatus()
	{
		return iLiveStatus;
	}

	public void setILiveStatus(int iLiveStatus)
	{
		this.iLiveStatus = iLiveStatus;
	}

	public int getILiveType()
	{
		return iLiveType;
	}

	public void setILiveType(int iLiveType)
	{
		this.iLiveType = iLiveType;
	}

	/**
	 * Stops at the first differing field. The (Object) casts route strings and the list to
	 * JceUtil's object overload, while primitives use the value overloads.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// getClass, not instanceof, so only exact MomUserInfo instances can be equal; null returns
		// false before the cast.
		if (o == null || getClass() != o.getClass())
			return false;

		MomUserInfo that = (MomUserInfo) o;

		return JceUtil.equals(lUserId, that.lUserId) &&
				JceUtil.equals(lRoomId, that.lRoomId) &&
				JceUtil.equals((Object) sNickName, (Object) that.sNickName) &&
				JceUtil.equals(bIsPresentner, that.bIsPresentner) &&
				JceUtil.equals((Object) sAvatarUrl, (Object) that.sAvatarUrl) &&
				JceUtil.equals(iSex, that.iSex) &&
				JceUtil.equals((Object) sCountry, (Object) that.sCountry) &&
				JceUtil.equals(iLevel, that.iLevel) &&
				JceUtil.equals(iLcid, that.iLcid) &&
				JceUtil.equals((Object) vUserActivityPrivilegeList, (Object) that.vUserActivityPrivilegeList) &&
				JceUtil.equals(iAge, that.iAge) &&
				JceUtil.equals(iImmortal, that.iImmortal) &&
				JceUtil.equals(iLiveStatus, that.iLiveStatus) &&
				JceUtil.equals(iLiveType, that.iLiveType);
	}

	/**
	 * Prints a stack trace for a self-thrown exception on every call and returns 0, so all
	 * instances share one hash code.
	 */
	@Override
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

	/**
	 * Object.clone copies fields shallowly, so the clone shares vUserActivityPrivilegeList with
	 * this object. A failed copy returns null because the catch is empty.
	 */
	@Override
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
	 * Tags 0 to 13 must stay matched with readFrom. Example: a default-constructed user has empty,
	 * non-null strings and a null privilege list, so every tag except 9 is written, thirteen in
	 * all, and tag 3 carries true.
	 */
	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lUserId, 0);
		_os.write(lRoomId, 1);
		if (null != sNickName)
		{
			_os.write(sNickName, 2);
		}
		_os.write(bIsPresentner, 3);
		if (null != sAvatarUrl)
		{
			_os.write(sAvatarUrl, 4);
		}
		_os.write(iSex, 5);
		if (null != sCountry)
		{
			_os.write(sCountry, 6);
		}
		_os.write(iLevel, 7);
		_os.write(iLcid, 8);
		if (null != vUserActivityPrivilegeList)
		{
			_os.write(vUserActivityPrivilegeList, 9);
		}
		_os.write(iAge, 10);
		_os.write(iImmortal, 11);
		_os.write(iLiveStatus, 12);
		_os.write(iLiveType, 13);
	}

	/**
	 * Static and shared by all instances. On the first readFrom it is seeded with one default
	 * UserActivityPrivilege, which gives the stream an element template for tag 9.
	 */
	static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;

	/**
	 * Reads tags 0 to 13 in ascending order, matching writeTo, and every read is optional.
	 * Primitive reads pass the current field value as the result for a missing tag, so an instance
	 * that is reused for decoding keeps its earlier values where tags are absent.
	 */
	@Override
	public void readFrom(JceInputStream _is)
	{
		this.setLUserId(_is.read(this.lUserId, 0, false));
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setSNickName(_is.readString(2, false));
		// If tag 3 is missing, the current flag is kept, which for a fresh instance is true.
		this.setBIsPresentner(_is.read(this.bIsPresentner, 3, false));
		this.setSAvatarUrl(_is.readString(4, false));
		this.setISex(_is.read(this.iSex, 5, false));
		this.setSCountry(_is.readString(6, false));
		this.setILevel(_is.read(this.iLevel, 7, false));
		this.setILcid(_is.read(this.iLcid, 8, false));
		// The template is built once, on the first call from any instance, and reused afterwards.
		if (cache_vUserActivityPrivilegeList == null)
		{
			cache_vUserActivityPrivilegeList = new ArrayList<UserActivityPrivilege>();
			UserActivityPrivilege tmp = new UserActivityPrivilege();
			cache_vUserActivityPrivilegeList.add(tmp);
		}
		// The cast restores the list type from the Object the stream returns.
		this.setVUserActivityPrivilegeList((ArrayList<UserActivityPrivilege>) _is.read((Object) cache_vUserActivityPrivilegeList, 9, false));
		this.setIAge(_is.read(this.iAge, 10, false));
		this.setIImmortal(_is.read(this.iImmortal, 11, false));
		this.setILiveStatus(_is.read(this.iLiveStatus, 12, false));
		this.setILiveType(_is.read(this.iLiveType, 13, false));
	}

	/**
	 * Appends each field under its name at the given nesting level, for debug text; it has no
	 * effect on serialization.
	 */
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUserId, "lUserId");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(sNickName, "sNickName");
		_ds.display(bIsPresentner, "bIsPresentner");
		_ds.display(sAvatarUrl, "sAvatarUrl");
		_ds.display(iSex, "iSex");
		_ds.display(sCountry, "sCountry");
		_ds.display(iLevel, "iLevel");
		_ds.display(iLcid, "iLcid");
		_ds.display(vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
		_ds.display(iAge, "iAge");
		_ds.display(iImmortal, "iImmortal");
		_ds.display(iLiveStatus, "iLiveStatus");
		_ds.display(iLiveType, "iLiveType");
	}

	/**
	 * Short struct name under its module, without the Java package prefix.
	 */
	public String className()
	{
		return "Show.MomUserInfo";
	}

	/**
	 * Fully qualified name matching this class's Java package.
	 */
	public String fullClassName()
	{
		return "com.duowan.Show.MomUserInfo";
	}
}
