/*
 * Carries an event about one user in a room as a JCE struct with three numbers and an optional
 * message. writeTo encodes the fields under tags 0 to 3 and readFrom decodes them under the same
 * tags. equals and display cover all four fields in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/// 无麦用户信息变更推送
public final class NoticeUserEvent extends JceStruct implements Cloneable
{
	/// 房间ID
	public long lRoomId = 0L;

	/// 事件对象的ID(uid)
	public long lUid = 0L;

	/// 事件类型
	public int iType = 0;

	/// 消息内容, 可以为空
	public String sMessage = "";

	/**
	 * Passes the declared defaults back through the setters, so sMessage starts as an empty string
	 * rather than null.
	 */
	public NoticeUserEvent()
	{
		setLRoomId(this.lRoomId);
		setLUid(this.lUid);
		setIType(this.iType);
		setSMessage(this.sMessage);
	}

	public NoticeUserEvent(long lRoomId, long lUid, int iType, String sMessage)
	{
		setLRoomId(lRoomId);
		setLUid(lUid);
		setIType(iType);
		setSMessage(sMessage);
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public int getIType()
	{
		return iType;
	}

	public void setIType(int iType)
	{
		this.iType = iType;
	}

	public String getSMessage()
	{
		return sMessage;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}

	/**
	 * Requires the exact runtime class, then compares field by field; sMessage goes through the
	 * Object overload of JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		NoticeUserEvent t = (NoticeUserEvent) o;
		return (
		JceUtil.equals(lRoomId, t.lRoomId) && 
		JceUtil.equals(lUid, t.lUid) && 
		JceUtil.equals(iType, t.iType) && 
		JceUtil.equals((Object) sMessage, (Object) t.sMessage)		);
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
	 * Tag 3 is written only when sMessage is not null, so a null message yields a stream holding
	 * tags 0 to 2 only.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lRoomId, 0);
		_os.write(lUid, 1);
		_os.write(iType, 2);
		if (null != sMessage) {
			_os.write(sMessage, 3);
		}
	}

	/**
	 * The numeric reads fall back to the current field value when their tag is absent. The string
	 * read passes no such fallback, so sMessage takes whatever readString returns for a missing
	 * tag 3, for example after a null message was written.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setLRoomId(_is.read(this.lRoomId, 0, false));
		this.setLUid(_is.read(this.lUid, 1, false));
		this.setIType(_is.read(this.iType, 2, false));
		this.setSMessage(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(lRoomId, "lRoomId");
		_ds.display(lUid, "lUid");
		_ds.display(iType, "iType");
		_ds.display(sMessage, "sMessage");

	}
	
	/**
	 * Short name; fullClassName adds the com.duowan package prefix.
	 */
	public String className()
	{
		return "Show.NoticeUserEvent";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Show.NoticeUserEvent";
	}

}
