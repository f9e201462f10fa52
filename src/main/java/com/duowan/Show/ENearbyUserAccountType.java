/*
 * Defines four linked account types for nearby users as singleton objects with codes 1 to 4. The
 * private constructor records each one in a shared array, which the two convert methods scan to
 * turn a code or a constant name back into its instance, or into null.
 */
package com.duowan.Show;

final public class ENearbyUserAccountType
{
	public final static int _E_NEARBYUSERACCOUNT_FACEBOOK = 1;
	public final static int _E_NEARBYUSERACCOUNT_INSTAGRAM = 2;
	public final static int _E_NEARBYUSERACCOUNT_TWITTER = 3;
	public final static int _E_NEARBYUSERACCOUNT_WHATSAPP = 4;

	private static ENearbyUserAccountType[] __values = new ENearbyUserAccountType[4];
  
	/**
	 * Slots 0 to 3 carry codes 1 to 4, so a slot index cannot be used in place of the code.
	 */
	public final static ENearbyUserAccountType E_NEARBYUSERACCOUNT_FACEBOOK = new ENearbyUserAccountType(0,_E_NEARBYUSERACCOUNT_FACEBOOK,"E_NEARBYUSERACCOUNT_FACEBOOK");
	public final static ENearbyUserAccountType E_NEARBYUSERACCOUNT_INSTAGRAM = new ENearbyUserAccountType(1,_E_NEARBYUSERACCOUNT_INSTAGRAM,"E_NEARBYUSERACCOUNT_INSTAGRAM");
	public final static ENearbyUserAccountType E_NEARBYUSERACCOUNT_TWITTER = new ENearbyUserAccountType(2,_E_NEARBYUSERACCOUNT_TWITTER,"E_NEARBYUSERACCOUNT_TWITTER");
	public final static ENearbyUserAccountType E_NEARBYUSERACCOUNT_WHATSAPP = new ENearbyUserAccountType(3,_E_NEARBYUSERACCOUNT_WHATSAPP,"E_NEARBYUSERACCOUNT_WHATSAPP");

	public int value()
	{
		return __value;
	}	
	public static ENearbyUserAccountType convert(int value)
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
	 * Compares against toString, which is the full constant name such as
	 * "E_NEARBYUSERACCOUNT_TWITTER". A shortened name like "TWITTER" returns null.
	 */
	public static ENearbyUserAccountType convert(String str)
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

											
	private ENearbyUserAccountType(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
