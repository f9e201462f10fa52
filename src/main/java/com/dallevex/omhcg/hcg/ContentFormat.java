/*
 * Describes how a text message is shown, using font colour, font size and popup style as three int
 * JCE tags 0 to 2. All three are primitives, so writeTo emits every tag each time. readFrom reads
 * them back as optional, using the current values as fallbacks.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 消息格式
 */
public final class ContentFormat extends JceStruct implements Cloneable
{
	/**
	 * 字体颜色，默认为0xFFFFFFFF
	 */
	public int iFontColor;
	/**
	 * 字体大小，默认为4
	 */
	public int iFontSize;
	/**
	 * 弹幕样式，默认为0
	 */
	public int iPopupStyle;

	public ContentFormat()
	{
		// 0xFFFFFFFF stored in an int is -1, with all 32 bits set, so code that compares the
		// colour against -1 sees this default.
		this.iFontColor = 0xFFFFFFFF;
		this.iFontSize = 4;
		this.iPopupStyle = 0;
	}

	public ContentFormat(int iFontColor, int iFontSize, int iPopupStyle)
	{
		this.iFontColor = iFontColor;
		this.iFontSize = iFontSize;
		this.iPopupStyle = iPopupStyle;
	}

	public int getIFontColor()
	{
		return iFontColor;
	}

	public void setIFontColor(int iFontColor)
	{
		this.iFontColor = iFontColor;
	}

	public int getIFontSize()
	{
		return iFontSize;
	}

	public void setIFontSize(int iFontSize)
	{
		this.iFontSize = iFontSize;
	}

	public int getIPopupStyle()
	{
		return iPopupStyle;
	}

	public void setIPopupStyle(int iPopupStyle)
	{
		this.iPopupStyle = iPopupStyle;
	}

	public boolean equals(Object o)
	{
		if (o == null) return false;
		ContentFormat other = (ContentFormat) o;
		return (true
				&& JceUtil.equals(iFontColor, other.iFontColor)
				&& JceUtil.equals(iFontSize, other.iFontSize)
				&& JceUtil.equals(iPopupStyle, other.iPopupStyle)
				);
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
	 * The tag numbers 0, 1 and 2 here must match readFrom; swapping two would silently exchange,
	 * for example, size and style on the receiving side.
	 */
	public void writeTo(JceOutputStream go)
	{
		go.write(iFontColor, 0);
		go.write(iFontSize, 1);
		go.write(iPopupStyle, 2);
	}

	/**
	 * A field keeps its current value when its tag is absent, so decoding into a default instance
	 * a stream that has only tag 0 yields size 4 and style 0.
	 */
	public void readFrom(JceInputStream gi)
	{
		this.iFontColor = gi.read(iFontColor, 0, false);
		this.iFontSize = gi.read(iFontSize, 1, false);
		this.iPopupStyle = gi.read(iPopupStyle, 2, false);
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer gd = new JceDisplayer(sb, level);
		gd.display(this.iFontColor, "iFontColor");
		gd.display(this.iFontSize, "iFontSize");
		gd.display(this.iPopupStyle, "iPopupStyle");
	}

	public String className()
	{
		return "hcg.ContentFormat";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.ContentFormat";
	}

}
