/*
 * Carries a lucky-gift award notice as a JCE struct with fourteen public fields, each with a
 * getter and setter. writeTo serializes them under tags 0 to 13 and readFrom restores them under
 * the same tags, so the two methods must change together. display renders the fields in that same
 * order, and className and fullClassName return fixed name strings. The fields are public, so
 * callers may set them directly or through setters, and no method checks their values.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EUriLuckyGiftAwardNotice extends JceStruct implements Cloneable
{
	/**
	 * Sets the same defaults as the field initializers: zeros and empty strings, plus send2Anchor
	 * true, the one default that is not zero or empty.
	 */
	public EUriLuckyGiftAwardNotice()
	{
		this.roomId = 0L;
		this.uid = 0L;
		this.udbId = 0L;
		this.nickName = "";
		this.sex = 0;
		this.faceFrame = "";
		this.avatarUrl = "";
		this.sendGiftId = 0;
		this.amount = 0;
		this.multiple = 0;
		this.nobleLevel = 0;
		this.notifyImg = "";
		this.send2Anchor = true;
		this.send2AnchorGiftId = 0;
	}

	/**
	 * Stores every argument unchanged; a null string passed here is later skipped by writeTo
	 * instead of written.
	 */
	public EUriLuckyGiftAwardNotice(long roomId, long uid, long udbId, String nickName, int sex, String faceFrame, String avatarUrl, int sendGiftId, int amount, int multiple, int nobleLevel, String notifyImg, boolean send2Anchor, int send2AnchorGiftId)
	{
		this.roomId = roomId;
		this.uid = uid;
		this.udbId = udbId;
		this.nickName = nickName;
		this.sex = sex;
		this.faceFrame = faceFrame;
		this.avatarUrl = avatarUrl;
		this.sendGiftId = sendGiftId;
		this.amount = amount;
		this.multiple = multiple;
		this.nobleLevel = nobleLevel;
		this.notifyImg = notifyImg;
		this.send2Anchor = send2Anchor;
		this.send2AnchorGiftId = send2AnchorGiftId;
	}
	/**
	 * Wire tag 0; every field's tag must stay unique and identical between writeTo and readFrom.
	 */
	public long roomId = 0L;
	public long getRoomId()
	{
		return roomId;
	}

	public void setRoomId(long roomId)
	{
		this.roomId = roomId;
	}
	public long uid = 0L;
	public long getUid()
	{
		return uid;
	}

	public void setUid(long uid)
	{
		this.uid = uid;
	}
	public long udbId = 0L;
	public long getUdbId()
	{
		return udbId;
	}

	public void setUdbId(long udbId)
	{
		this.udbId = udbId;
	}
	public String nickName = "";
	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}
	public int sex = 0;
	public int getSex()
	{
		return sex;
	}

	public void setSex(int sex)
	{
		this.sex = sex;
	}
	public String faceFrame = "";
	public String getFaceFrame()
	{
		return faceFrame;
	}

	public void setFaceFrame(String faceFrame)
	{
		this.faceFrame = faceFrame;
	}
	public String avatarUrl = "";
	public String getAvatarUrl()
	{
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = avatarUrl;
	}
	/**
	 * Tags 7 to 10 hold the four int fields sendGiftId, amount, multiple and nobleLevel, in that
	 * order.
	 */
	public int sendGiftId = 0;
	public int getSendGiftId()
	{
		return sendGiftId;
	}

	public void setSendGiftId(int sendGiftId)
	{
		this.sendGiftId = sendGiftId;
	}
	public int amount = 0;
	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}
	public int multiple = 0;
	public int getMultiple()
	{
		return multiple;
	}

	public void setMultiple(int multiple)
	{
		this.multiple = multiple;
	}
	public int nobleLevel = 0;
	public int getNobleLevel()
	{
		return nobleLevel;
	}

	public void setNobleLevel(int nobleLevel)
	{
		this.nobleLevel = nobleLevel;
	}
	public String notifyImg = "";
	public String getNotifyImg()
	{
		return notifyImg;
	}

	public void setNotifyImg(String notifyImg)
	{
		this.notifyImg = notifyImg;
	}
	/**
	 * Written as tag 12; the only field whose default is neither zero nor empty.
	 */
	public boolean send2Anchor = true;
	public boolean getSend2Anchor()
	{
		return send2Anchor;
	}

	public void setSend2Anchor(boolean send2Anchor)
	{
		this.send2Anchor = send2Anchor;
	}
	public int send2AnchorGiftId = 0;
	public int getSend2AnchorGiftId()
	{
		return send2AnchorGiftId;
	}

	public void setSend2AnchorGiftId(int send2AnchorGiftId)
	{
		this.send2AnchorGiftId = send2AnchorGiftId;
	}
	@Override
	public boolean equals(Object o)
	{
		// Null compares unequal; otherwise all fourteen fields are compared one by one through
		// JceUtil.equals, with strings cast to Object so the object overload is used.
		if(null == o)
		{
			return false;
		}
		EUriLuckyGiftAwardNotice t = (EUriLuckyGiftAwardNotice)o;
		return (
		JceUtil.equals(roomId, t.roomId) &&
		JceUtil.equals(uid, t.uid) &&
		JceUtil.equals(udbId, t.udbId) &&
		JceUtil.equals((Object) nickName, (Object) t.nickName) &&
		JceUtil.equals(sex, t.sex) &&
		JceUtil.equals((Object) faceFrame, (Object) t.faceFrame) &&
		JceUtil.equals((Object) avatarUrl, (Object) t.avatarUrl) &&
		JceUtil.equals(sendGiftId, t.sendGiftId) &&
		JceUtil.equals(amount, t.amount) &&
		JceUtil.equals(multiple, t.multiple) &&
		JceUtil.equals(nobleLevel, t.nobleLevel) &&
		JceUtil.equals((Object) notifyImg, (Object) t.notifyImg) &&
		JceUtil.equals(send2Anchor, t.send2Anchor) &&
		JceUtil.equals(send2AnchorGiftId, t.send2AnchorGiftId)
		);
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
	public Object clone()
	{
		// Returns whatever super.clone gives, or null if that call throws
		// CloneNotSupportedException.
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
		// Tags 0 to 13 follow declaration order; a peer decoding this data must use the same
		// tag-to-field mapping.
		_os.write(roomId, 0);
		_os.write(uid, 1);
		_os.write(udbId, 2);
		// Strings are written only when non-null, so a null nickName produces no tag 3 in the
		// output.
		if (null != nickName) 
		{
			_os.write(nickName, 3);
		}
		_os.write(sex, 4);
		if (null != faceFrame) 
		{
			_os.write(faceFrame, 5);
		}
		if (null != avatarUrl) 
		{
			_os.write(avatarUrl, 6);
		}
		_os.write(sendGiftId, 7);
		_os.write(amount, 8);
		_os.write(multiple, 9);
		_os.write(nobleLevel, 10);
		if (null != notifyImg) 
		{
			_os.write(notifyImg, 11);
		}
		_os.write(send2Anchor, 12);
		_os.write(send2AnchorGiftId, 13);
	}
	@Override
	public void readFrom(JceInputStream _is)
	{
		// Reads the same tags writeTo writes; every call passes false as its last argument, and
		// primitive reads also pass the field's current value.
		roomId = _is.read(roomId, 0, false);
		uid = _is.read(uid, 1, false);
		udbId = _is.read(udbId, 2, false);
		// Strings go through readString, which takes no current value, unlike the primitive reads
		// around it.
		nickName = _is.readString(3, false);
		sex = _is.read(sex, 4, false);
		faceFrame = _is.readString(5, false);
		avatarUrl = _is.readString(6, false);
		sendGiftId = _is.read(sendGiftId, 7, false);
		amount = _is.read(amount, 8, false);
		multiple = _is.read(multiple, 9, false);
		nobleLevel = _is.read(nobleLevel, 10, false);
		notifyImg = _is.readString(11, false);
		send2Anchor = _is.read(send2Anchor, 12, false);
		send2AnchorGiftId = _is.read(send2AnchorGiftId, 13, false);
	}
	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Prints each field under its own name in tag order, indented by _level through
		// JceDisplayer.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(roomId, "roomId");
		_ds.display(uid, "uid");
		_ds.display(udbId, "udbId");
		_ds.display(nickName, "nickName");
		_ds.display(sex, "sex");
		_ds.display(faceFrame, "faceFrame");
		_ds.display(avatarUrl, "avatarUrl");
		_ds.display(sendGiftId, "sendGiftId");
		_ds.display(amount, "amount");
		_ds.display(multiple, "multiple");
		_ds.display(nobleLevel, "nobleLevel");
		_ds.display(notifyImg, "notifyImg");
		_ds.display(send2Anchor, "send2Anchor");
		_ds.display(send2AnchorGiftId, "send2AnchorGiftId");
	}
	/**
	 * Short name with the hcg prefix; this and fullClassName are literals, so a rename or package
	 * move needs both edited by hand.
	 */
	public String className()
	{
		return "hcg.EUriLuckyGiftAwardNotice";
	}
	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.EUriLuckyGiftAwardNotice";
	}

}
