/*
 * Carries a version-update prompt for one user as a JCE struct: a uid plus three strings for the
 * current version, the newest version and the message text. writeTo encodes them and readFrom
 * decodes them under tags 0 to 3. equals and display cover the same four fields in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/// 版本更新提示
public final class NoticeVersionUpdate extends JceStruct implements Cloneable
{
	/// uid, 给谁提示的
	public long lUid = 0L;

	/// 当前版本
	public String sVersion = "";

	/// 最新版本
	public String sLastVersion = "";

	/// 提示语
	public String sMsg = "";

	/**
	 * Passes the declared defaults back through the setters, so all three strings start empty, not
	 * null.
	 */
	public NoticeVersionUpdate()
	{
		setLUid(this.lUid);
		setSVersion(this.sVersion);
		setSLastVersion(this.sLastVersion);
		setSMsg(this.sMsg);
	}

	public NoticeVersionUpdate(long lUid, String sVersion, String sLastVersion, String sMsg)
	{
		setLUid(lUid);
		setSVersion(sVersion);
		setSLastVersion(sLastVersion);
		setSMsg(sMsg);
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public String getSVersion()
	{
		return sVersion;
	}

	public void setSVersion(String sVersion)
	{
		this.sVersion = sVersion;
	}

	public String getSLastVersion()
	{
		return sLastVersion;
	}

	public void setSLastVersion(String sLastVersion)
	{
		this.sLastVersion = sLastVersion;
	}

	public String getSMsg()
	{
		return sMsg;
	}

	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}

	/**
	 * Requires the same runtime class; the strings are compared through the Object overload of
	 * JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		NoticeVersionUpdate t = (NoticeVersionUpdate) o;
		return (
		JceUtil.equals(lUid, t.lUid) && 
		JceUtil.equals((Object) sVersion, (Object) t.sVersion) && 
		JceUtil.equals((Object) sLastVersion, (Object) t.sLastVersion) && 
		JceUtil.equals((Object) sMsg, (Object) t.sMsg)		);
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
	 * Each string tag is skipped when its field is null. With only sMsg null, for example, the
	 * stream holds tags 0, 1 and 2, and a reader finds no tag 3.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lUid, 0);
		if (null != sVersion) {
			_os.write(sVersion, 1);
		}
		if (null != sLastVersion) {
			_os.write(sLastVersion, 2);
		}
		if (null != sMsg) {
			_os.write(sMsg, 3);
		}
	}

	/**
	 * Only lUid falls back to its current value on a missing tag. The three readString calls take
	 * no fallback, so a skipped string tag leaves that field with whatever readString returns for
	 * an absent tag.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setLUid(_is.read(this.lUid, 0, false));
		this.setSVersion(_is.readString(1, false));
		this.setSLastVersion(_is.readString(2, false));
		this.setSMsg(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(lUid, "lUid");
		_ds.display(sVersion, "sVersion");
		_ds.display(sLastVersion, "sLastVersion");
		_ds.display(sMsg, "sMsg");

	}
	
	/**
	 * Short name; fullClassName adds the com.duowan package prefix.
	 */
	public String className()
	{
		return "Show.NoticeVersionUpdate";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Show.NoticeVersionUpdate";
	}

}
