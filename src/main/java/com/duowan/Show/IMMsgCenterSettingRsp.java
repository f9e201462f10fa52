/*
 * Holds a string-to-string settings map as a JCE struct with a single tag 0. writeTo skips the map
 * when it is null, and readFrom decodes it back through the setter. The map's key and value types
 * come from a static sample map shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class IMMsgCenterSettingRsp extends JceStruct
	implements Cloneable
{
	public IMMsgCenterSettingRsp()
	{
		setMSetting(this.mSetting);
	}

	public IMMsgCenterSettingRsp(Map<String, String> mSetting) {
		setMSetting(mSetting);
	}

	public String className()
	{
		return "Show.IMMsgCenterSettingRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.IMMsgCenterSettingRsp";
	}

	public Map<String, String> getMSetting() {
		return this.mSetting;
	}

	public void setMSetting(Map<String, String> mSetting) {
		this.mSetting = mSetting;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		IMMsgCenterSettingRsp t = (IMMsgCenterSettingRsp)o;

		// Equality rests only on the map contents, compared through JceUtil.
		return JceUtil.equals(this.mSetting, t.mSetting);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy: the clone shares the same map, so edits made through either object show in
	 * both.
	 */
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

	public void writeTo(JceOutputStream _os) {
		if (this.mSetting != null) {
			_os.write(this.mSetting, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_mSetting == null) {
			// A one-entry map with an empty key and an empty value gives the reader the key and
			// value types, which the generic Map erases at runtime. It is built once and shared.
			cache_mSetting = new HashMap();
			cache_mSetting.put("", "");
		}
		setMSetting((Map)_is.read((Object) cache_mSetting, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mSetting, "mSetting");
	}

	public Map<String, String> mSetting = null;

	static Map<String, String> cache_mSetting;
}
