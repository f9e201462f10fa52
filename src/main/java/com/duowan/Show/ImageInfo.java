/*
 * Image description holding a URL, a height and a width under JCE tags 0, 1 and 2. writeTo omits
 * the URL when it is null but always writes both dimensions. readFrom decodes all three as
 * optional tags. No static prototypes are needed because every field is a string or an int.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ImageInfo extends JceStruct implements Cloneable
{
	/**
	 * 图片URL
	 */
	public String sImageUrl = "";

	/**
	 * 图片高
	 */
	public int iHeight = 0;

	/**
	 * 图片宽
	 */
	public int iWidth = 0;

	/**
	 * Starts with an empty URL and zero height and width.
	 */
	public ImageInfo()
	{
		setSImageUrl(sImageUrl);
		setIHeight(iHeight);
		setIWidth(iWidth);
	}

	/**
	 * Height comes before width in the argument list, matching tags 1 and 2; both are ints, so
	 * swapped arguments at a call site still compile.
	 */
	public ImageInfo(String sImageUrl, int iHeight, int iWidth)
	{
		setSImageUrl(sImageUrl);
		setIHeight(iHeight);
		setIWidth(iWidth);
	}

	public String getSImageUrl()
	{
		return sImageUrl;
	}

	public void setSImageUrl(String sImageUrl)
	{
		this.sImageUrl = sImageUrl;
	}

	public int getIHeight()
	{
		return iHeight;
	}

	public void setIHeight(int iHeight)
	{
		this.iHeight = iHeight;
	}

	public int getIWidth()
	{
		return iWidth;
	}

	public void setIWidth(int iWidth)
	{
		this.iWidth = iWidth;
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || this.getClass() != o.getClass())
		{
			return false;
		}
		ImageInfo other = (ImageInfo) o;
		// Compares the URL through the Object overload of JceUtil.equals and both dimensions as
		// ints.
		return JceUtil.equals((Object) sImageUrl, (Object) other.sImageUrl) && JceUtil.equals(iHeight, other.iHeight) && JceUtil.equals(iWidth, other.iWidth);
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
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{

		}
		return o;
	}

	/**
	 * "read" from the current implicit left-to-right stream
	 */
	public void readFrom(JceInputStream _is)
	{
		// A missing tag 1 or 2 keeps the current dimension, so decoding into a fresh ImageInfo
		// yields 0 for each absent value.
		this.setSImageUrl(_is.readString(0, false));
		this.setIHeight(_is.read(iHeight, 1, false));
		this.setIWidth(_is.read(iWidth, 2, false));
	}

	/**
	 * "write" the implicit left-to-right stream
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.sImageUrl)
		{
			_os.write(sImageUrl, 0);
		}
		// Dimensions are always written, even as 0; for example, a 0 by 0 image still sends tags 1
		// and 2.
		_os.write(iHeight, 1);
		_os.write(iWidth, 2);
	}

	/**
	 * Appends the three fields under their names to the builder in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sImageUrl, "sImageUrl");
		_ds.display(iHeight, "iHeight");
		_ds.display(iWidth, "iWidth");
	}

	public String className()
	{
		return "Show.ImageInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.ImageInfo";
	}
}
