/*
 * Holds one saved key and its string value in the JCE tagged binary format, with the key under tag
 * 0 and the value under tag 1. Both fields start as empty strings, so a default instance writes
 * both tags, each holding an empty string. readFrom reads both tags as optional, and equals
 * compares both strings.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KVDataResult extends JceStruct implements Cloneable
{
	/**
	 * 保存key
	 */
	public String saveKey = "";

	/**
	 * 保存value
	 */
	public String value = "";

	public KVDataResult()
	{
	}

	public KVDataResult(String saveKey, String value)
	{
		this.saveKey = saveKey;
		this.value = value;
	}

	public String getSaveKey()
	{
		return saveKey;
	}

	public void setSaveKey(String saveKey)
	{
		this.saveKey = saveKey;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		KVDataResult t = (KVDataResult) o;
		// Both strings are compared through JceUtil.equals after a cast to Object, and the key is
		// checked first.
		return (
		JceUtil.equals((Object) this.saveKey, (Object) t.saveKey) && JceUtil.equals((Object) this.value, (Object) t.value));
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
	 * A field set to null is left out rather than written as an empty string.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != saveKey)
		{
			_os.write(saveKey, 0);
		}
		if (null != value)
		{
			_os.write(value, 1);
		}
	}

	/**
	 * Reads the key and value in the same order and under the same tags that writeTo uses.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.saveKey= _is.readString(0, false);
		this.value= _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(saveKey, "saveKey");
		_ds.display(value, "value");
	}

	public String className()
	{
		return "hcg.KVDataResult";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.KVDataResult";
	}

}
