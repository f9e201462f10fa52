/*
 * Wraps a reply of a return code and a message, which are written to JCE tags 0 and 1 and read
 * back from the same tags. equals and hashCode both use exactly these two fields, so equal replies
 * hash alike. display prints the fields in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class KickMCUserRsp extends JceStruct implements Cloneable
{
	public KickMCUserRsp()
	{
		this.setIRet(this.iRet);
		this.setSErrMsg(this.sErrMsg);
	}

	public KickMCUserRsp(int iRet, String sErrMsg)
	{
		this.setIRet(iRet);
		this.setSErrMsg(sErrMsg);
	}

	public int getIRet()
	{
		return iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public int iRet = 0;

	public String getSErrMsg()
	{
		return sErrMsg;
	}

	public void setSErrMsg(String sErrMsg)
	{
		this.sErrMsg = sErrMsg;
	}

	/**
	 * Starts as the empty string, so a default reply still emits tag 1.
	 */
	public String sErrMsg = "";

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		KickMCUserRsp other = (KickMCUserRsp) o;
		return true
			&& JceUtil.equals(iRet, other.iRet) 
			&& JceUtil.equals(sErrMsg, other.sErrMsg);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{ JceUtil.hashCode(iRet), JceUtil.hashCode(sErrMsg) });
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow copy through Object.clone, so the copy shares the same message String.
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
		_os.write(iRet, 0);
		// When the message is null, only tag 0 is written.
		if (null != sErrMsg) {
			_os.write(sErrMsg, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current iRet is the fallback for a missing tag 0.
		this.setIRet(_is.read(this.iRet, 0, false));
		this.setSErrMsg(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(sErrMsg, "sErrMsg");
	}

	public String className()
	{
		return "Show.KickMCUserRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.KickMCUserRsp";
	}

}
