/*
 * Carries a notice that a user in a room without a mic is going on mic. It holds the anchor's id,
 * stream key, name, image and sex, plus the user's own uid, stream key and slot index, as a JCE
 * struct under tags 0 to 8. writeTo and readFrom visit the fields in one shared tag order, and
 * equals and display follow it too. The two strings are optional on the wire: they are written
 * only when not null and are read with no fallback. The seven numeric fields keep their current
 * values when a tag is absent.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/// 无麦用户上麦提示
public final class NoticeWaitUserUpMc extends JceStruct implements Cloneable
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

	/// 无麦用户stream key
	public long sStreamKey = 0L;

	/// 该用户的位置id
	public int iIndex = 0;

	/// 主播当前性别
	public int iAnchorSex = 0;

	/**
	 * Passes the declared defaults back through the setters, so the numbers start at zero and both
	 * strings start empty, not null.
	 */
	public NoticeWaitUserUpMc()
	{
		setLRoomId(this.lRoomId);
		setLAnchorUid(this.lAnchorUid);
		setSAnchorStreamKey(this.sAnchorStreamKey);
		setSAnchorName(this.sAnchorName);
		setSAnchorImageUrl(this.sAnchorImageUrl);
		setLUid(this.lUid);
		setSStreamKey(this.sStreamKey);
		setIIndex(this.iIndex);
		setIAnchorSex(this.iAnchorSex);
	}

	/**
	 * The arguments follow tag order 0 to 8. sAnchorStreamKey takes an int while sStreamKey takes
	 * a long, so the two keys go through different read and write overloads.
	 */
	public NoticeWaitUserUpMc(long lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName, String sAnchorImageUrl, long lUid, long sStreamKey, int iIndex, int iAnchorSex)
	{
		setLRoomId(lRoomId);
		setLAnchorUid(lAnchorUid);
		setSAnchorStreamKey(sAnchorStreamKey);
		setSAnchorName(sAnchorName);
		setSAnchorImageUrl(sAnchorImageUrl);
		setLUid(lUid);
		setSStreamKey(sStreamKey);
		setIIndex(iIndex);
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

	public long getSStreamKey()
	{
		return sStreamKey;
	}

	public void setSStreamKey(long sStreamKey)
	{
		this.sStreamKey = sStreamKey;
	}

	public int getIIndex()
	{
		return iIndex;
	}

	public void setIIndex(int iIndex)
	{
		this.iIndex = iIndex;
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
	 * Requires the exact runtime class, then compares all nine fields; the two strings use the
	 * Object overload of JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		NoticeWaitUserUpMc t = (NoticeWaitUserUpMc) o;
		return (
		JceUtil.equals(lRoomId, t.lRoomId) && 
		JceUtil.equals(lAnchorUid, t.lAnchorUid) && 
		JceUtil.equals(sAnchorStreamKey, t.sAnchorStreamKey) && 
		JceUtil.equals((Object) sAnchorName, (Object) t.sAnchorName) && 
		JceUtil.equals((Object) sAnchorImageUrl, (Object) t.sAnchorImageUrl) && 
		JceUtil.equals(lUid, t.lUid) && 
		JceUtil.equals(sStreamKey, t.sStreamKey) && 
		JceUtil.equals(iIndex, t.iIndex) && 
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
	 * Tags 3 and 4 are skipped for null strings, while tags 5 to 8 are always written, so readers
	 * locate fields by tag. With sAnchorImageUrl null, for example, the stream holds tags 0 to 3
	 * and 5 to 8.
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
		_os.write(sStreamKey, 6);
		_os.write(iIndex, 7);
		_os.write(iAnchorSex, 8);
	}

	/**
	 * Each numeric read passes the current field value as the fallback with required false, so an
	 * absent tag keeps that value. The two readString calls pass no fallback.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setLRoomId(_is.read(this.lRoomId, 0, false));
		this.setLAnchorUid(_is.read(this.lAnchorUid, 1, false));
		this.setSAnchorStreamKey(_is.read(this.sAnchorStreamKey, 2, false));
		this.setSAnchorName(_is.readString(3, false));
		this.setSAnchorImageUrl(_is.readString(4, false));
		this.setLUid(_is.read(this.lUid, 5, false));
		// Uses the long overload, matching the long written under tag 6; tag 2 uses the int
		// overload for sAnchorStreamKey.
		this.setSStreamKey(_is.read(this.sStreamKey, 6, false));
		this.setIIndex(_is.read(this.iIndex, 7, false));
		this.setIAnchorSex(_is.read(this.iAnchorSex, 8, false));
	}

	/**
	 * Emits each of the nine fields by name in tag order at indentation _level; the strings are
	 * passed even when null.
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
		_ds.display(sStreamKey, "sStreamKey");
		_ds.display(iIndex, "iIndex");
		_ds.display(iAnchorSex, "iAnchorSex");

	}
	
	/**
	 * Short name; fullClassName adds the com.duowan package prefix.
	 */
	public String className()
	{
		return "Show.NoticeWaitUserUpMc";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Show.NoticeWaitUserUpMc";
	}

}
