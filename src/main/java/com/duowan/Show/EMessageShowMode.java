/*
 * Defines three message show modes as singleton objects with int codes 0 to 2. They are registered
 * in a lookup array that the convert methods scan by code or by name, returning null on no match.
 */
package com.duowan.Show;

final public class EMessageShowMode
{
	public final static int _EMsgShowNormal = 0;
	public final static int _EMsgShowBulletFree = 1;
	public final static int _EMsgShowBulletDiamond = 2;

	/**
	 * Declared before the instances so the array exists when each constructor stores itself into
	 * its slot.
	 */
	private static EMessageShowMode[] __values = new EMessageShowMode[3];
  
	public final static EMessageShowMode EMsgShowNormal = new EMessageShowMode(0,_EMsgShowNormal,"EMsgShowNormal");
	public final static EMessageShowMode EMsgShowBulletFree = new EMessageShowMode(1,_EMsgShowBulletFree,"EMsgShowBulletFree");
	public final static EMessageShowMode EMsgShowBulletDiamond = new EMessageShowMode(2,_EMsgShowBulletDiamond,"EMsgShowBulletDiamond");

	public int value()
	{
		return __value;
	}	
	/**
	 * Here slot index and code coincide, so convert(2) returns EMsgShowBulletDiamond and
	 * convert(3) returns null.
	 */
	public static EMessageShowMode convert(int value)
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
	public static EMessageShowMode convert(String str)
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

											
	private EMessageShowMode(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
