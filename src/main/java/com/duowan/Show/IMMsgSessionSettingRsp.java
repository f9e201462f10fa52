/*
 * Response message holding a map from long keys to long values, carried under JCE tag 0. writeTo
 * writes the map only when it is non-null. readFrom decodes it as an optional field, using a
 * static sample map to give the decoder its key and value types. The same map object is exposed
 * through the public field, the getter and the setter.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class IMMsgSessionSettingRsp extends JceStruct implements Cloneable
{
	public Map<Long, Long> mSetting = null;

	/**
	 * Re-sets mSetting to its null initializer, so a new response starts with no map.
	 */
	public IMMsgSessionSettingRsp()
	{
		setMSetting(mSetting);
	}

	/**
	 * The map is kept by reference, so entries the caller adds afterwards are also written by
	 * writeTo.
	 */
	public IMMsgSessionSettingRsp(Map<Long, Long> mSetting)
	{
		setMSetting(mSetting);
	}

	public Map<Long, Long> getMSetting()
	{
		return mSetting;
	}

	public void setMSetting(Map<Long, Long> mSetting)
	{
		this.mSetting = mSetting;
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
		IMMsgSessionSettingRsp other = (IMMsgSessionSettingRsp) o;
		return JceUtil.equals(mSetting, other.mSetting);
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
		// The sample map is built once with a single 0 to 0 entry, which exists only to carry the
		// Long key and value types to the decoder.
		if (null == cache_mSetting)
		{
			cache_mSetting = new HashMap<Long, Long>();
			long _k0 = 0;
			long _v0 = 0;
			cache_mSetting.put(_k0, _v0);
		}
		// The unchecked cast relies on the decoder returning a map of the same shape as the sample
		// passed in.
		this.setMSetting((Map<Long, Long>) _is.read((Object) cache_mSetting, 0, false));
	}

	/**
	 * "write" the implicit left-to-right stream
	 */
	public void writeTo(JceOutputStream _os)
	{
		// Skipping a null map means tag 0 is absent on the wire, which readFrom accepts because it
		// reads the tag as optional.
		if (null != this.mSetting)
		{
			_os.write(mSetting, 0);
		}
	}

	/**
	 * Static, so every instance and every readFrom call shares this one sample.
	 */
	static Map<Long, Long> cache_mSetting;

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mSetting, "mSetting");
	}

	public String className()
	{
		return "Show.IMMsgSessionSettingRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.IMMsgSessionSettingRsp";
	}
}
