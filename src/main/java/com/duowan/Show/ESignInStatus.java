/*
 * Defines three sign-in states as singleton objects with codes -1, 0 and 1, registered in a lookup
 * array that convert searches by code or by name.
 */
package com.duowan.Show;

final public class ESignInStatus
{
	public final static int _NOT_VIP = -1;
	public final static int _UN_SIGN = 0;
	public final static int _SIGNED = 1;

	private static ESignInStatus[] __values = new ESignInStatus[3];
  
	/**
	 * Codes start at -1, so slots 0 to 2 hold codes -1 to 1, and convert(-1) returns NOT_VIP.
	 */
	public final static ESignInStatus NOT_VIP = new ESignInStatus(0,_NOT_VIP,"NOT_VIP");
	public final static ESignInStatus UN_SIGN = new ESignInStatus(1,_UN_SIGN,"UN_SIGN");
	public final static ESignInStatus SIGNED = new ESignInStatus(2,_SIGNED,"SIGNED");

	public int value()
	{
		return __value;
	}	
	public static ESignInStatus convert(int value)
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
	 * A null name returns null, since equals(null) is false for every stored name.
	 */
	public static ESignInStatus convert(String str)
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

											
	private ESignInStatus(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
