/*
 * Models a closed set of eleven message data types as fixed singleton objects, each pairing an int
 * code with its constant name. The private constructor registers every instance in a shared lookup
 * array. The two convert methods scan that array to map an int code or a name back to its
 * instance, and return null when nothing matches.
 */
package com.duowan.Show;

final public class EIMMsgDataType
{
	public final static int _EIMMSGDATATYPE_COMM = 0;
	public final static int _EIMMSGDATATYPE_SYS = 1;
	public final static int _EIMMSGDATATYPE_PIC = 2;
	public final static int _EIMMSGDATATYPE_VIDEO = 3;
	public final static int _EIMMSGDATATYPE_SAYHI = 4;
	public final static int _EIMMSGDATATYPE_SESSIONNOTIFY = 5;
	public final static int _EIMMSGDATATYPE_SHARE = 6;
	public final static int _EIMMSGDATATYPE_VIEW = 7;
	public final static int _EIMMSGDATATYPE_FOLLOW = 8;
	public final static int _EIMMSGDATATYPE_FAVOR = 9;
	public final static int _EIMMSGDATATYPE_COMMENT = 10;

	/**
	 * Holds every instance at its constructor index. It must be declared above the instances
	 * because static initializers run in source order. Its length must equal the instance count,
	 * since convert dereferences each slot in turn.
	 */
	private static EIMMsgDataType[] __values = new EIMMsgDataType[11];
  
	public final static EIMMsgDataType EIMMSGDATATYPE_COMM = new EIMMsgDataType(0,_EIMMSGDATATYPE_COMM,"EIMMSGDATATYPE_COMM");
	public final static EIMMsgDataType EIMMSGDATATYPE_SYS = new EIMMsgDataType(1,_EIMMSGDATATYPE_SYS,"EIMMSGDATATYPE_SYS");
	public final static EIMMsgDataType EIMMSGDATATYPE_PIC = new EIMMsgDataType(2,_EIMMSGDATATYPE_PIC,"EIMMSGDATATYPE_PIC");
	public final static EIMMsgDataType EIMMSGDATATYPE_VIDEO = new EIMMsgDataType(3,_EIMMSGDATATYPE_VIDEO,"EIMMSGDATATYPE_VIDEO");
	public final static EIMMsgDataType EIMMSGDATATYPE_SAYHI = new EIMMsgDataType(4,_EIMMSGDATATYPE_SAYHI,"EIMMSGDATATYPE_SAYHI");
	public final static EIMMsgDataType EIMMSGDATATYPE_SESSIONNOTIFY = new EIMMsgDataType(5,_EIMMSGDATATYPE_SESSIONNOTIFY,"EIMMSGDATATYPE_SESSIONNOTIFY");
	public final static EIMMsgDataType EIMMSGDATATYPE_SHARE = new EIMMsgDataType(6,_EIMMSGDATATYPE_SHARE,"EIMMSGDATATYPE_SHARE");
	public final static EIMMsgDataType EIMMSGDATATYPE_VIEW = new EIMMsgDataType(7,_EIMMSGDATATYPE_VIEW,"EIMMSGDATATYPE_VIEW");
	public final static EIMMsgDataType EIMMSGDATATYPE_FOLLOW = new EIMMsgDataType(8,_EIMMSGDATATYPE_FOLLOW,"EIMMSGDATATYPE_FOLLOW");
	public final static EIMMsgDataType EIMMSGDATATYPE_FAVOR = new EIMMsgDataType(9,_EIMMSGDATATYPE_FAVOR,"EIMMSGDATATYPE_FAVOR");
	public final static EIMMsgDataType EIMMSGDATATYPE_COMMENT = new EIMMsgDataType(10,_EIMMSGDATATYPE_COMMENT,"EIMMSGDATATYPE_COMMENT");

	public int value()
	{
		return __value;
	}	
	/**
	 * Linear scan by code: convert(7) returns EIMMSGDATATYPE_VIEW, while convert(11) or any
	 * negative code returns null.
	 */
	public static EIMMsgDataType convert(int value)
	{
		for (int i = 0; i < __values.length; i ++)
		{
			if (__values[i].value() == value)
			{
				return __values[i];
			}
		}
		return null;
	}	
	/**
	 * Matches the exact, case-sensitive constant name, so "EIMMSGDATATYPE_PIC" finds its instance
	 * but "eimmsgdatatype_pic" or null yields null.
	 */
	public static EIMMsgDataType convert(String str)
	{
		for (int i = 0; i < __values.length; i ++)
		{
			if (__values[i].toString().equals(str))
			{
				return __values[i];
			}
		}
		return null;
	}	

	public String toString()
	{
		return __T;
	}

											
	private EIMMsgDataType(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
