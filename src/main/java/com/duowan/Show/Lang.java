/*
 * Pairs a numeric language id with a text value and converts the pair to and from JCE. The id uses
 * tag 0 and the value uses tag 2, with tag 1 left unused, so any peer reading this struct must use
 * those same numbers. equals compares both fields, and display prints them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Lang extends JceStruct implements Cloneable
{
	public Lang()
	{
		this.setILangId(this.iLangId);
		this.setSValue(this.sValue);
	}

	public Lang(int iLangId, String sValue)
	{
		this.setILangId(iLangId);
		this.setSValue(sValue);
	}

	public int getILangId()
	{
		return iLangId;
	}

	public void setILangId(int iLangId)
	{
		this.iLangId = iLangId;
	}

	public int iLangId = 0;

	public String getSValue()
	{
		return sValue;
	}

	public void setSValue(String sValue)
	{
		this.sValue = sValue;
	}

	/**
	 * Empty by default, so a new Lang writes tag 2 unless the value is set to null.
	 */
	public String sValue = "";

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Lang other = (Lang) o;
		return true
			&& JceUtil.equals(iLangId, other.iLangId) 
			&& JceUtil.equals(sValue, other.sValue);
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
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iLangId, 0);
		// The value goes to tag 2, which matches the readString call in readFrom; a null value
		// writes nothing there.
		if (null != sValue) {
			_os.write(sValue, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// A missing tag 0 leaves iLangId at its current value.
		this.setILangId(_is.read(this.iLangId, 0, false));
		this.setSValue(_is.readString(2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iLangId, "iLangId");
		_ds.display(sValue, "sValue");
	}

	public String className()
	{
		return "Show.Lang";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.Lang";
	}
}
