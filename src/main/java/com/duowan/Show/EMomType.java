/*
 * Defines five moment content types as singleton objects with codes 1 to 5, stored in a lookup
 * array that the convert methods search by code or by name.
 */
package com.duowan.Show;

final public class EMomType
{
	public final static int _E_MOM_TXT = 1;
	public final static int _E_MOM_IMAGE = 2;
	public final static int _E_MOM_IMAGE_TXT = 3;
	public final static int _E_MOM_VIDEO = 4;
	public final static int _E_MOM_VIDEO_TXT = 5;

	private static EMomType[] __values = new EMomType[5];
  
	/**
	 * The first argument is the array slot and the second is the code, and here they differ by
	 * one: slot 0 holds code 1.
	 */
	public final static EMomType E_MOM_TXT = new EMomType(0,_E_MOM_TXT,"E_MOM_TXT");
	public final static EMomType E_MOM_IMAGE = new EMomType(1,_E_MOM_IMAGE,"E_MOM_IMAGE");
	public final static EMomType E_MOM_IMAGE_TXT = new EMomType(2,_E_MOM_IMAGE_TXT,"E_MOM_IMAGE_TXT");
	public final static EMomType E_MOM_VIDEO = new EMomType(3,_E_MOM_VIDEO,"E_MOM_VIDEO");
	public final static EMomType E_MOM_VIDEO_TXT = new EMomType(4,_E_MOM_VIDEO_TXT,"E_MOM_VIDEO_TXT");

	public int value()
	{
		return __value;
	}	
	/**
	 * convert(0) returns null because no type has code 0, while convert(3) returns E_MOM_IMAGE_TXT
	 * after checking three slots.
	 */
	public static EMomType convert(int value)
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
	public static EMomType convert(String str)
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

											
	private EMomType(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
