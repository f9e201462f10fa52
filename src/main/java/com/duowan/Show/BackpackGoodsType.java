/*
 * Acts as an enum of seven backpack goods types. Each instance pairs an int code from 1 to 7 with
 * its constant name and registers itself in a static array at its own index. The two convert
 * methods search that array, one by code and one by name. The public int constants repeat the same
 * codes for places that want a plain int.
 */
package com.duowan.Show;

public final class BackpackGoodsType {
    public static final int _EGOODS_TYPE_TOOL_PENDANT = 1;
    public static final int _EGOODS_TYPE_TOOL_TAILLIGHT = 2;
    public static final int _EGOODS_TYPE_TOOL_JIONEFFECT = 3;
    public static final int _EGOODS_TYPE_TOOL_FRAGMENT = 4;
    public static final int _EGOODS_TYPE_GIFT_GENERAL = 5;
    public static final int _EGOODS_TYPE_GIFT_HOT = 6;
    public static final int _EGOODS_TYPE_GIFT_GOODLUCK = 7;
    // Must be initialized before the instances below, which register themselves here.
    private static BackpackGoodsType[] __values = new BackpackGoodsType[7];
    public static final BackpackGoodsType EGOODS_TYPE_TOOL_PENDANT = new BackpackGoodsType(0, 1, "EGOODS_TYPE_TOOL_PENDANT");
    public static final BackpackGoodsType EGOODS_TYPE_TOOL_TAILLIGHT = new BackpackGoodsType(1, 2, "EGOODS_TYPE_TOOL_TAILLIGHT");
    public static final BackpackGoodsType EGOODS_TYPE_TOOL_JIONEFFECT = new BackpackGoodsType(2, 3, "EGOODS_TYPE_TOOL_JIONEFFECT");
    public static final BackpackGoodsType EGOODS_TYPE_TOOL_FRAGMENT = new BackpackGoodsType(3, 4, "EGOODS_TYPE_TOOL_FRAGMENT");
    public static final BackpackGoodsType EGOODS_TYPE_GIFT_GENERAL = new BackpackGoodsType(4, 5, "EGOODS_TYPE_GIFT_GENERAL");
    public static final BackpackGoodsType EGOODS_TYPE_GIFT_HOT = new BackpackGoodsType(5, 6, "EGOODS_TYPE_GIFT_HOT");
    public static final BackpackGoodsType EGOODS_TYPE_GIFT_GOODLUCK = new BackpackGoodsType(6, 7, "EGOODS_TYPE_GIFT_GOODLUCK");
    private int __value;
    private String __T = new String();

    /**
     * The index and the value differ by one, so EGOODS_TYPE_GIFT_GENERAL goes in slot 4 with value
     * 5. An index outside 0 to 6 would throw ArrayIndexOutOfBoundsException while the class
     * initialises.
     */
    private BackpackGoodsType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public static BackpackGoodsType convert(int value) {
        // Does a linear scan over all seven entries. convert(5) returns EGOODS_TYPE_GIFT_GENERAL,
        // and a code with no match, such as 0 or 8, returns null.
        for (int i = 0; i < __values.length; i++)
            if (__values[i].value() == value)
                return __values[i];
        return null;
    }

    public static BackpackGoodsType convert(String name) {
        // Needs the exact, case-sensitive constant name. A null name or an unknown name returns
        // null.
        for (int i = 0; i < __values.length; i++)
            if (__values[i].toString().equals(name))
                return __values[i];
        return null;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
