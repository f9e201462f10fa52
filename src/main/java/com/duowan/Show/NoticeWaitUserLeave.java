/*
 * Carries a notice for a user in a room without a mic, giving the anchor's id, stream key, name,
 * image and sex, as a JCE struct under tags 0 to 6. writeTo and readFrom visit the fields in the
 * same tag order, and equals and display follow that order too. The two strings are optional on
 * the wire: writeTo drops them when null, and readFrom reads them with no fallback value. The five
 * numeric fields keep their current values when their tags are absent.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/// 无麦下麦提示
public final class NoticeWaitUserLeave extends JceStruct implements Cloneable
{
	/// 无麦用户所在的房间id号
	public long lRoomId = 0L;

	/// 主播uid
	public long lAnchorUid = 0L;

	/// 主播的stream key
	public int sAnchorStreamKey = 0;

	/// 主播昵称
	public String sAnchorName = "";

	/// 主播图片
	public String sAnchorImageUrl = "";

	/// 无麦用户uid
	public long lUid = 0L;

	/// 主播当前性别
	public int iAnchorSex = 0;

	/**
	 * Passes the declared defaults back through the setters, so the numbers start at zero and both
	 * strings start empty, not null.
	 */
	public NoticeWaitUserLeave()
	{
		setLRoomId(this.lRoomId);
		setLAnchorUid(this.lAnchorUid);
		setSAnchorStreamKey(this.sAnchorStreamKey);
		setSAnchorName(this.sAnchorName);
		setSAnchorImageUrl(this.sAnchorImageUrl);
		setLUid(this.lUid);
		setIAnchorSex(this.iAnchorSex);
	}

	/**
	 * The arguments follow tag order 0 to 6, the same order writeTo uses; sAnchorStreamKey takes
	 * an int despite its prefix.
	 */
	public NoticeWaitUserLeave(long lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName, String sAnchorImageUrl, long lUid, int iAnchorSex)
	{
		setLRoomId(lRoomId);
		setLAnchorUid(lAnchorUid);
		setSAnchorStreamKey(sAnchorStreamKey);
		setSAnchorName(sAnchorName);
		setSAnchorImageUrl(sAnchorImageUrl);
		setLUid(lUid);
		setIAnchorSex(iAnchorSex);
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public long getLAnchorUid()
	{
		return lAnchorUid;
	}

	public void setLAnchorUid(long lAnchorUid)
	{
		this.lAnchorUid = lAnchorUid;
	}

	public int getSAnchorStreamKey()
	{
		return sAnchorStreamKey;
	}

	public void setSAnchorStreamKey(int sAnchorStreamKey)
	{
		this.sAnchorStreamKey = sAnchorStreamKey;
	}

	public String getSAnchorName()
	{
		return sAnchorName;
	}

	public void setSAnchorName(String sAnchorName)
	{
		this.sAnchorName = sAnchorName;
	}

	public String getSAnchorImageUrl()
	{
		return sAnchorImageUrl;
	}

	public void setSAnchorImageUrl(String sAnchorImageUrl)
	{
		this.sAnchorImageUrl = sAnchorImageUrl;
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public int getIAnchorSex()
	{
		return iAnchorSex;
	}

	public void setIAnchorSex(int iAnchorSex)
	{
		this.iAnchorSex = iAnchorSex;
	}

	/**
	 * Requires the exact runtime class, then compares all seven fields; the two strings use the
	 * Object overload of JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		NoticeWaitUserLeave t = (NoticeWaitUserLeave) o;
		return (
		JceUtil.equals(lRoomId, t.lRoomId) && 
		JceUtil.equals(lAnchorUid, t.lAnchorUid) && 
		JceUtil.equals(sAnchorStreamKey, t.sAnchorStreamKey) && 
		JceUtil.equals((Object) sAnchorName, (Object) t.sAnchorName) && 
		JceUtil.equals((Object) sAnchorImageUrl, (Object) t.sAnchorImageUrl) && 
		JceUtil.equals(lUid, t.lUid) && 
		JceUtil.equals(iAnchorSex, t.iAnchorSex)		);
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
	 * Tags 3 and 4 are written only for non-null strings, and tags 5 and 6 still follow them, so a
	 * reader must find fields by tag, not by position. With sAnchorName null, the stream holds
	 * tags 0, 1, 2, 4, 5 and 6.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lRoomId, 0);
		_os.write(lAnchorUid, 1);
		_os.write(sAnchorStreamKey, 2);
		if (null != sAnchorName) {
			_os.write(sAnchorName, 3);
		}
		if (null != sAnchorImageUrl) {
			_os.write(sAnchorImageUrl, 4);
		}
		_os.write(lUid, 5);
		_os.write(iAnchorSex, 6);
	}

	/**
	 * Each numeric read passes the field's current value as the fallback with required false, so a
	 * missing tag keeps that value. The two readString calls pass no fallback.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setLRoomId(_is.read(this.lRoomId, 0, false));
		this.setLAnchorUid(_is.read(this.lAnchorUid, 1, false));
		this.setSAnchorStreamKey(_is.read(this.sAnchorStreamKey, 2, false));
		this.setSAnchorName(_is.readString(3, false));
		this.setSAnchorImageUrl(_is.readString(4, false));
		this.setLUid(_is.read(this.lUid, 5, false));
		this.setIAnchorSex(_is.read(this.iAnchorSex, 6, false));
	}

	/**
	 * Emits each field by name in tag order at indentation _level; unlike writeTo, it passes the
	 * strings even when they are null.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(lRoomId, "lRoomId");
		_ds.display(lAnchorUid, "lAnchorUid");
		_ds.display(sAnchorStreamKey, "sAnchorStreamKey");
		_ds.display(sAnchorName, "sAnchorName");
		_ds.display(sAnchorImageUrl, "sAnchorImageUrl");
		_ds.display(lUid, "lUid");
		_ds.display(iAnchorSex, "iAnchorSex");

	}
	
	/**
	 * Short name; fullClassName adds the com.duowan package prefix.
	 */
	public String className()
	{
		return "Show.NoticeWaitUserLeave";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Show.NoticeWaitUserLeave";
	}

}
