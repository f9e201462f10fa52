/*
 * Maps module type codes 1 to 6 to six EWholeModuleType instances, each of which stores itself in
 * a six-slot array when constructed. It resolves a code or a name back to an instance by scanning
 * that array in slot order.
 */
package com.duowan.Show;

/**
 * * 枚举项如下
 * <p>
 * <ul>
 * <li>EWholeModuleType::eHotPicture=1 ;小主播</li>
 * <li>EWholeModuleType::eFollow=2  ;关注主播</li>
 * <li>EWholeModuleType::ePeopleNearBy=3   ;附近主播</li>
 * <li>EWholeModuleType::eHotLive=4    ;热门主播</li>
 * <li>EWholeModuleType::eContent=5    ;内容</li>
 * <li>EWholeModuleType::eVoiceLive=6    ;声直播</li>
 * </ul>
 */
public final class EWholeModuleType {
    public static final int _HotPicture = 1;
    public static final int _Follow = 2;
    public static final int _PeopleNearBy = 3;
    public static final int _HotLive = 4;
    public static final int _Content = 5;
    public static final int _VoiceLive = 6;

    /**
     * Matches against the names given to the constructor, such as "HotLive", not the "eHotLive"
     * form. Unknown names and a null argument return null.
     */
    public static EWholeModuleType convert(String __T) {
        for (int __index = 0; __index < __values.length; ++__index) {
            // There is no null check here, and this works only because all six slots are filled. A
            // new member needs a larger array and its own slot, or lookups will throw on the empty
            // entry.
            if (__values[__index].toString().equals(__T)) {
                return __values[__index];
            }
        }

        return null;
    }

    /**
     * Example: convert(4) passes slots 0 to 2, holding 1, 2 and 3, and returns HotLive at slot 3.
     * convert(0) or convert(7) scans all six slots and returns null.
     */
    public static EWholeModuleType convert(int __value) {
        for (int __index = 0; __index < __values.length; ++__index) {
            if (__values[__index].value() == __value) {
                return __values[__index];
            }
        }

        return null;
    }

    private EWholeModuleType(int index, int __value, String __T) {
        this.__T = __T;
        this.__value = __value;
        __values[index] = this;
    }

    public int value() {
        return __value;
    }

    @Override
    public String toString() {
        return __T;
    }

    // must be initialized before the instances below register themselves
    private static EWholeModuleType[] __values = new EWholeModuleType[6];

    public static final EWholeModuleType HotPicture = new EWholeModuleType(0, _HotPicture, "HotPicture");
    public static final EWholeModuleType Follow = new EWholeModuleType(1, _Follow, "Follow");
    public static final EWholeModuleType PeopleNearBy = new EWholeModuleType(2, _PeopleNearBy, "PeopleNearBy");
    public static final EWholeModuleType HotLive = new EWholeModuleType(3, _HotLive, "HotLive");
    public static final EWholeModuleType Content = new EWholeModuleType(4, _Content, "Content");
    public static final EWholeModuleType VoiceLive = new EWholeModuleType(5, _VoiceLive, "VoiceLive");

    private int __value;
    private String __T = new String();
}
