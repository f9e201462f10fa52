/*
 * Request struct with fifteen fields that is encoded in the JCE tagged format and can also travel
 * through an Android Parcel. writeTo and readFrom define the wire layout, with tags 0 to 14 in
 * field order. writeToParcel and CREATOR reuse those two methods by wrapping the encoding in a
 * single byte array, so the parcel contents change whenever the tag layout does. hashCode here
 * combines every field that equals compares, and the class is not final.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConsumeBaggageGoodsReq extends JceStruct implements Parcelable,Cloneable {
	/**
	 * Class-wide UserId template, created lazily by the first readFrom call and reused by every
	 * later decode of tag 0.
	 */
	static UserId cache_tId;
	public UserId tId = null;
	public int iClientType = 0;
	public long lRoomId = 0L;
	public long lPresenterUid = 0L;
	public String sSenderNick = "";
	public String sPresenterNick = "";
	public String sSendContent = "";
	public String sMid = "";
	public String sGameId = "";
	public long lGoodsId = 0L;
	public int iCount = 0;
	public long lTimestamp = 0L;
	public String sMark = "";
	public long lRoomHostUid = 0L;
	public int iRoomType = 0;

	/**
	 * Field initializers have already run, so the setters reassign the defaults: a null tId, zero
	 * numbers and empty strings.
	 */
	public ConsumeBaggageGoodsReq() {
		this.setTId(tId);
		this.setIClientType(iClientType);
		this.setLRoomId(lRoomId);
		this.setLPresenterUid(lPresenterUid);
		this.setSSenderNick(sSenderNick);
		this.setSPresenterNick(sPresenterNick);
		this.setSSendContent(sSendContent);
		this.setSMid(sMid);
		this.setSGameId(sGameId);
		this.setLGoodsId(lGoodsId);
		this.setICount(iCount);
		this.setLTimestamp(lTimestamp);
		this.setSMark(sMark);
		this.setLRoomHostUid(lRoomHostUid);
		this.setIRoomType(iRoomType);
	}

	/**
	 * Arguments follow tag order 0 to 14. Values are stored unchecked, so null strings or a null
	 * tId are accepted and simply omitted by writeTo.
	 */
	public ConsumeBaggageGoodsReq(UserId tId, int iClientType, long lRoomId, long lPresenterUid, String sSenderNick, String sPresenterNick, String sSendContent, String sMid, String sGameId, long lGoodsId, int iCount, long lTimestamp, String sMark, long lRoomHostUid, int iRoomType) {
		this.setTId(tId);
		this.setIClientType(iClientType);
		this.setLRoomId(lRoomId);
		this.setLPresenterUid(lPresenterUid);
		this.setSSenderNick(sSenderNick);
		this.setSPresenterNick(sPresenterNick);
		this.setSSendContent(sSendContent);
		this.setSMid(sMid);
		this.setSGameId(sGameId);
		this.setLGoodsId(lGoodsId);
		this.setICount(iCount);
		this.setLTimestamp(lTimestamp);
		this.setSMark(sMark);
		this.setLRoomHostUid(lRoomHostUid);
		this.setIRoomType(iRoomType);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getIClientType() {
		return this.iClientType;
	}

	public void setIClientType(int iClientType) {
		this.iClientType = iClientType;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLPresenterUid() {
		return this.lPresenterUid;
	}

	public void setLPresenterUid(long lPresenterUid) {
		this.lPresenterUid = lPresenterUid;
	}

	public String getSSenderNick() {
		return this.sSenderNick;
	}

	public void setSSenderNick(String sSenderNick) {
		this.sSenderNick = sSenderNick;
	}

	public String getSPresenterNick() {
		return this.sPresenterNick;
	}

	public void setSPresenterNick(String sPresenterNick) {
		this.sPresenterNick = sPresenterNick;
	}

	public String getSSendContent() {
		return this.sSendContent;
	}

	public void setSSendContent(String sSendContent) {
		this.sSendContent = sSendContent;
	}

	public String getSMid() {
		return this.sMid;
	}

	public void setSMid(String sMid) {
		this.sMid = sMid;
	}

	public String getSGameId() {
		return this.sGameId;
	}

	public void setSGameId(String sGameId) {
		this.sGameId = sGameId;
	}

	public long getLGoodsId() {
		return this.lGoodsId;
	}

	public void setLGoodsId(long lGoodsId) {
		this.lGoodsId = lGoodsId;
	}

	public int getICount() {
		return this.iCount;
	}

	public void setICount(int iCount) {
		this.iCount = iCount;
	}

	public long getLTimestamp() {
		return this.lTimestamp;
	}

	public void setLTimestamp(long lTimestamp) {
		this.lTimestamp = lTimestamp;
	}

	public String getSMark() {
		return this.sMark;
	}

	public void setSMark(String sMark) {
		this.sMark = sMark;
	}

	public long getLRoomHostUid() {
		return this.lRoomHostUid;
	}

	public void setLRoomHostUid(long lRoomHostUid) {
		this.lRoomHostUid = lRoomHostUid;
	}

	public int getIRoomType() {
		return this.iRoomType;
	}

	public void setIRoomType(int iRoomType) {
		this.iRoomType = iRoomType;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || (getClass() != o.getClass())) {
			return false;
		}

		ConsumeBaggageGoodsReq t = (ConsumeBaggageGoodsReq) o;

		// Two objects are equal only when all fifteen fields match; the chain stops at the first
		// mismatch.
		return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iClientType, t.iClientType) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lPresenterUid, t.lPresenterUid) && JceUtil.equals(this.sSenderNick, t.sSenderNick) && JceUtil.equals(this.sPresenterNick, t.sPresenterNick) && JceUtil.equals(this.sSendContent, t.sSendContent) && JceUtil.equals(this.sMid, t.sMid) && JceUtil.equals(this.sGameId, t.sGameId) && JceUtil.equals(this.lGoodsId, t.lGoodsId) && JceUtil.equals(this.iCount, t.iCount) && JceUtil.equals(this.lTimestamp, t.lTimestamp) && JceUtil.equals(this.sMark, t.sMark) && JceUtil.equals(this.lRoomHostUid, t.lRoomHostUid) && JceUtil.equals(this.iRoomType, t.iRoomType));
	}

	/**
	 * Each field is hashed with JceUtil.hashCode into a fifteen-element array in tag order.
	 * Arrays.hashCode then folds the array, starting from 1 and taking 31 times the running result
	 * plus the next element; for a two-element array {a, b} that gives (31 + a) * 31 + b. Because
	 * it uses the same fields as equals, equal objects get equal hashes, and reordering the array
	 * changes the hash values.
	 */
	public int hashCode() {
		int[] array = {JceUtil.hashCode(tId), JceUtil.hashCode(iClientType), JceUtil.hashCode(lRoomId), JceUtil.hashCode(lPresenterUid), JceUtil.hashCode(sSenderNick), JceUtil.hashCode(sPresenterNick), JceUtil.hashCode(sSendContent), JceUtil.hashCode(sMid), JceUtil.hashCode(sGameId), JceUtil.hashCode(lGoodsId), JceUtil.hashCode(iCount), JceUtil.hashCode(lTimestamp), JceUtil.hashCode(sMark), JceUtil.hashCode(lRoomHostUid), JceUtil.hashCode(iRoomType)};
		return Arrays.hashCode(array);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	/**
	 * Reference fields (tId and the six strings) are written only when non-null, while the ints
	 * and longs are always written. These tags must match the ones readFrom reads, and they also
	 * fix the byte layout carried inside a Parcel.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iClientType, 1);
		_os.write(this.lRoomId, 2);
		_os.write(this.lPresenterUid, 3);
		if (null != this.sSenderNick) {
			_os.write(this.sSenderNick, 4);
		}
		if (null != this.sPresenterNick) {
			_os.write(this.sPresenterNick, 5);
		}
		if (null != this.sSendContent) {
			_os.write(this.sSendContent, 6);
		}
		if (null != this.sMid) {
			_os.write(this.sMid, 7);
		}
		if (null != this.sGameId) {
			_os.write(this.sGameId, 8);
		}
		_os.write(this.lGoodsId, 9);
		_os.write(this.iCount, 10);
		_os.write(this.lTimestamp, 11);
		if (null != this.sMark) {
			_os.write(this.sMark, 12);
		}
		_os.write(this.lRoomHostUid, 13);
		_os.write(this.iRoomType, 14);
	}

	/**
	 * Decodes tags 0 to 14 in ascending order, none of them required. Each primitive read gets the
	 * field's current value as its fallback, so on a new object a missing tag leaves the
	 * constructor default.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));
		this.setIClientType(_is.read(this.iClientType, 1, false));
		this.setLRoomId(_is.read(this.lRoomId, 2, false));
		this.setLPresenterUid(_is.read(this.lPresenterUid, 3, false));
		this.setSSenderNick(_is.readString(4, false));
		this.setSPresenterNick(_is.readString(5, false));
		this.setSSendContent(_is.readString(6, false));
		this.setSMid(_is.readString(7, false));
		this.setSGameId(_is.readString(8, false));
		this.setLGoodsId(_is.read(this.lGoodsId, 9, false));
		this.setICount(_is.read(this.iCount, 10, false));
		this.setLTimestamp(_is.read(this.lTimestamp, 11, false));
		this.setSMark(_is.readString(12, false));
		this.setLRoomHostUid(_is.read(this.lRoomHostUid, 13, false));
		this.setIRoomType(_is.read(this.iRoomType, 14, false));
	}

	/**
	 * Appends every field with its name in declaration order at nesting level _level, without the
	 * null checks that writeTo applies.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iClientType, "iClientType");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lPresenterUid, "lPresenterUid");
		_ds.display(this.sSenderNick, "sSenderNick");
		_ds.display(this.sPresenterNick, "sPresenterNick");
		_ds.display(this.sSendContent, "sSendContent");
		_ds.display(this.sMid, "sMid");
		_ds.display(this.sGameId, "sGameId");
		_ds.display(this.lGoodsId, "lGoodsId");
		_ds.display(this.iCount, "iCount");
		_ds.display(this.lTimestamp, "lTimestamp");
		_ds.display(this.sMark, "sMark");
		_ds.display(this.lRoomHostUid, "lRoomHostUid");
		_ds.display(this.iRoomType, "iRoomType");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] data = _os.toByteArray();
		parcel.writeByteArray(data);
	}

	/**
	 * Inverse of writeToParcel: createByteArray reads back the array written there, the bytes are
	 * wrapped in a JceInputStream, and readFrom fills a default-constructed instance.
	 */
	public static final Parcelable.Creator<ConsumeBaggageGoodsReq> CREATOR = new Parcelable.Creator<ConsumeBaggageGoodsReq>() {
		@Override
		public ConsumeBaggageGoodsReq createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(data);
			ConsumeBaggageGoodsReq t = new ConsumeBaggageGoodsReq();
			t.readFrom(_is);
			return t;
		}

		@Override
		public ConsumeBaggageGoodsReq[] newArray(int size) {
			return new ConsumeBaggageGoodsReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Show.ConsumeBaggageGoodsReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.ConsumeBaggageGoodsReq";
	}
}
