/*
 * Wraps a named call and its raw request bytes in the JCE tagged binary format, with the function
 * name under tag 0 and the body under tag 1. writeTo skips either one when null, and readFrom
 * reads both tags as optional. The body is kept as an opaque byte array, and nothing here parses
 * it.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JsonReq extends JceStruct implements Cloneable
{
	static byte[] cache_requestBody;

	/**
	 * Builds a one-element byte array once at class load. readFrom passes it only so that the
	 * stream decodes tag 1 as a byte array.
	 */
	static
	{
		cache_requestBody = new byte[1];
		cache_requestBody[0] = 0;
	}

	/**
	 * 方法名
	 */
	public String functionName = "";

	/**
	 * Starts null, so tag 1 is absent from the output until a body is set.
	 */
	public byte[] requestBody = null;

	public JsonReq()
	{
	}

	public JsonReq(String functionName, byte[] requestBody)
	{
		this.functionName = functionName;
		this.requestBody = requestBody;
	}

	public String getFunctionName()
	{
		return functionName;
	}

	public void setFunctionName(String functionName)
	{
		this.functionName = functionName;
	}

	public byte[] getRequestBody()
	{
		return requestBody;
	}

	public void setRequestBody(byte[] requestBody)
	{
		this.requestBody = requestBody;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		JsonReq t = (JsonReq) o;
		return (
		JceUtil.equals((Object) this.functionName, (Object) t.functionName) && JceUtil.equals((Object) this.requestBody, (Object) t.requestBody));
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
	 * A default instance writes only tag 0, holding an empty function name, because requestBody is
	 * still null.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != functionName)
		{
			_os.write(functionName, 0);
		}
		if (null != requestBody)
		{
			_os.write(requestBody, 1);
		}
	}

	/**
	 * Reads functionName from tag 0 and the body from tag 1, the same tags writeTo uses.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.functionName= _is.readString(0, false);
		this.requestBody= _is.read(cache_requestBody, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(functionName, "functionName");
		_ds.display(requestBody, "requestBody");
	}

	public String className()
	{
		return "hcg.JsonReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.JsonReq";
	}

}
