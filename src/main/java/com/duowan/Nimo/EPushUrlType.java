/*
 * Hand-rolled enum with two fixed instances, each pairing an int code with a name. Each instance
 * registers itself in a shared array as it is built, and convert scans that array to map a name or
 * code back to its instance. Here the codes 0 and 1 happen to equal the array slots.
 */
package com.duowan.Nimo;

public final class EPushUrlType
{
    // enum definition
    public static final int _EPUSH_APP = 0;
    public static final int _EPUSH_OBS = 1;
    /**
     * Must stay declared above the constants. Static fields initialise in source order and each
     * constructor stores into this array, so moving it below them would throw NullPointerException
     * while the class loads.
     */
    private static EPushUrlType[] __members = new EPushUrlType[2];
    public static final EPushUrlType EPUSH_APP = new EPushUrlType(0, _EPUSH_APP, "EPUSH_APP");
    public static final EPushUrlType EPUSH_OBS = new EPushUrlType(1, _EPUSH_OBS, "EPUSH_OBS");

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
    public static EPushUrlType convert(String __name)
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
    public static EPushUrlType convert(int __value)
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
    private EPushUrlType (int index, int __value, String __name)
    {
        this.__name = __name;
        this.__value = __value;
        __members[index] = this;
    }

    private int __value;
    private String __name = new String();
}
