/*
 * Holds a reply made of a return code, an error text, a uid and a numeric stream key, and encodes
 * it to or decodes it from JCE tags 0 to 3. writeTo and readFrom must use the same tag for each
 * field. equals, hashCode and display cover the same four fields. No cached struct is needed for
 * decoding, because every field is a primitive or a String.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InvitaUpMcRsp extends JceStruct implements Cloneable
{
	public InvitaUpMcRsp()
	{
		this.setIRet(this.iRet);
		this.setSErrMsg(this.sErrMsg);
		this.setLUId(this.lUId);
		this.setSStreamKey(this.sStreamKey);
	}

	public InvitaUpMcRsp(int iRet, String sErrMsg, long lUId, long sStreamKey)
	{
		this.setIRet(iRet);
		this.setSErrMsg(sErrMsg);
		this.setLUId(lUId);
		this.setSStreamKey(sStreamKey);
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
	 * Defaults to the empty string rather than null, so a new reply still writes tag 1.
	 */
	public String sErrMsg = "";

	public long getLUId()
	{
		return lUId;
	}

	public void setLUId(long lUId)
	{
		this.lUId = lUId;
	}

	public long lUId = 0;

	public long getSStreamKey()
	{
		return sStreamKey;
	}

	public void setSStreamKey(long sStreamKey)
	{
		this.sStreamKey = sStreamKey;
	}

	public long sStreamKey = 0;

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		InvitaUpMcRsp other = (InvitaUpMcRsp) o;
		return true
			&& JceUtil.equals(iRet, other.iRet) 
			&& JceUtil.equals(sErrMsg, other.sErrMsg) 
			&& JceUtil.equals(lUId, other.lUId) 
			&& JceUtil.equals(sStreamKey, other.sStreamKey);
	}

	@Override
	public int hashCode()
	{
		// Combines the per-field hashes of exactly the fields that equals checks, which keeps the
		// two consistent.
		return Arrays.hashCode(new int[]{ JceUtil.hashCode(iRet), JceUtil.hashCode(sErrMsg), JceUtil.hashCode(lUId), JceUtil.hashCode(sStreamKey) });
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
		_os.write(iRet, 0);
		// A null message is skipped, which leaves tag 1 out of the encoded reply.
		if (null != sErrMsg) {
			_os.write(sErrMsg, 1);
		}
		_os.write(lUId, 2);
		_os.write(sStreamKey, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current field values are the fallbacks for absent primitive tags, and the message is
		// read as a string from tag 1.
		this.setIRet(_is.read(this.iRet, 0, false));
		this.setSErrMsg(_is.readString(1, false));
		this.setLUId(_is.read(this.lUId, 2, false));
		this.setSStreamKey(_is.read(this.sStreamKey, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(sErrMsg, "sErrMsg");
		_ds.display(lUId, "lUId");
		_ds.display(sStreamKey, "sStreamKey");
	}

	public String className()
	{
		return "Show.InvitaUpMcRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.InvitaUpMcRsp";
	}

}
