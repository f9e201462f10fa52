/*
 * Holds one notice message with its sender, room, text, formatting, decoration lists, mentioned
 * users and counters, and converts it to and from the JCE tagged binary format. writeTo gives each
 * field a fixed tag from 0 to 12 and skips null references, while readFrom reads the same tags
 * back in the same ascending order, all as optional, and stores each result through its setter.
 * readFrom relies on static cache fields shared by every instance and created on first use, which
 * serve as templates for the nested structures and lists. equals compares all thirteen fields, and
 * display prints them in tag order.
 */
package com.duowan.Show;

import com.dallevex.omhcg.hcg.BulletFormat;
import com.duowan.Nimo.ContentFormat;
import com.dallevex.omhcg.hcg.DecorationInfo;
import com.dallevex.omhcg.hcg.UidNickName;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Final, so the getClass check in equals can only match exact MessageNotice instances; Cloneable
 * lets clone use Object's field-by-field copy.
 */
public final class MessageNotice extends JceStruct implements Cloneable
{
	/**
	 * 用户信息
	 */
	public com.dallevex.omhcg.hcg.SenderInfo tUserInfo = null;

	/**
	 * 房间Id
	 */
	public long lRoomId = 0;

	/**
	 * 文本文字
	 */
	public String sContent = "";

	/**
	 * 消息展示类型
	 */
	public int iShowMode = 0;

	/**
	 * 消息美化风格
	 */
	public ContentFormat tFormat = null;

	/**
	 * 弹幕格式
	 */
	public BulletFormat tBulletFormat = null;

	/**
	 * 终端类型
	 */
	public int iTermType = 0;

	/**
	 * 前装饰信息
	 */
	public ArrayList<DecorationInfo> vDecorationPrefix = null;

	/**
	 * 后装饰信息
	 */
	public ArrayList<DecorationInfo> vDecorationSuffix = null;

	/**
	 * 被@的用户列表
	 */
	public ArrayList<UidNickName> vAtSomeone = null;

	/**
	 * Serialized under tag 10, and because it is primitive it is written on every call to writeTo.
	 */
	public long lPid = 0;

	/**
	 * 通知头像
	 */
	public String sAvatar = "";

	/**
	 * 连击数
	 */
	public long lCombo = 0;

	/**
	 * Leaves every field at its declared default. tUserInfo, tFormat, tBulletFormat and the three
	 * lists start as null, while the strings start empty.
	 */
	public MessageNotice()
	{
	}

	/**
	 * Stores each argument as given, with no copying or null checks, so the caller's lists stay
	 * shared with this object.
	 */
	public MessageNotice(com.dallevex.omhcg.hcg.SenderInfo tUserInfo, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, int iTermType, ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, ArrayList<UidNickName> vAtSomeone, long lPid, String sAvatar, long lCombo)
	{
		this.tUserInfo = tUserInfo;
		this.lRoomId = lRoomId;
		this.sContent = sContent;
		this.iShowMode = iShowMode;
		this.tFormat = tFormat;
		this.tBulletFormat = tBulletFormat;
		this.iTermType = iTermType;
		this.vDecorationPrefix = vDecorationPrefix;
		this.vDecorationSuffix = vDecorationSuffix;
		this.vAtSomeone = vAtSomeone;
		this.lPid = lPid;
		this.sAvatar = sAvatar;
		this.lCombo = lCombo;
	}

	public com.dallevex.omhcg.hcg.SenderInfo getTUserInfo()
	{
		return tUserInfo;
	}

	public void setTUserInfo(com.dallevex.omhcg.hcg.SenderInfo tUserInfo)
	{
		this.tUserInfo = tUserInfo;
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public String getSContent()
	{
		return sContent;
	}

	public void setSContent(String sContent)
	{
		this.sContent = sContent;
	}

	public int getIShowMode()
	{
		return iShowMode;
	}

	public void setIShowMode(int iShowMode)
	{
		this.iShowMode = iShowMode;
	}

	public ContentFormat getTFormat()
	{
		return tFormat;
	}

	public void setTFormat(ContentFormat tFormat)
	{
		this.tFormat = tFormat;
	}

	public BulletFormat getTBulletFormat()
	{
		return tBulletFormat;
	}

	public void setTBulletFormat(BulletFormat tBulletFormat)
	{
		this.tBulletFormat = tBulletFormat;
	}

	public int getITermType()
	{
		return iTermType;
	}

	public void setITermType(int iTermType)
	{
		this.iTermType = iTermType;
	}

	public ArrayList<DecorationInfo> getVDecorationPrefix()
	{
		return vDecorationPrefix;
	}

	public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix)
	{
		this.vDecorationPrefix = vDecorationPrefix;
	}

