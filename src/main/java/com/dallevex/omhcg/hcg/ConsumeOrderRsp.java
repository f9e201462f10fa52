/*
 * Wraps the reply to a consumption request: a status code, a message and an optional nested
 * ConsumeResult, carried as JCE tags 0 to 2. writeTo and readFrom must use the same tags, and the
 * result appears on the wire only when consumeResult is non-null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 消费接口返回数据
 */
public final class ConsumeOrderRsp extends JceStruct implements Cloneable
{
	/**
	 * 错误码
	 */
	public int code;
	/**
	 * 返回描述
	 */
	public String message;
	/**
	 * 消费结果
	 */
	public ConsumeResult consumeResult;

	/**
	 * A default instance reports code 200 with message SUCCESS and no result, so a sender must set
	 * consumeResult for tag 2 to be written.
	 */
	public ConsumeOrderRsp()
	{
		this.code = 200;
		this.message = "SUCCESS";
		this.consumeResult = null;
	}

	public ConsumeOrderRsp(int code, String message, ConsumeResult consumeResult)
	{
		this.code = code;
		this.message = message;
		this.consumeResult = consumeResult;
	}

	public int getCode()
	{
		return code;
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public ConsumeResult getConsumeResult()
	{
		return consumeResult;
	}

	public void setConsumeResult(ConsumeResult consumeResult)
	{
		this.consumeResult = consumeResult;
	}

	public boolean equals(Object o)
	{
		if (o == null) return false;
		ConsumeOrderRsp other = (ConsumeOrderRsp) o;
		return (true
				&& JceUtil.equals(code, other.code)
				&& JceUtil.equals((Object)message, (Object)other.message)
				&& JceUtil.equals(consumeResult, other.consumeResult)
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
	 * Tag 0 is always written; message and consumeResult are written only when non-null.
	 */
	public void writeTo(JceOutputStream go)
	{
		go.write(code, 0);
		if (message != null)
		{
			go.write(message, 1);
		}
		if (consumeResult != null)
		{
			go.write(consumeResult, 2);
		}
	}

	/**
	 * A ConsumeResult created once at class load and passed to the tag-2 read in readFrom.
	 */
	static ConsumeResult cache_consumeResult = new ConsumeResult();

	/**
	 * Reads all three tags as optional. The current code is the fallback when tag 0 is absent, so
	 * a receiver built with the default constructor keeps 200.
	 */
	public void readFrom(JceInputStream gi)
	{
		this.code = gi.read(code, 0, false);
		this.message = gi.readString(1, false);
		this.consumeResult = gi.read(cache_consumeResult, 2, false);
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer gd = new JceDisplayer(sb, level);
		gd.display(this.code, "code");
		gd.display(this.message, "message");
		gd.display(this.consumeResult, "consumeResult");
	}

	public String className()
	{
		return "hcg.ConsumeOrderRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.ConsumeOrderRsp";
	}

}
