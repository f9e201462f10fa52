/*
 * Enum-style type with two instances whose codes start at 1, so each array slot differs from its
 * code. convert maps a name or code back to its instance by linear scan. If nothing matches, it
 * returns null, after first failing the assert when assertions are enabled.
 */
package com.duowan.Nimo;

public final class ESessionType
{
    // enum definition
    public static final int _EAssit = 1;
    public static final int _ESysNotify = 2;
    private static ESessionType[] __members = new ESessionType[2];
    public static final ESessionType EAssit = new ESessionType(0, _EAssit, "EAssit");
    public static final ESessionType ESysNotify = new ESessionType(1, _ESysNotify, "ESysNotify");

    // getValue
    public int value()
    {
        return __value;
    }

    // convert to string
    public String toString()
    {
        return __name;
    }

    // get value by input name
    public static ESessionType convert(String __name)
    {
        for(int i = 0; i < __members.length; ++i)
        {
            if(__members[i].toString().equals(__name))
            {
                return __members[i];
            }
        }
        assert false;
        return null;
    }

    // get enum value by input value
    public static ESessionType convert(int __value)
    {
        for(int i = 0; i < __members.length; ++i)
        {
            if(__members[i].value() == __value)
            {
                return __members[i];
            }
        }
        assert false;
        return null;
    }

    // private constructor
    private ESessionType (int index, int __value, String __name)
    {
        this.__name = __name;
        this.__value = __value;
        // The slot index is passed separately from the code; it must be unique and below the array
        // length of 2.
        __members[index] = this;
    }

    private int __value;
    private String __name = new String();
}
