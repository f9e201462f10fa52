/*
 * System message record bundling display text, an icon, a picture, a string attribute map, action
 * and web-action data, a category, a flag and an operation id. writeTo emits the fields under JCE
 * tags 0 to 11 in a fixed order. It skips string and map fields that are null but always writes
 * the numeric ones. readFrom reads the same tags back as optional fields. Unlike the other message
 * types here, it derives hashCode from all twelve fields, consistent with equals, and the class is
 * not declared final.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息类型
 */
public class IMMsgSysType extends JceStruct implements Cloneable
{
	/**
	 * 消息标题
	 */
	public String sTitle = "";

	/**
	 * 消息系统图标
	 */
	public String sHead = "";

	/**
	 * 消息内容(文本)
	 */
	public String sBody = "";

	/**
	 * 消息内容属性
	 */
	public Map<String, String> mAttribute = null;

	/**
	 * 消息内容(图片URL)
	 */
	public String sPic = "";

	/**
	 * action类型
	 */
	public int iActionType = 0;

	/**
	 * action内容
	 */
	public String sAction = "";

	/**
	 * 消息分类
	 */
	public int iMsgType = 0;

	public int iFlag = 0;

	/**
	 * This runs after every field initializer, including those declared below the accessors, so
	 * each call just stores the default again: empty strings, zero numbers and a null attribute
	 * map.
	 */
	public IMMsgSysType()
	{
		setSTitle(sTitle);
		setSHead(sHead);
		setSBody(sBody);
		setMAttribute(mAttribute);
		setSPic(sPic);
		setIActionType(iActionType);
		setSAction(sAction);
		setIMsgType(iMsgType);
		setIFlag(iFlag);
		setIWebActType(iWebActType);
		setSWebAction(sWebAction);
		setLOperateId(lOperateId);
	}

	/**
	 * Arguments are stored as given, in tag order from sTitle (tag 0) to lOperateId (tag 11), with
	 * no null checks and no copy of the map.
	 */
	public IMMsgSysType(String sTitle, String sHead, String sBody, Map<String, String> mAttribute, String sPic, int iActionType, String sAction, int iMsgType, int iFlag, int iWebActType, String sWebAction, long lOperateId)
	{
		setSTitle(sTitle);
		setSHead(sHead);
		setSBody(sBody);
		setMAttribute(mAttribute);
		setSPic(sPic);
		setIActionType(iActionType);
		setSAction(sAction);
		setIMsgType(iMsgType);
		setIFlag(iFlag);
		setIWebActType(iWebActType);
		setSWebAction(sWebAction);
		setLOperateId(lOperateId);
	}

	public String getSTitle()
	{
		return sTitle;
	}

	public void setSTitle(String sTitle)
	{
		this.sTitle = sTitle;
	}

	public String getSHead()
	{
		return sHead;
	}

	public void setSHead(String sHead)
	{
		this.sHead = sHead;
	}

	public String getSBody()
	{
		return sBody;
	}

	public void setSBody(String sBody)
	{
		this.sBody = sBody;
	}

	public Map<String, String> getMAttribute()
	{
		return mAttribute;
	}

	public void setMAttribute(Map<String, String> mAttribute)
	{
		this.mAttribute = mAttribute;
	}

	public String getSPic()
	{
		return sPic;
	}

	public void setSPic(String sPic)
	{
		this.sPic = sPic;
	}

	public int getIActionType()
	{
		return iActionType;
	}

	public void setIActionType(int iActionType)
	{
		this.iActionType = iActionType;
	}

	public String getSAction()
	{
		return sAction;
	}

	public void setSAction(String sAction)
	{
		this.sAction = sAction;
	}

	public int getIMsgType()
	{
		return iMsgType;
	}

	public void setIMsgType(int iMsgType)
	{
		this.iMsgType = iMsgType;
	}

	public int getIFlag()
	{
		return iFlag;
	}

	public void setIFlag(int iFlag)
	{
		this.iFlag = iFlag;
	}

	public int getIWebActType()
	{
		return iWebActType;
	}

	public void setIWebActType(int iWebActType)
	{
		this.iWebActType = iWebActType;
	}

	public String getSWebAction()
	{
		return sWebAction;
	}

	public void setSWebAction(String sWebAction)
	{
		this.sWebAction = sWebAction;
	}

	public long getLOperateId()
	{
		return lOperateId;
	}

	public void setLOperateId(long l)
	{
		this.lOperateId = l;
	}

	/**
	 * web action类型
	 */
	public int iWebActType = 0;

	/**
	 * web action
	 */
	public String sWebAction = "";

