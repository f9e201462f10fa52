/*
 * Session notification message made of a text body, a list of IMMsgCommAction entries and a
 * message category, carried under JCE tags 0, 1 and 2. writeTo skips a null body or list but
 * always writes the category. readFrom reads all three tags as optional. Decoding the list depends
 * on a static sample list holding one IMMsgCommAction, which tells the stream what element type to
 * build.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IMSessionNotifyType extends JceStruct implements Cloneable
{
	/**
	 * 消息体
	 */
	public String sBody = "";

	/**
	 * 消息附带action
	 */
	public ArrayList<IMMsgCommAction> vAction = null;

	/**
	 * 消息分类
	 */
	public int iMsgType = 0;

	/**
	 * Leaves the defaults in place: an empty body, no action list and category 0.
	 */
	public IMSessionNotifyType()
	{
		setSBody(sBody);
		setVAction(vAction);
		setIMsgType(iMsgType);
	}

	/**
	 * The list is kept by reference, so later changes to the caller's list show up here and in
	 * writeTo.
	 */
	public IMSessionNotifyType(String sBody, ArrayList<IMMsgCommAction> vAction, int iMsgType)
	{
		setSBody(sBody);
		setVAction(vAction);
		setIMsgType(iMsgType);
	}

	public String getSBody()
	{
		return sBody;
	}

	public void setSBody(String sBody)
	{
		this.sBody = sBody;
	}

	public ArrayList<IMMsgCommAction> getVAction()
	{
		return vAction;
	}

	public void setVAction(ArrayList<IMMsgCommAction> vAction)
	{
		this.vAction = vAction;
	}

	public int getIMsgType()
	{
		return iMsgType;
	}

	public void setIMsgType(int iMsgType)
	{
		this.iMsgType = iMsgType;
	}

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
		IMSessionNotifyType other = (IMSessionNotifyType) o;
		// The category compares as an int; the body and the action list compare through the Object
		// overload of JceUtil.equals.
		return JceUtil.equals((Object) sBody, (Object) other.sBody) && JceUtil.equals((Object) vAction, (Object) other.vAction) && JceUtil.equals(iMsgType, other.iMsgType);
	}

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
	 * "read" from the current implicit left-to-right stream
	 */
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is read first, in the same order writeTo uses.
		this.setSBody(_is.readString(0, false));
		// The sample list is created only on the first decode and shared afterwards; its single
		// default IMMsgCommAction is a type template, not data.
		if (null == cache_vAction)
		{
			cache_vAction = new ArrayList<IMMsgCommAction>();
			IMMsgCommAction _e0 = new IMMsgCommAction();
			cache_vAction.add(_e0);
		}
		this.setVAction((ArrayList<IMMsgCommAction>) _is.read((Object) cache_vAction, 1, false));
		// A missing tag 2 leaves iMsgType at its current value, because that value is passed as
		// the fallback.
		this.setIMsgType(_is.read(iMsgType, 2, false));
	}

	/**
	 * "write" the implicit left-to-right stream
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.sBody)
		{
			_os.write(sBody, 0);
		}
		if (null != this.vAction)
		{
			_os.write(vAction, 1);
		}
		// Written unconditionally, so a category of 0 still appears on the wire.
		_os.write(iMsgType, 2);
	}

	/**
	 * Static sample for tag 1, shared by all instances.
	 */
	static ArrayList<IMMsgCommAction> cache_vAction;

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sBody, "sBody");
		_ds.display(vAction, "vAction");
		_ds.display(iMsgType, "iMsgType");
	}

	public String className()
	{
		return "Show.IMSessionNotifyType";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.IMSessionNotifyType";
	}
}
