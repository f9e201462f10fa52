/*
 * Defines four nearby-user filter conditions as singleton objects whose codes are the powers of
 * two 1, 2, 4 and 8. The convert methods map a code or a name back to its instance.
 */
package com.duowan.Show;

final public class ENearbyUserFilterCond
{
	public final static int _E_NEARBYUSERFILTER_ALL = 1;
	public final static int _E_NEARBYUSERFILTER_MAN = 2;
	public final static int _E_NEARBYUSERFILTER_WOMAN = 4;
	public final static int _E_NEARBYUSERFILTER_CERTIFIED = 8;

	private static ENearbyUserFilterCond[] __values = new ENearbyUserFilterCond[4];
  
	public final static ENearbyUserFilterCond E_NEARBYUSERFILTER_ALL = new ENearbyUserFilterCond(0,_E_NEARBYUSERFILTER_ALL,"E_NEARBYUSERFILTER_ALL");
	public final static ENearbyUserFilterCond E_NEARBYUSERFILTER_MAN = new ENearbyUserFilterCond(1,_E_NEARBYUSERFILTER_MAN,"E_NEARBYUSERFILTER_MAN");
	public final static ENearbyUserFilterCond E_NEARBYUSERFILTER_WOMAN = new ENearbyUserFilterCond(2,_E_NEARBYUSERFILTER_WOMAN,"E_NEARBYUSERFILTER_WOMAN");
	public final static ENearbyUserFilterCond E_NEARBYUSERFILTER_CERTIFIED = new ENearbyUserFilterCond(3,_E_NEARBYUSERFILTER_CERTIFIED,"E_NEARBYUSERFILTER_CERTIFIED");

	public int value()
	{
		return __value;
	}	
	/**
	 * Matches single codes only: convert(4) returns E_NEARBYUSERFILTER_WOMAN, but a sum such as 2
	 * + 4 = 6 equals no stored code and returns null.
	 */
	public static ENearbyUserFilterCond convert(int value)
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
	public static ENearbyUserFilterCond convert(String str)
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

											
	/**
	 * Called only from the four static field initializers above, once per constant, each filling
	 * its own slot.
	 */
	private ENearbyUserFilterCond(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
