/*
 * Gives four gift consumption kinds an enum-like form. Each instance keeps its name and int value
 * and stores itself in the static __values array at an index equal to that value. convert scans
 * __values to turn an int or a name back into an instance, and toString returns the name.
 */
package com.duowan.Show;

public final class EGiftConsumType
{
  // must be created before the constants below, whose constructors register into it
  private static EGiftConsumType[] __values = new EGiftConsumType[4];
  public static final EGiftConsumType EGIFT_CONSUM_TYPE_DEFAULT;
  public static final EGiftConsumType EGIFT_CONSUM_TYPE_GOLD = new EGiftConsumType(1, 1, "EGIFT_CONSUM_TYPE_GOLD");
  public static final EGiftConsumType EGIFT_CONSUM_TYPE_MIX_DIAMOND;
  public static final EGiftConsumType EGIFT_CONSUM_TYPE_VDIAMOND_V = new EGiftConsumType(2, 2, "EGIFT_CONSUM_TYPE_VDIAMOND_V");
  public static final int _EGIFT_CONSUM_TYPE_DEFAULT = 0;
  public static final int _EGIFT_CONSUM_TYPE_GOLD = 1;
  public static final int _EGIFT_CONSUM_TYPE_MIX_DIAMOND = 3;
  public static final int _EGIFT_CONSUM_TYPE_VDIAMOND_V = 2;
  private String __T = new String();
  private int __value = 0;

  /**
   * Runs after the field initializers, so all four slots are filled once class initialization
   * ends. DEFAULT is created last but still lands at index 0.
   */
  static
  {
    EGIFT_CONSUM_TYPE_MIX_DIAMOND = new EGiftConsumType(3, 3, "EGIFT_CONSUM_TYPE_MIX_DIAMOND");
    EGIFT_CONSUM_TYPE_DEFAULT = new EGiftConsumType(0, 0, "EGIFT_CONSUM_TYPE_DEFAULT");
  }

  private EGiftConsumType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  /**
   * A linear scan over four entries. Values outside 0 to 3 return null, for example convert(5).
   */
  public static EGiftConsumType convert(int value)
  {
    for (int i = 0; i < __values.length; i++)
    {
      if (__values[i].value() == value)
        return __values[i];
    }
    return null;
  }

  /**
   * Compares against toString, which returns the constructor's name argument, so
   * "EGIFT_CONSUM_TYPE_GOLD" yields EGIFT_CONSUM_TYPE_GOLD.
   */
  public static EGiftConsumType convert(String name)
  {
    for (int i = 0; i < __values.length; i++)
    {
      if (__values[i].toString().equals(name))
        return __values[i];
    }
    return null;
  }

  public int value()
  {
    return this.__value;
  }

  public String toString()
  {
    return this.__T;
  }
}
