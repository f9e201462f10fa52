/*
 * Defines four attachment kinds for nearby users as singleton objects with codes 1 to 4. Each is
 * registered in a static array that convert searches by code or by name, returning null for
 * unknown input.
 */
package com.duowan.Show;

final public class ENearbyUserAttachType
{
	public final static int _E_NEARBYUSERATTACH_LIVE = 1;
	public final static int _E_NEARBYUSERATTACH_MOM = 2;
	public final static int _E_NEARBYUSERATTACH_ACCOUNT = 3;
	public final static int _E_NEARBYUSERATTACH_INTRODUCE = 4;

	private static ENearbyUserAttachType[] __values = new ENearbyUserAttachType[4];
  
	public final static ENearbyUserAttachType E_NEARBYUSERATTACH_LIVE = new ENearbyUserAttachType(0,_E_NEARBYUSERATTACH_LIVE,"E_NEARBYUSERATTACH_LIVE");
	public final static ENearbyUserAttachType E_NEARBYUSERATTACH_MOM = new ENearbyUserAttachType(1,_E_NEARBYUSERATTACH_MOM,"E_NEARBYUSERATTACH_MOM");
	public final static ENearbyUserAttachType E_NEARBYUSERATTACH_ACCOUNT = new ENearbyUserAttachType(2,_E_NEARBYUSERATTACH_ACCOUNT,"E_NEARBYUSERATTACH_ACCOUNT");
	public final static ENearbyUserAttachType E_NEARBYUSERATTACH_INTRODUCE = new ENearbyUserAttachType(3,_E_NEARBYUSERATTACH_INTRODUCE,"E_NEARBYUSERATTACH_INTRODUCE");

	public int value()
	{
		return __value;
	}	
	/**
	 * Returns the first instance whose code equals the argument. The codes are distinct, so at
	 * most one can match: convert(2) gives E_NEARBYUSERATTACH_MOM and convert(5) gives null.
	 */
	public static ENearbyUserAttachType convert(int value)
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
	public static ENearbyUserAttachType convert(String str)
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

											
	private ENearbyUserAttachType(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	/**
	 * Starts as an empty string, but the constructor overwrites it because field initializers run
	 * before the constructor body.
	 */
	private String __T = new String();
	private int __value;
}
