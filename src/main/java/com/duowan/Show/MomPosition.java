/*
 * Holds a location made of country, city and point text plus longitude and latitude, and converts
 * it to and from the JCE tagged format. writeTo writes the three strings under tags 0 to 2 when
 * they are non-null and writes the two doubles under tags 3 and 4 on every call. readFrom reads
 * the same five tags back as optional values through the setters. equals compares all five fields,
 * and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 定位信息
 */
public final class MomPosition extends JceStruct implements Cloneable
{
	/**
	 * 国家
	 */
	public String sContory = "";

	/**
	 * 城市
	 */
	public String sCity = "";

	/**
	 * 具体定位
	 */
	public String sPoint = "";

	/**
	 * 经度
	 */
	public double iLongitude = 0.0;

	/**
	 * 纬度
	 */
	public double iLatitude = 0.0;

	public MomPosition()
	{
	}

	/**
	 * Stores the arguments directly with no null checks; a null string passed here is later
	 * skipped by writeTo.
	 */
	public MomPosition(String sContory, String sCity, String sPoint, double iLongitude, double iLatitude)
	{
		this.sContory = sContory;
		this.sCity = sCity;
		this.sPoint = sPoint;
		this.iLongitude = iLongitude;
		this.iLatitude = iLatitude;
	}

	public String getSContory()
	{
		return sContory;
	}

	public void setSContory(String sContory)
	{
		this.sContory = sContory;
	}

	public String getSCity()
	{
		return sCity;
	}

	public void setSCity(String sCity)
	{
		this.sCity = sCity;
	}

	public String getSPoint()
	{
		return sPoint;
	}

	public void setSPoint(String sPoint)
	{
		this.sPoint = sPoint;
	}

	public double getILongitude()
	{
		return iLongitude;
	}

	public void setILongitude(double iLongitude)
	{
		this.iLongitude = iLongitude;
	}

	public double getILatitude()
	{
		return iLatitude;
	}

	public void setILatitude(double iLatitude)
	{
		this.iLatitude = iLatitude;
	}

	/**
	 * The doubles go through the value overload of JceUtil.equals, and the strings go through the
	 * Object overload.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		MomPosition that = (MomPosition) o;

		return JceUtil.equals((Object) sContory, (Object) that.sContory) &&
				JceUtil.equals((Object) sCity, (Object) that.sCity) &&
				JceUtil.equals((Object) sPoint, (Object) that.sPoint) &&
				JceUtil.equals(iLongitude, that.iLongitude) &&
				JceUtil.equals(iLatitude, that.iLatitude);
	}

	/**
	 * Always returns 0 after printing a stack trace for an exception it throws and catches itself.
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
	 * Shallow copy from Object.clone; returns null if the copy fails.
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
	 * Example: with sCity set to null, the output carries only tags 0, 2, 3 and 4, and readFrom
	 * then finds no tag 1.
	 */
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != sContory)
		{
			_os.write(sContory, 0);
		}
		if (null != sCity)
		{
			_os.write(sCity, 1);
		}
		if (null != sPoint)
		{
			_os.write(sPoint, 2);
		}
		_os.write(iLongitude, 3);
		_os.write(iLatitude, 4);
	}

	/**
	 * All five reads are optional and run in the same ascending tag order as writeTo. Each double
	 * read passes the current field value along with its tag.
	 */
	@Override
	public void readFrom(JceInputStream _is)
	{
		this.setSContory(_is.readString(0, false));
		this.setSCity(_is.readString(1, false));
		this.setSPoint(_is.readString(2, false));
		this.setILongitude(_is.read(this.iLongitude, 3, false));
		this.setILatitude(_is.read(this.iLatitude, 4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sContory, "sContory");
		_ds.display(sCity, "sCity");
		_ds.display(sPoint, "sPoint");
		_ds.display(iLongitude, "iLongitude");
		_ds.display(iLatitude, "iLatitude");
	}

	public String className()
	{
		return "Show.MomPosition";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.MomPosition";
	}
}
