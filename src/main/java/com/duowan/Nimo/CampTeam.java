/*
 * Describes one team entry, with an int id, logo and name strings and two int values, and
 * serialises it under Jce tags 0 to 4. It is the element type of the vCamps list in
 * CampSupportInfo, so these tags are read and written once per list entry. The strings default to
 * empty rather than null, so an instance built with the no-argument constructor writes all five
 * tags.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CampTeam extends JceStruct implements Cloneable
{
	public int lTid;// 赛队id

	public String sLogoUrl;// 赛队logo

	public int iCamp;// 赛队阵营

	public int iCampStat;// 赛队阵营状态

	public String sName;// 赛队名称

	// 构造函数
	public CampTeam()
	{
		this.lTid = 0;
		setLTid(this.lTid);
		this.sLogoUrl = "";
		setSLogoUrl(this.sLogoUrl);
		this.iCamp = 0;
		setICamp(this.iCamp);
		this.iCampStat = 0;
		setICampStat(this.iCampStat);
		this.sName = "";
		setSName(this.sName);
	}

	// 构造函数
	public CampTeam(int lTid, String sLogoUrl, int iCamp, int iCampStat, String sName)
	{
		this.lTid = lTid;
		setLTid(this.lTid);
		this.sLogoUrl = sLogoUrl;
		setSLogoUrl(this.sLogoUrl);
		this.iCamp = iCamp;
		setICamp(this.iCamp);
		this.iCampStat = iCampStat;
		setICampStat(this.iCampStat);
		this.sName = sName;
		setSName(this.sName);
	}

	public int getLTid()
	{
		return lTid;
	}

	public void setLTid(int lTid)
	{
		this.lTid = lTid;
	}

	public String getSLogoUrl()
	{
		return sLogoUrl;
	}

	public void setSLogoUrl(String sLogoUrl)
	{
		this.sLogoUrl = sLogoUrl;
	}

	public int getICamp()
	{
		return iCamp;
	}

	public void setICamp(int iCamp)
	{
		this.iCamp = iCamp;
	}

	public int getICampStat()
	{
		return iCampStat;
	}

	public void setICampStat(int iCampStat)
	{
		this.iCampStat = iCampStat;
	}

	public String getSName()
	{
		return sName;
	}

	public void setSName(String sName)
	{
		this.sName = sName;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (null == obj || getClass() != obj.getClass())
		{
			return false;
		}
		CampTeam other = (CampTeam) obj;
		// The String fields use the Object overload of JceUtil.equals; the int fields compare by
		// value.
		return (JceUtil.equals(this.lTid, other.lTid) && JceUtil.equals((Object) this.sLogoUrl, (Object) other.sLogoUrl) && JceUtil.equals(this.iCamp, other.iCamp) && JceUtil.equals(this.iCampStat, other.iCampStat) && JceUtil.equals((Object) this.sName, (Object) other.sName));
	}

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

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone copies the ints and the two String references; Strings are immutable,
			// so the copy behaves independently.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.lTid, 0);
		// A null string is left out of the output, so tag 1 or tag 4 is absent for the receiver;
		// the empty default is still written.
		if (null != this.sLogoUrl)
		{
			_os.write(this.sLogoUrl, 1);
		}
		_os.write(this.iCamp, 2);
		_os.write(this.iCampStat, 3);
		if (null != this.sName)
		{
			_os.write(this.sName, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Strings are read with readString, which takes no fallback value, unlike the int tags,
		// which keep their current values when absent.
		setLTid(_is.read(this.lTid, 0, false));
		setSLogoUrl(_is.readString(1, false));
		setICamp(_is.read(this.iCamp, 2, false));
		setICampStat(_is.read(this.iCampStat, 3, false));
		setSName(_is.readString(4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lTid, "lTid");
		_ds.display(sLogoUrl, "sLogoUrl");
		_ds.display(iCamp, "iCamp");
		_ds.display(iCampStat, "iCampStat");
		_ds.display(sName, "sName");
	}

	public String className()
	{
		// Returns the bare name, the same form CampStat and CampSupportInfo use.
		return "CampTeam";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.CampTeam";
	}
}
