/*
 * Defines five topic scopes as singleton objects with codes 1 to 5. They are registered in a
 * lookup array that the convert methods search by code or by name, returning null when nothing
 * matches.
 */
package com.duowan.Show;

final public class ETopicType
{
	public final static int _kRoom = 1;
	public final static int _kCountry = 2;
	public final static int _kPlatform = 3;
	public final static int _kLang = 4;
	public final static int _kCountryLang = 5;

	private static ETopicType[] __values = new ETopicType[5];
  
	/**
	 * Slot numbers run one below the codes, so slot 4 holds kCountryLang with code 5.
	 */
	public final static ETopicType kRoom = new ETopicType(0,_kRoom,"kRoom");
	public final static ETopicType kCountry = new ETopicType(1,_kCountry,"kCountry");
	public final static ETopicType kPlatform = new ETopicType(2,_kPlatform,"kPlatform");
	public final static ETopicType kLang = new ETopicType(3,_kLang,"kLang");
	public final static ETopicType kCountryLang = new ETopicType(4,_kCountryLang,"kCountryLang");

	public int value()
	{
		return __value;
	}	
	public static ETopicType convert(int value)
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
	 * Case-sensitive: "kLang" returns kLang, while "KLANG" returns null.
	 */
	public static ETopicType convert(String str)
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
	 * Private and called only by the five field initializers, so class initialization creates
	 * exactly these five instances.
	 */
	private ETopicType(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
