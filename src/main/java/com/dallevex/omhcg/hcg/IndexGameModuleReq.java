/*
 * Request structure made of four strings that writeTo and readFrom map to JCE tags 0 to 3 in
 * declaration order. Unlike the other structures here it has no static template, because readFrom
 * reads strings directly with readString. Each string starts as the empty string rather than null,
 * so a fresh instance writes all four tags; only fields that are set to null are dropped from the
 * output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndexGameModuleReq extends JceStruct implements Cloneable
{
	public String countryCode = "";
	public String langCode = "";
	public String channel = "";
	public String apiVerCode = "";

	public IndexGameModuleReq()
	{
	}

	/**
	 * Stores the arguments as given, nulls included; a null here means writeTo will skip that
	 * field's tag.
	 */
	public IndexGameModuleReq(String countryCode, String langCode,
			String channel, String apiVerCode)
	{
		this.countryCode = countryCode;
		this.langCode = langCode;
		this.channel = channel;
		this.apiVerCode = apiVerCode;
	}

	@Override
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

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public String getLangCode()
	{
		return langCode;
	}

	public void setLangCode(String langCode)
	{
		this.langCode = langCode;
	}

	public String getChannel()
	{
		return channel;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public String getApiVerCode()
	{
		return apiVerCode;
	}

	public void setApiVerCode(String apiVerCode)
	{
		this.apiVerCode = apiVerCode;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}

		IndexGameModuleReq other = (IndexGameModuleReq) obj;

		// Compares the fields pairwise in tag order, casting each to Object so the object overload
		// of JceUtil.equals is used.
		return (JceUtil.equals((Object) countryCode, (Object) other.countryCode)
				&& JceUtil.equals((Object) langCode, (Object) other.langCode)
				&& JceUtil.equals((Object) channel, (Object) other.channel)  && JceUtil.equals((Object) apiVerCode,
				(Object) other.apiVerCode));
	}

	@Override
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

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Each null check guards one tag on its own, so any subset of the four strings can be left
		// out of the stream.
		if (null != countryCode)
		{
			_os.write(countryCode, 0);
		}
		if (null != langCode)
		{
			_os.write(langCode, 1);
		}
		if (null != channel)
		{
			_os.write(channel, 2);
		}
		if (null != apiVerCode)
		{
			_os.write(apiVerCode, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// All four tags are optional, and each field takes whatever readString returns for its
		// tag, replacing the empty-string default.
		countryCode = _is.readString(0, false);
		langCode = _is.readString(1, false);
		channel = _is.readString(2, false);
		apiVerCode = _is.readString(3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(countryCode, "countryCode");
		_ds.display(langCode, "langCode");
		_ds.display(channel, "channel");
		_ds.display(apiVerCode, "apiVerCode");
	}

	public String className()
	{
		return "hcg.IndexGameModuleReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.IndexGameModuleReq";
	}
}
