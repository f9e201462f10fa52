/*
 * Holds the profile returned for one user: a UserInfo, a list of UserGame, a UserRelaMini and a
 * UserFamily, alongside seven numeric fields, all moved through JCE tags 0 to 10. writeTo skips
 * the four object fields when they are null and always writes the numeric ones. readFrom reads
 * every tag as optional and uses the static cache_ objects as templates for the nested types. Each
 * field has one tag shared by both methods, so adding a field means picking an unused tag and
 * using it in both.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserProfileRsp extends JceStruct implements Cloneable
{

	/**
	 * Static templates, one per nested field, passed to the reader in readFrom; they belong to the
	 * class rather than to any instance.
	 */
	static UserInfo								cache_userInfo		= new UserInfo();

	static ArrayList<UserGame>					cache_favoriteGames	= new ArrayList<UserGame>();

	static UserRelaMini							cache_rela			= new UserRelaMini();

	static UserFamily							cache_userFamily	= new UserFamily();

	/**
	 * Adds one UserGame to the list template, so the list passed to the reader for tag 1 is not
	 * empty and holds a sample element.
	 */
	static
	{
		cache_favoriteGames.add(new UserGame());
	}

	/** 用户信息 */
	public UserInfo					userInfo		= null;

	/** 常玩游戏 */
	public ArrayList<UserGame>	favoriteGames	= null;

	/** 关系相关 */
	public UserRelaMini			rela			= null;

	/** 时间戳 */
	public long					timestamp		= 0;

	/** 距离 */
	public int					distance		= 0;

	/** 用户认证类型 */
	public int					cardType		= 0;

	public long					contributeNum	= 0;

	public long					gainNum			= 0;

	/** 是否关注 */
	public int					isFollow		= 0;

	/**
	 * A double kept alongside the long gainNum. The two use separate tags, 9 and 7, so each is
	 * encoded on its own.
	 */
	public double					dGainNum		= 0;

	/** 用户所在族 */
	public UserFamily				userFamily		= null;

	public UserProfileRsp()
	{
	}

	/**
	 * Stores each argument as given; the list and the nested objects are kept by reference, not
	 * copied.
	 */
	public UserProfileRsp(UserInfo userInfo,ArrayList<UserGame> favoriteGames,UserRelaMini rela,long timestamp,int distance,int cardType,long contributeNum,long gainNum,int isFollow,double dGainNum,UserFamily userFamily)
	{
		this.userInfo=userInfo;
		this.favoriteGames=favoriteGames;
		this.rela=rela;
		this.timestamp=timestamp;
		this.distance=distance;
		this.cardType=cardType;
		this.contributeNum=contributeNum;
		this.gainNum=gainNum;
		this.isFollow=isFollow;
		this.dGainNum=dGainNum;
		this.userFamily=userFamily;
	}

	public UserInfo getUserInfo()
	{
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo)
	{
		this.userInfo=userInfo;
	}

	public ArrayList<UserGame> getFavoriteGames()
	{
		return favoriteGames;
	}

	public void setFavoriteGames(ArrayList<UserGame> favoriteGames)
	{
		this.favoriteGames=favoriteGames;
	}

	public UserRelaMini getRela()
	{
		return rela;
	}

	public void setRela(UserRelaMini rela)
	{
		this.rela=rela;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp=timestamp;
	}

	public int getDistance()
	{
		return distance;
	}

	public void setDistance(int distance)
	{
		this.distance=distance;
	}

	public int getCardType()
	{
		return cardType;
	}

	public void setCardType(int cardType)
	{
		this.cardType=cardType;
	}

	public long getContributeNum()
	{
		return contributeNum;
	}

	public void setContributeNum(long contributeNum)
	{
		this.contributeNum=contributeNum;
	}

	public long getGainNum()
	{
		return gainNum;
	}

	public void setGainNum(long gainNum)
	{
		this.gainNum=gainNum;
	}

	public int getIsFollow()
	{
		return isFollow;
	}

	public void setIsFollow(int isFollow)
	{
		this.isFollow=isFollow;
	}

	public double getDGainNum()
	{
		return dGainNum;
	}

	public void setDGainNum(double dGainNum)
	{
		this.dGainNum=dGainNum;
	}

	public UserFamily getUserFamily()
	{
		return userFamily;
	}

	public void setUserFamily(UserFamily userFamily)
	{
		this.userFamily=userFamily;
	}

	public boolean equals(Object o)
	{
		if (o==null)
		{
			return false;
		}
		UserProfileRsp other=(UserProfileRsp)o;
		// The list is cast to Object so that the Object overload of JceUtil.equals is the one that
		// compares favoriteGames.
		return JceUtil.equals(userInfo,other.userInfo)&&JceUtil.equals((Object)favoriteGames,(Object)other.favoriteGames)&&JceUtil.equals(rela,other.rela)&&JceUtil.equals(timestamp,other.timestamp)&&JceUtil.equals(distance,other.distance)&&JceUtil.equals(cardType,other.cardType)&&JceUtil.equals(contributeNum,other.contributeNum)&&JceUtil.equals(gainNum,other.gainNum)&&JceUtil.equals(isFollow,other.isFollow)&&JceUtil.equals(dGainNum,other.dGainNum)&&JceUtil.equals(userFamily,other.userFamily);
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

	/**
	 * Relies on Object.clone, so the copy shares the favoriteGames list and the nested objects
	 * with the original.
	 */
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
		// Tag order follows field order and must stay the same as in readFrom. A null object field
		// is left out of the stream, while numeric fields are always written, even when they are
		// 0.
		if (null!=this.userInfo)
		{
			_os.write(this.userInfo,0);
		}
		if (null!=this.favoriteGames)
		{
			_os.write(this.favoriteGames,1);
		}
		if (null!=this.rela)
		{
			_os.write(this.rela,2);
		}
		_os.write(this.timestamp,3);
		_os.write(this.distance,4);
		_os.write(this.cardType,5);
		_os.write(this.contributeNum,6);
		_os.write(this.gainNum,7);
		_os.write(this.isFollow,8);
		_os.write(this.dGainNum,9);
		if (null!=this.userFamily)
		{
			_os.write(this.userFamily,10);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		this.userInfo=_is.read(cache_userInfo,0,false);
		// The unchecked cast is needed because the list is read through the Object overload, with
		// cache_favoriteGames as its template.
		this.favoriteGames=(ArrayList<UserGame>)_is.read((Object)cache_favoriteGames,1,false);
		this.rela=_is.read(cache_rela,2,false);
		// Each primitive passes its current value as the fallback, so a missing tag keeps what the
		// field already held (0 on a new object).
		this.timestamp=_is.read(this.timestamp,3,false);
		this.distance=_is.read(this.distance,4,false);
		this.cardType=_is.read(this.cardType,5,false);
		this.contributeNum=_is.read(this.contributeNum,6,false);
		this.gainNum=_is.read(this.gainNum,7,false);
		this.isFollow=_is.read(this.isFollow,8,false);
		this.dGainNum=_is.read(this.dGainNum,9,false);
		this.userFamily=_is.read(cache_userFamily,10,false);
	}

	/**
	 * Prints each field by name through JceDisplayer at the given nesting level, in the same order
	 * as the tags.
	 */
	public void display(StringBuilder _os,int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os,_level);
		_ds.display(userInfo,"userInfo");
		_ds.display(favoriteGames,"favoriteGames");
		_ds.display(rela,"rela");
		_ds.display(timestamp,"timestamp");
		_ds.display(distance,"distance");
		_ds.display(cardType,"cardType");
		_ds.display(contributeNum,"contributeNum");
		_ds.display(gainNum,"gainNum");
		_ds.display(isFollow,"isFollow");
		_ds.display(dGainNum,"dGainNum");
		_ds.display(userFamily,"userFamily");
	}

	public String className()
	{
		return "hcg.UserProfileRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.UserProfileRsp";
	}

}