	public ArrayList<DecorationInfo> getVDecorationSuffix()
	{
		return vDecorationSuffix;
	}

	public void setVDecorationSuffix(ArrayList<DecorationInfo> vDecorationSuffix)
	{
		this.vDecorationSuffix = vDecorationSuffix;
	}

	public ArrayList<UidNickName> getVAtSomeone()
	{
		return vAtSomeone;
	}

	public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone)
	{
		this.vAtSomeone = vAtSomeone;
	}

	public long getLPid()
	{
		return lPid;
	}

	public void setLPid(long lPid)
	{
		this.lPid = lPid;
	}

	public String getSAvatar()
	{
		return sAvatar;
	}

	public void setSAvatar(String sAvatar)
	{
		this.sAvatar = sAvatar;
	}

	public long getLCombo()
	{
		return lCombo;
	}

	public void setLCombo(long lCombo)
	{
		this.lCombo = lCombo;
	}

	/**
	 * Compares the fields in tag order through JceUtil.equals and stops at the first mismatch. The
	 * (Object) casts select the object overload for strings and lists, while primitives use the
	 * value overloads.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// Uses getClass rather than instanceof, so only this exact class can compare equal. A null
		// argument returns false before the cast below.
		if (o == null || getClass() != o.getClass())
			return false;

		MessageNotice that = (MessageNotice) o;

		return JceUtil.equals(tUserInfo, that.tUserInfo) &&
				JceUtil.equals(lRoomId, that.lRoomId) &&
				JceUtil.equals((Object) sContent, (Object) that.sContent) &&
				JceUtil.equals(iShowMode, that.iShowMode) &&
				JceUtil.equals(tFormat, that.tFormat) &&
				JceUtil.equals(tBulletFormat, that.tBulletFormat) &&
				JceUtil.equals(iTermType, that.iTermType) &&
				JceUtil.equals((Object) vDecorationPrefix, (Object) that.vDecorationPrefix) &&
				JceUtil.equals((Object) vDecorationSuffix, (Object) that.vDecorationSuffix) &&
				JceUtil.equals((Object) vAtSomeone, (Object) that.vAtSomeone) &&
				JceUtil.equals(lPid, that.lPid) &&
				JceUtil.equals((Object) sAvatar, (Object) that.sAvatar) &&
				JceUtil.equals(lCombo, that.lCombo);
	}

	/**
	 * Every call throws and catches its own exception only to print a stack trace, then returns 0,
	 * so all instances share one hash code.
	 */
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

	/**
	 * Object.clone makes a shallow copy, so the copy shares tUserInfo, tFormat, tBulletFormat and
	 * the three lists with this object. The empty catch leaves o null, so a failed clone returns
	 * null instead of throwing.
	 */
	@Override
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
	 * The tags identify fields on the wire and must stay matched with readFrom. Example: a
	 * default-constructed notice has null structs and lists but empty, non-null strings, so it
	 * writes tags 1, 2, 3, 6, 10, 11 and 12.
	 */
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != tUserInfo)
		{
			_os.write(tUserInfo, 0);
		}
		_os.write(lRoomId, 1);
		if (null != sContent)
		{
			_os.write(sContent, 2);
		}
		_os.write(iShowMode, 3);
		if (null != tFormat)
		{
			_os.write(tFormat, 4);
		}
		if (null != tBulletFormat)
		{
			_os.write(tBulletFormat, 5);
		}
		_os.write(iTermType, 6);
		if (null != vDecorationPrefix)
		{
			_os.write(vDecorationPrefix, 7);
		}
		if (null != vDecorationSuffix)
		{
			_os.write(vDecorationSuffix, 8);
		}
		if (null != vAtSomeone)
		{
			_os.write(vAtSomeone, 9);
		}
		_os.write(lPid, 10);
		if (null != sAvatar)
		{
			_os.write(sAvatar, 11);
		}
		_os.write(lCombo, 12);
	}

	/**
	 * Static and shared by all instances; readFrom fills it on first use and passes it to the
	 * stream as a template.
	 */
	static com.dallevex.omhcg.hcg.SenderInfo cache_tUserInfo;

	static ContentFormat cache_tFormat;

	static BulletFormat cache_tBulletFormat;

	/**
	 * Seeded with one default DecorationInfo, which gives the stream an element template for tag 7
	 * entries.
	 */
	static ArrayList<DecorationInfo> cache_vDecorationPrefix;

	static ArrayList<DecorationInfo> cache_vDecorationSuffix;

	static ArrayList<UidNickName> cache_vAtSomeone;

	/**
	 * Every tag is read as optional, so a message that lacks any of them still decodes. Primitive
	 * reads pass the current field value, which becomes the result when that tag is absent.
	 */
	@Override
	public void readFrom(JceInputStream _is)
	{
		// The template is allocated by the first readFrom call and reused by every later call on
		// any instance.
		if (cache_tUserInfo == null)
		{
			cache_tUserInfo = new com.dallevex.omhcg.hcg.SenderInfo();
		}
		this.setTUserInfo(_is.read(cache_tUserInfo, 0, false));
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setSContent(_is.readString(2, false));
		this.setIShowMode(_is.read(this.iShowMode, 3, false));
		if (cache_tFormat == null)
		{
			cache_tFormat = new ContentFormat();
		}
		this.setTFormat(_is.read(cache_tFormat, 4, false));
		if (cache_tBulletFormat == null)
		{
			cache_tBulletFormat = new BulletFormat();
		}
		this.setTBulletFormat(_is.read(cache_tBulletFormat, 5, false));
		this.setITermType(_is.read(this.iTermType, 6, false));
		if (cache_vDecorationPrefix == null)
		{
			cache_vDecorationPrefix = new ArrayList<DecorationInfo>();
			DecorationInfo tmp = new DecorationInfo();
			cache_vDecorationPrefix.add(tmp);
		}
		// The cast restores the list type from the Object the stream returns. Prefix and suffix
		// each keep their own template even though both hold DecorationInfo.
		this.setVDecorationPrefix((ArrayList<DecorationInfo>) _is.read((Object) cache_vDecorationPrefix, 7, false));
		if (cache_vDecorationSuffix == null)
		{
			cache_vDecorationSuffix = new ArrayList<DecorationInfo>();
			DecorationInfo tmp = new DecorationInfo();
			cache_vDecorationSuffix.add(tmp);
		}
		this.setVDecorationSuffix((ArrayList<DecorationInfo>) _is.read((Object) cache_vDecorationSuffix, 8, false));
		if (cache_vAtSomeone == null)
		{
			cache_vAtSomeone = new ArrayList<UidNickName>();
			UidNickName tmp = new UidNickName();
			cache_vAtSomeone.add(tmp);
		}
		this.setVAtSomeone((ArrayList<UidNickName>) _is.read((Object) cache_vAtSomeone, 9, false));
		this.setLPid(_is.read(this.lPid, 10, false));
		this.setSAvatar(_is.readString(11, false));
		this.setLCombo(_is.read(this.lCombo, 12, false));
	}

	/**
	 * Appends each field under its name at the given nesting level, for debug text; it has no
	 * effect on serialization.
	 */
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserInfo, "tUserInfo");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(sContent, "sContent");
		_ds.display(iShowMode, "iShowMode");
		_ds.display(tFormat, "tFormat");
		_ds.display(tBulletFormat, "tBulletFormat");
		_ds.display(iTermType, "iTermType");
		_ds.display(vDecorationPrefix, "vDecorationPrefix");
		_ds.display(vDecorationSuffix, "vDecorationSuffix");
		_ds.display(vAtSomeone, "vAtSomeone");
		_ds.display(lPid, "lPid");
		_ds.display(sAvatar, "sAvatar");
		_ds.display(lCombo, "lCombo");
	}

	/**
	 * Short struct name under its module, without the Java package prefix.
	 */
	public String className()
	{
		return "Show.MessageNotice";
	}

	/**
	 * Fully qualified name matching this class's Java package.
	 */
	public String fullClassName()
	{
		return "com.duowan.Show.MessageNotice";
	}
}
