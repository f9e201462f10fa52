/*
 * Holds seven int values for one box task entry and converts them to and from the Jce tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 6. readFrom reads the same
 * tags back through the setters, so the two methods must keep the same tag-to-field mapping or
 * values land in the wrong fields. display renders the fields as labelled text, and equals
 * compares all seven values.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 宝箱任务用户信息
public final class BoxTaskUserInfo extends JceStruct implements Cloneable
{
	public int iBoxId;// 宝箱id

	public int iStat;// 宝箱状态

	public int iItemType;// 物品类型

	public int iItemCount;// 物品数量

	public int iCountdownTimeS;// 倒计时时长

	public int iPos;

	public int iType;

	// 构造函数
	public BoxTaskUserInfo()
	{
		// Every field starts at zero; each value is assigned and then passed through its setter,
		// and both leave the same state.
		this.iBoxId = 0;
		setIBoxId(this.iBoxId);
		this.iStat = 0;
		setIStat(this.iStat);
		this.iItemType = 0;
		setIItemType(this.iItemType);
		this.iItemCount = 0;
		setIItemCount(this.iItemCount);
		this.iCountdownTimeS = 0;
		setICountdownTimeS(this.iCountdownTimeS);
		this.iPos = 0;
		setIPos(this.iPos);
		this.iType = 0;
		setIType(this.iType);
	}

	// 构造函数
	public BoxTaskUserInfo(int iBoxId, int iStat, int iItemType, int iItemCount, int iCountdownTimeS, int iPos, int iType)
	{
		this.iBoxId = iBoxId;
		setIBoxId(this.iBoxId);
		this.iStat = iStat;
		setIStat(this.iStat);
		this.iItemType = iItemType;
		setIItemType(this.iItemType);
		this.iItemCount = iItemCount;
		setIItemCount(this.iItemCount);
		this.iCountdownTimeS = iCountdownTimeS;
		setICountdownTimeS(this.iCountdownTimeS);
		this.iPos = iPos;
		setIPos(this.iPos);
		this.iType = iType;
		setIType(this.iType);
	}

	public int getIBoxId()
	{
		return iBoxId;
	}

	public void setIBoxId(int iBoxId)
	{
		this.iBoxId = iBoxId;
	}

	public int getIStat()
	{
		return iStat;
	}

	public void setIStat(int iStat)
	{
		this.iStat = iStat;
	}

	public int getIItemType()
	{
		return iItemType;
	}

	public void setIItemType(int iItemType)
	{
		this.iItemType = iItemType;
	}

	public int getIItemCount()
	{
		return iItemCount;
	}

	public void setIItemCount(int iItemCount)
	{
		this.iItemCount = iItemCount;
	}

	public int getICountdownTimeS()
	{
		return iCountdownTimeS;
	}

	public void setICountdownTimeS(int iCountdownTimeS)
	{
		this.iCountdownTimeS = iCountdownTimeS;
	}

	public int getIPos()
	{
		return iPos;
	}

	public void setIPos(int iPos)
	{
		this.iPos = iPos;
	}

	public int getIType()
	{
		return iType;
	}

	public void setIType(int iType)
	{
		this.iType = iType;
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
		BoxTaskUserInfo other = (BoxTaskUserInfo) obj;
		// Fields are compared one by one in tag order, and the first mismatch ends the check; two
		// instances built with the no-argument constructor are equal.
		return (JceUtil.equals(this.iBoxId, other.iBoxId) && JceUtil.equals(this.iStat, other.iStat) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.iItemCount, other.iItemCount) && JceUtil.equals(this.iCountdownTimeS, other.iCountdownTimeS) && JceUtil.equals(this.iPos, other.iPos) && JceUtil.equals(this.iType, other.iType));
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
			// Object.clone copies all seven ints by value, so the copy is independent of the
			// original.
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
		// Tags 0 to 6 identify the fields on the wire; changing or reusing a tag breaks data
		// decoded by readFrom or by any peer that expects this layout.
		_os.write(this.iBoxId, 0);
		_os.write(this.iStat, 1);
		_os.write(this.iItemType, 2);
		_os.write(this.iItemCount, 3);
		_os.write(this.iCountdownTimeS, 4);
		_os.write(this.iPos, 5);
		_os.write(this.iType, 6);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each read is optional (false), and the current field value is passed as the fallback, so
		// a missing tag leaves that field unchanged; for example, a message carrying only tag 4
		// updates iCountdownTimeS and keeps the other six values.
		setIBoxId(_is.read(this.iBoxId, 0, false));
		setIStat(_is.read(this.iStat, 1, false));
		setIItemType(_is.read(this.iItemType, 2, false));
		setIItemCount(_is.read(this.iItemCount, 3, false));
		setICountdownTimeS(_is.read(this.iCountdownTimeS, 4, false));
		setIPos(_is.read(this.iPos, 5, false));
		setIType(_is.read(this.iType, 6, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Appends each field with its name at indent level _level, in the same order as the tags.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iBoxId, "iBoxId");
		_ds.display(iStat, "iStat");
		_ds.display(iItemType, "iItemType");
		_ds.display(iItemCount, "iItemCount");
		_ds.display(iCountdownTimeS, "iCountdownTimeS");
		_ds.display(iPos, "iPos");
		_ds.display(iType, "iType");
	}

	public String className()
	{
		// Returns a name with the Nimo prefix, unlike the bare names that CampStat,
		// CampSupportInfo and CampTeam return.
		return "Nimo.BoxTaskUserInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.BoxTaskUserInfo";
	}
}
