/*
 * Bundles nineteen values (a UserId, several long identifiers and a timestamp, int type and count
 * codes, and strings) into a JCE struct that callers fill through the constructor, setters or
 * public fields, encode with writeTo and decode with readFrom. Both methods address each field by
 * the same numeric tag, 0 through 18, so those tag-to-field pairs are the wire contract with any
 * peer that reads or writes this struct. display renders the same fields in tag order into a
 * StringBuilder, and className and fullClassName return fixed name strings.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class FreeGiftConsumeReq extends JceStruct implements Cloneable{
	/**
	 * The only field that is null by default; writeTo omits tag 0 while it stays null, and
	 * readFrom decodes it using the shared cache_tId template.
	 */
	public UserId tId = null;

	public long lRoomId = 0L;

	public long lPresenterUid = 0L;

	public int iItemType = 0;

	public int iItemCount = 0;

	/**
	 * String fields start as empty strings rather than null, so a freshly built instance still
	 * writes tags 5 to 8, 11, 12 and 18; only an explicit null suppresses one of them.
	 */
	public String sPayId = "";

	public String sSendContent = "";

	public String sSenderNick = "";

	public String sPresenterNick = "";

	public int iPayType = 0;

	public int iFromType = 0;

	public String sGameId = "";

	public String sMid = "";

	public long lTimestamp = 0L;

	public int iConsumeType = 0;

	public int iQuickComboCount = 0;

	public long lRoomHostUid = 0L;

	public int iRoomType = 0;

	public String sSendUserHeadIcon = "";

	public FreeGiftConsumeReq() {
	}

	/**
	 * Stores every argument as given, including the tId reference itself and any null strings; a
	 * null string passed here later makes writeTo skip that string's tag.
	 */
	public FreeGiftConsumeReq(UserId tId, long lRoomId, long lPresenterUid, int iItemType, int iItemCount, String sPayId,
							  String sSendContent, String sSenderNick, String sPresenterNick, int iPayType, int iFromType,
							  String sGameId, String sMid, long lTimestamp, int iConsumeType, int iQuickComboCount,
							  long lRoomHostUid, int iRoomType, String sSendUserHeadIcon) {
		this.tId = tId;
		this.lRoomId = lRoomId;
		this.lPresenterUid = lPresenterUid;
		this.iItemType = iItemType;
		this.iItemCount = iItemCount;
		this.sPayId = sPayId;
		this.sSendContent = sSendContent;
		this.sSenderNick = sSenderNick;
		this.sPresenterNick = sPresenterNick;
		this.iPayType = iPayType;
		this.iFromType = iFromType;
		this.sGameId = sGameId;
		this.sMid = sMid;
		this.lTimestamp = lTimestamp;
		this.iConsumeType = iConsumeType;
		this.iQuickComboCount = iQuickComboCount;
		this.lRoomHostUid = lRoomHostUid;
		this.iRoomType = iRoomType;
		this.sSendUserHeadIcon = sSendUserHeadIcon;
	}

	/**
	 * The getters and setters below read and write the public fields directly with no checks, so
	 * setting a field without them has the same effect.
	 */
	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLPresenterUid() {
		return lPresenterUid;
	}

	public void setLPresenterUid(long lPresenterUid) {
		this.lPresenterUid = lPresenterUid;
	}

	public int getIItemType() {
		return iItemType;
	}

	public void setIItemType(int iItemType) {
		this.iItemType = iItemType;
	}

	public int getIItemCount() {
		return iItemCount;
	}

	public void setIItemCount(int iItemCount) {
		this.iItemCount = iItemCount;
	}

	public String getSPayId() {
		return sPayId;
	}

	public void setSPayId(String sPayId) {
		this.sPayId = sPayId;
	}

	public String getSSendContent() {
		return sSendContent;
	}

	public void setSSendContent(String sSendContent) {
		this.sSendContent = sSendContent;
	}

	public String getSSenderNick() {
		return sSenderNick;
	}

	public void setSSenderNick(String sSenderNick) {
		this.sSenderNick = sSenderNick;
	}

	public String getSPresenterNick() {
		return sPresenterNick;
	}

	public void setSPresenterNick(String sPresenterNick) {
		this.sPresenterNick = sPresenterNick;
	}

	public int getIPayType() {
		return iPayType;
	}

	public void setIPayType(int iPayType) {
		this.iPayType = iPayType;
	}

	public int getIFromType() {
		return iFromType;
	}

	public void setIFromType(int iFromType) {
		this.iFromType = iFromType;
	}

	public String getSGameId() {
		return sGameId;
	}

	public void setSGameId(String sGameId) {
		this.sGameId = sGameId;
	}

	public String getSMid() {
		return sMid;
	}

	public void setSMid(String sMid) {
		this.sMid = sMid;
	}

	public long getLTimestamp() {
		return lTimestamp;
	}

	public void setLTimestamp(long lTimestamp) {
		this.lTimestamp = lTimestamp;
	}

	public int getIConsumeType() {
		return iConsumeType;
	}

	public void setIConsumeType(int iConsumeType) {
		this.iConsumeType = iConsumeType;
	}

	public int getIQuickComboCount() {
		return iQuickComboCount;
	}

	public void setIQuickComboCount(int iQuickComboCount) {
		this.iQuickComboCount = iQuickComboCount;
	}

	public long getLRoomHostUid() {
		return lRoomHostUid;
	}

	public void setLRoomHostUid(long lRoomHostUid) {
		this.lRoomHostUid = lRoomHostUid;
	}

	public int getIRoomType() {
		return iRoomType;
	}

	public void setIRoomType(int iRoomType) {
		this.iRoomType = iRoomType;
	}

	public String getSSendUserHeadIcon() {
		return sSendUserHeadIcon;
	}

	public void setSSendUserHeadIcon(String sSendUserHeadIcon) {
		this.sSendUserHeadIcon = sSendUserHeadIcon;
	}

	public boolean equals(java.lang.Object o) {
		if (o == null) {
			return false;
		}
		FreeGiftConsumeReq t = (FreeGiftConsumeReq) o;
		// Compares all nineteen fields with JceUtil.equals in tag order, and the && chain stops at
		// the first mismatch.
		return (JceUtil.equals(this.tId, t.tId))
				&& (JceUtil.equals(this.lRoomId, t.lRoomId))
				&& (JceUtil.equals(this.lPresenterUid, t.lPresenterUid))
				&& (JceUtil.equals(this.iItemType, t.iItemType))
				&& (JceUtil.equals(this.iItemCount, t.iItemCount))
				&& (JceUtil.equals(this.sPayId, t.sPayId))
				&& (JceUtil.equals(this.sSendContent, t.sSendContent))
				&& (JceUtil.equals(this.sSenderNick, t.sSenderNick))
				&& (JceUtil.equals(this.sPresenterNick, t.sPresenterNick))
				&& (JceUtil.equals(this.iPayType, t.iPayType))
				&& (JceUtil.equals(this.iFromType, t.iFromType))
				&& (JceUtil.equals(this.sGameId, t.sGameId))
				&& (JceUtil.equals(this.sMid, t.sMid))
				&& (JceUtil.equals(this.lTimestamp, t.lTimestamp))
				&& (JceUtil.equals(this.iConsumeType, t.iConsumeType))
				&& (JceUtil.equals(this.iQuickComboCount, t.iQuickComboCount))
				&& (JceUtil.equals(this.lRoomHostUid, t.lRoomHostUid))
				&& (JceUtil.equals(this.iRoomType, t.iRoomType))
				&& (JceUtil.equals(this.sSendUserHeadIcon, t.sSendUserHeadIcon));
	}

	public int hashCode() {
		try {
			throw new java.lang.Exception("Need define key first!");
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Writes each field under its tag: primitive fields are always written, while tId and the
	 * seven strings are written only when non-null. For a default-constructed instance tId is
	 * null, so the output starts at tag 1 with lRoomId 0 and still carries all seven empty
	 * strings.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.lRoomId, 1);
		_os.write(this.lPresenterUid, 2);
		_os.write(this.iItemType, 3);
		_os.write(this.iItemCount, 4);
		if (null != this.sPayId) {
			_os.write(this.sPayId, 5);
		}
		if (null != this.sSendContent) {
			_os.write(this.sSendContent, 6);
		}
		if (null != this.sSenderNick) {
			_os.write(this.sSenderNick, 7);
		}
		if (null != this.sPresenterNick) {
			_os.write(this.sPresenterNick, 8);
		}
		_os.write(this.iPayType, 9);
		_os.write(this.iFromType, 10);
		if (null != this.sGameId) {
			_os.write(this.sGameId, 11);
		}
		if (null != this.sMid) {
			_os.write(this.sMid, 12);
		}
		_os.write(this.lTimestamp, 13);
		_os.write(this.iConsumeType, 14);
		_os.write(this.iQuickComboCount, 15);
		_os.write(this.lRoomHostUid, 16);
		_os.write(this.iRoomType, 17);
		if (null != this.sSendUserHeadIcon) {
			_os.write(this.sSendUserHeadIcon, 18);
		}
	}

	/**
	 * Static template handed to the input stream so it knows which struct type tag 0 holds; it is
	 * one object shared by every FreeGiftConsumeReq.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Reads every tag as optional. For numeric fields the current value is passed as the fallback,
	 * so a tag absent from the input leaves that field as it was, 0 on a new instance. Tag numbers
	 * and field types here must match writeTo, or values decoded from a peer would land in the
	 * wrong fields.
	 */
	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		this.tId = _is.read(cache_tId, 0, false);
		this.lRoomId = _is.read(this.lRoomId, 1, false);
		this.lPresenterUid = _is.read(this.lPresenterUid, 2, false);
		this.iItemType = _is.read(this.iItemType, 3, false);
		this.iItemCount = _is.read(this.iItemCount, 4, false);
		this.sPayId = _is.readString(5, false);
		this.sSendContent = _is.readString(6, false);
		this.sSenderNick = _is.readString(7, false);
		this.sPresenterNick = _is.readString(8, false);
		this.iPayType = _is.read(this.iPayType, 9, false);
		this.iFromType = _is.read(this.iFromType, 10, false);
		this.sGameId = _is.readString(11, false);
		this.sMid = _is.readString(12, false);
		this.lTimestamp = _is.read(this.lTimestamp, 13, false);
		this.iConsumeType = _is.read(this.iConsumeType, 14, false);
		this.iQuickComboCount = _is.read(this.iQuickComboCount, 15, false);
		this.lRoomHostUid = _is.read(this.lRoomHostUid, 16, false);
		this.iRoomType = _is.read(this.iRoomType, 17, false);
		this.sSendUserHeadIcon = _is.readString(18, false);
	}

	/**
	 * Appends each field with its name at nesting level _level through a JceDisplayer, in the same
	 * order as the tags.
	 */
	@Override
	public void display(java.lang.StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lPresenterUid, "lPresenterUid");
		_ds.display(this.iItemType, "iItemType");
		_ds.display(this.iItemCount, "iItemCount");
		_ds.display(this.sPayId, "sPayId");
		_ds.display(this.sSendContent, "sSendContent");
		_ds.display(this.sSenderNick, "sSenderNick");
		_ds.display(this.sPresenterNick, "sPresenterNick");
		_ds.display(this.iPayType, "iPayType");
		_ds.display(this.iFromType, "iFromType");
		_ds.display(this.sGameId, "sGameId");
		_ds.display(this.sMid, "sMid");
		_ds.display(this.lTimestamp, "lTimestamp");
		_ds.display(this.iConsumeType, "iConsumeType");
		_ds.display(this.iQuickComboCount, "iQuickComboCount");
		_ds.display(this.lRoomHostUid, "lRoomHostUid");
		_ds.display(this.iRoomType, "iRoomType");
		_ds.display(this.sSendUserHeadIcon, "sSendUserHeadIcon");
	}

	/**
	 * Both this and fullClassName return string literals, so neither follows the class if it is
	 * moved or renamed.
	 */
	public String className() {
		return "hcg.FreeGiftConsumeReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.FreeGiftConsumeReq";
	}
}
