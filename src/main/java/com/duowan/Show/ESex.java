/*
 * Defines three sex values as singleton objects with codes 0 to 2, where code 0 is the not-defined
 * value. The values are looked up by code or by name through convert.
 */
package com.duowan.Show;

final public class ESex
{
	public final static int _ESexNotDefine = 0;
	public final static int _ESexMale = 1;
	public final static int _ESexFemale = 2;

	private static ESex[] __values = new ESex[3];
  
	public final static ESex ESexNotDefine = new ESex(0,_ESexNotDefine,"ESexNotDefine");
	public final static ESex ESexMale = new ESex(1,_ESexMale,"ESexMale");
	public final static ESex ESexFemale = new ESex(2,_ESexFemale,"ESexFemale");

	public int value()
	{
		return __value;
	}	
	/**
	 * An unknown code such as 3 returns null rather than ESexNotDefine, so callers must handle
	 * null.
	 */
	public static ESex convert(int value)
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
	public static ESex convert(String str)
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

	/**
	 * Returns the constant name, which is the key that convert(String) matches.
	 */
	public String toString()
	{
		return __T;
	}

											
	private ESex(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
