/*
 * Defines five signing states as singleton objects with codes 0 to 4. Each is stored in a shared
 * array that the convert methods scan to map a code or a constant name back to its instance.
 */
package com.duowan.Show;

final public class ESignStatus
{
	public final static int _SUCCESS = 0;
	public final static int _INVITING = 1;
	public final static int _VERIFYING = 2;
	public final static int _ELEC_SIGNING = 3;
	public final static int _SIGN_ILLEGAL = 4;

	/**
	 * Sized for exactly the five instances below; a larger array would leave a null slot that
	 * convert dereferences before it can report a miss.
	 */
	private static ESignStatus[] __values = new ESignStatus[5];
  
	public final static ESignStatus SUCCESS = new ESignStatus(0,_SUCCESS,"SUCCESS");
	public final static ESignStatus INVITING = new ESignStatus(1,_INVITING,"INVITING");
	public final static ESignStatus VERIFYING = new ESignStatus(2,_VERIFYING,"VERIFYING");
	public final static ESignStatus ELEC_SIGNING = new ESignStatus(3,_ELEC_SIGNING,"ELEC_SIGNING");
	public final static ESignStatus SIGN_ILLEGAL = new ESignStatus(4,_SIGN_ILLEGAL,"SIGN_ILLEGAL");

	public int value()
	{
		return __value;
	}	
	/**
	 * Codes match slots here, so convert(4) returns SIGN_ILLEGAL.
	 */
	public static ESignStatus convert(int value)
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
	public static ESignStatus convert(String str)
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

											
	private ESignStatus(int index, int n, String str)
	{
		__T = str;
		__value = n;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
