/*
 * Defines four named int codes for content kinds in the style of an enum. Each instance stores a
 * name and a value and registers itself in the static __values array at a fixed index. convert
 * maps an int value or an exact name back to its instance with a linear scan.
 */
package com.duowan.Show;

public final class EContentType
{
  public static final int _Follow = 2;
  public static final int _HotLive = 1;
  public static final int _Moment = 4;
  public static final int _PeopleNearBy = 3;
  // must be created before the constants below, whose constructors register into it
  private static EContentType[] __values = new EContentType[4];
  public static final EContentType Follow;
  /**
   * The array index and the value differ by one: HotLive sits at index 0 with value 1, and Moment
   * at index 3 with value 4.
   */
  public static final EContentType HotLive = new EContentType(0, 1, "HotLive");

  public static final EContentType Moment;
  public static final EContentType PeopleNearBy;
  private String __T = new String();
  private int __value = 0;

  static
  {
    Follow = new EContentType(1, 2, "Follow");
    PeopleNearBy = new EContentType(2, 3, "PeopleNearBy");
    Moment = new EContentType(3, 4, "Moment");
  }

  private EContentType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  /**
   * Returns null when nothing matches, for example convert(0), since the values run from 1 to 4.
   */
  public static EContentType convert(int value)
  {
    for (int i = 0; i < __values.length; i++)
    {
      if (__values[i].value() == value)
        return __values[i];
    }
    return null;
  }

  /**
   * The name match is exact and case-sensitive. A null name matches nothing and returns null.
   */
  public static EContentType convert(String name)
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
