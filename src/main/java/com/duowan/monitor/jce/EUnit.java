/*
 * Closed set of metric units written as a class with a private constructor and one static instance
 * per unit; each instance pairs an int code with a display name, and the int constants let switch
 * statements use the codes directly.
 */
package com.duowan.monitor.jce;

/**
 * Unit of a metric's value; a metric carries it as the int value(). COUNT counts things (sums
 * of samples), MILLISECONDS is milliseconds.
 */
public final class EUnit implements java.io.Serializable
{
    // enum definition
    public static final int _COUNT = 0;
    public static final int _MILLISECONDS = 1;
    public static final int _PERCENT = 2;
    public static final int _FRAMES_PER_SECOND = 3;
    /**
     * The size must equal the number of constants, and it is declared above them because each
     * constructor writes into it.
     */
    private static EUnit[] __members = new EUnit[4];
    public static final EUnit COUNT = new EUnit(0, _COUNT, "Count");
    public static final EUnit MILLISECONDS = new EUnit(1, _MILLISECONDS, "Milliseconds");
    public static final EUnit PERCENT = new EUnit(2, _PERCENT, "Percent");
    public static final EUnit FRAMES_PER_SECOND = new EUnit(3, _FRAMES_PER_SECOND, "FramesPerSecond");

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

    // private constructor
    private EUnit(int index, int __value, String __name)
    {
        // Runs during static initialization, so every constant registers itself in __members at
        // its index; index and code are equal for all four.
        this.__name = __name;
        this.__value = __value;
        __members[index] = this;
    }

    private int __value;
    private String __name = new String();
}