	/**
	 * Declared after the methods but still initialized before any constructor body runs, because
	 * Java applies all instance field initializers first.
	 */
	public long lOperateId = 0;

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || this.getClass() != o.getClass())
		{
			return false;
		}
		IMMsgSysType other = (IMMsgSysType) o;
		// Compares all twelve fields in tag order; the string and map fields go through the Object
		// overload of JceUtil.equals, the numeric ones through primitive overloads.
		return (JceUtil.equals((Object) sTitle, (Object) other.sTitle) && JceUtil.equals((Object) sHead, (Object) other.sHead) && JceUtil.equals((Object) sBody, (Object) other.sBody) && JceUtil.equals(mAttribute, other.mAttribute) && JceUtil.equals((Object) sPic, (Object) other.sPic)
				&& JceUtil.equals(iActionType, other.iActionType) && JceUtil.equals((Object) sAction, (Object) other.sAction) && JceUtil.equals(iMsgType, other.iMsgType) && JceUtil.equals(iFlag, other.iFlag) && JceUtil.equals(iWebActType, other.iWebActType)
				&& JceUtil.equals((Object) sWebAction, (Object) other.sWebAction) && JceUtil.equals(lOperateId, other.lOperateId));
	}

	public int hashCode()
	{
		// Packs the JceUtil hash of each field into an int array, in the same order as equals, and
		// combines them with Arrays.hashCode, so equal objects hash alike; changing only iFlag
		// alters one array slot and therefore normally the result.
		return  Arrays.hashCode(new int[]{JceUtil.hashCode(sTitle), JceUtil.hashCode(sHead), JceUtil.hashCode(sBody), JceUtil.hashCode(mAttribute), JceUtil.hashCode(sPic), JceUtil.hashCode(iActionType), JceUtil.hashCode(sAction), JceUtil.hashCode(iMsgType), JceUtil.hashCode(iFlag), JceUtil.hashCode(iWebActType), JceUtil.hashCode(sWebAction), JceUtil.hashCode(lOperateId)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * Tag numbers here must match readFrom one for one; a null string or map field writes nothing,
	 * so a reader treats that tag as absent.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.sTitle)
		{
			_os.write(sTitle, 0);
		}
		if (null != this.sHead)
		{
			_os.write(sHead, 1);
		}
		if (null != this.sBody)
		{
			_os.write(sBody, 2);
		}
		if (null != this.mAttribute)
		{
			_os.write(mAttribute, 3);
		}
		if (null != this.sPic)
		{
			_os.write(sPic, 4);
		}
		// Primitive fields are always written, even when they are zero.
		_os.write(iActionType, 5);
		if (null != this.sAction)
		{
			_os.write(sAction, 6);
		}
		_os.write(iMsgType, 7);
		_os.write(iFlag, 8);
		_os.write(iWebActType, 9);
		if (null != this.sWebAction)
		{
			_os.write(sWebAction, 10);
		}
		_os.write(lOperateId, 11);
	}

	/**
	 * Shared sample map for tag 3, built on the first read and reused by every instance.
	 */
	static Map<String, String> cache_mAttribute;

	public void readFrom(JceInputStream _is)
	{
		// Reads go in ascending tag order from 0 to 11, mirroring writeTo.
		setSTitle(_is.readString(0, false));
		setSHead(_is.readString(1, false));
		setSBody(_is.readString(2, false));
		if (null == cache_mAttribute)
		{
			// One empty-string key and one empty-string value give the decoder the String to
			// String shape for tag 3.
			cache_mAttribute = new HashMap<String, String>();
			String _s0 = "";
			String _s1 = "";
			cache_mAttribute.put(_s0, _s1);
		}
		setMAttribute((Map<String, String>) _is.read((Object) cache_mAttribute, 3, false));
		setSPic(_is.readString(4, false));
		// Passing the current field value as the fallback means a missing numeric tag leaves that
		// field unchanged, so decoding into a reused object keeps its old numbers for absent tags.
		setIActionType(_is.read(iActionType, 5, false));
		setSAction(_is.readString(6, false));
		setIMsgType(_is.read(iMsgType, 7, false));
		setIFlag(_is.read(iFlag, 8, false));
		setIWebActType(_is.read(iWebActType, 9, false));
		setSWebAction(_is.readString(10, false));
		// Tag 11 is read as a long, matching the long written by writeTo.
		setLOperateId(_is.read(lOperateId, 11, false));
	}

	/**
	 * Appends each field with its name to the builder in tag order, indented by the given nesting
	 * level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sTitle, "sTitle");
		_ds.display(sHead, "sHead");
		_ds.display(sBody, "sBody");
		_ds.display(mAttribute, "mAttribute");
		_ds.display(sPic, "sPic");
		_ds.display(iActionType, "iActionType");
		_ds.display(sAction, "sAction");
		_ds.display(iMsgType, "iMsgType");
		_ds.display(iFlag, "iFlag");
		_ds.display(iWebActType, "iWebActType");
		_ds.display(sWebAction, "sWebAction");
		_ds.display(lOperateId, "lOperateId");
	}

	public String className()
	{
		return "Show.IMMsgSysType";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.IMMsgSysType";
	}
}
