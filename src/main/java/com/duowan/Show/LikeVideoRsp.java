/*
 * Holds a reply made of an integer return code and a message. writeTo encodes it to JCE tags 0 and
 * 1, and readFrom decodes it from the same tags. equals compares both fields, display prints them
 * in tag order, and the class is final.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LikeVideoRsp extends JceStruct implements Cloneable
{
	public LikeVideoRsp()
	{
		this.setIRetCode(this.iRetCode);
		this.setSMsg(this.sMsg);
	}

	public LikeVideoRsp(int iRetCode, String sMsg)
	{
		this.setIRetCode(iRetCode);
		this.setSMsg(sMsg);
	}

	public int getIRetCode()
	{
		return iRetCode;
	}

	public void setIRetCode(int iRetCode)
	{
		this.iRetCode = iRetCode;
	}

	public int iRetCode = 0;

	public String getSMsg()
	{
		return sMsg;
	}

	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}

	/**
	 * Empty rather than null by default, so tag 1 is written for a new reply.
	 */
	public String sMsg = "";

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LikeVideoRsp other = (LikeVideoRsp) o;
		return true
			&& JceUtil.equals(iRetCode, other.iRetCode) 
			&& JceUtil.equals(sMsg, other.sMsg);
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
		// Shallow copy through Object.clone, so the copy shares the same message String.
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
		_os.write(iRetCode, 0);
		// A null message leaves tag 1 out, so a reader sees only the return code.
		if (null != sMsg) {
			_os.write(sMsg, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current return code is the fallback if tag 0 is absent.
		this.setIRetCode(_is.read(this.iRetCode, 0, false));
		this.setSMsg(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRetCode, "iRetCode");
		_ds.display(sMsg, "sMsg");
	}

	public String className()
	{
		return "Show.LikeVideoRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.LikeVideoRsp";
	}
}
