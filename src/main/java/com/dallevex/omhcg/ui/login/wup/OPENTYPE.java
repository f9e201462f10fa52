/*
 * Enum-style class built by hand. A private constructor registers each instance in valuesArray at
 * its index, and the static block creates 22 constants whose index, int value and name match; for
 * example, QQ sits at index 4 with value 4 and name "QQ". convert maps an int or a name back to
 * its constant by linear search and returns null when nothing matches, while value() and
 * toString() map the other way. The underscore-prefixed ints repeat the same numbers as
 * compile-time constants.
 */
package com.dallevex.omhcg.ui.login.wup;

public final class OPENTYPE {
    /**
     * Filled only by the constructor, so it must be allocated before any constant is built. Its
     * length of 22 must cover the highest index in use.
     */
    private static OPENTYPE[] valuesArray;
    public static final OPENTYPE FB;
    public static final int _FB = 1;
    public static final int _GAME_QQ = 11;
    public static final int _GAME_QQ_OTHER = 16;
    public static final int _GAME_WX = 12;
    public static final int _GAME_WX_OTHER = 17;
    public static final int _GG = 0;
    public static final int _INS = 13;
    public static final int _LENOVO = 7;
    public static final int _LETV = 6;
    public static final int _LINE = 14;
    public static final int _QIE = 8;
    public static final int _QQ = 4;
    public static final int _STEAM = 19;
    public static final int _TECENT_GAME = 18;
    public static final int _TT = 9;
    public static final int _TW = 2;
    public static final int _VK = 21;
    public static final int _WB = 5;
    public static final int _WX = 3;
    public static final int _WXMP = 10;
    public static final int _YY = 20;
    public static final int _ZALO = 15;
    public static final OPENTYPE GAME_QQ;
    public static final OPENTYPE GAME_QQ_OTHER;
    public static final OPENTYPE GAME_WX;
    public static final OPENTYPE GAME_WX_OTHER;
    public static final OPENTYPE GG;
    public static final OPENTYPE INS;
    public static final OPENTYPE LENOVO;
    public static final OPENTYPE LETV;
    public static final OPENTYPE LINE;
    public static final OPENTYPE QIE;
    public static final OPENTYPE QQ;
    public static final OPENTYPE STEAM;
    public static final OPENTYPE TECENT_GAME;
    public static final OPENTYPE TT;
    public static final OPENTYPE TW;
    public static final OPENTYPE VK;
    public static final OPENTYPE WB;
    public static final OPENTYPE WX;
    public static final OPENTYPE WXMP;
    public static final OPENTYPE YY;
    public static final OPENTYPE ZALO;
    private int intValue;
    private String name;

    /**
     * name is first set to a new empty string and then overwritten with s. Storing this at
     * valuesArray[index] is what makes the constant findable by convert, and a repeated index
     * would replace the earlier array entry.
     */
    private OPENTYPE(int index, int value, String s) {
        this.name = new String();
        this.name = s;
        this.intValue = value;
        OPENTYPE.valuesArray[index] = this;
    }

    /**
     * Scans in index order and returns the first constant whose value matches; convert(19) returns
     * STEAM, while convert(22) or convert(-1) returns null, which callers must handle.
     */
    public static OPENTYPE convert(int value) {
        for (int n = 0; n < OPENTYPE.valuesArray.length; ++n) {
            if (OPENTYPE.valuesArray[n].value() == value) {
                return OPENTYPE.valuesArray[n];
            }
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive through String.equals: convert("QQ") returns QQ, and
     * convert("qq") or convert(null) returns null.
     */
    public static OPENTYPE convert(String s) {
        for (int n = 0; n < OPENTYPE.valuesArray.length; ++n) {
            if (OPENTYPE.valuesArray[n].toString().equals(s)) {
                return OPENTYPE.valuesArray[n];
            }
        }
        return null;
    }

    public int value() {
        return this.intValue;
    }

    public String toString() {
        return this.name;
    }

    static {
        // The array is created first because every constructor call writes into it; the constants
        // follow in index order 0 to 21.
        OPENTYPE.valuesArray = new OPENTYPE[22];
        GG = new OPENTYPE(0, 0, "GG");
        FB = new OPENTYPE(1, 1, "FB");
        TW = new OPENTYPE(2, 2, "TW");
        WX = new OPENTYPE(3, 3, "WX");
        QQ = new OPENTYPE(4, 4, "QQ");
        WB = new OPENTYPE(5, 5, "WB");
        LETV = new OPENTYPE(6, 6, "LETV");
        LENOVO = new OPENTYPE(7, 7, "LENOVO");
        QIE = new OPENTYPE(8, 8, "QIE");
        TT = new OPENTYPE(9, 9, "TT");
        WXMP = new OPENTYPE(10, 10, "WXMP");
        GAME_QQ = new OPENTYPE(11, 11, "GAME_QQ");
        GAME_WX = new OPENTYPE(12, 12, "GAME_WX");
        INS = new OPENTYPE(13, 13, "INS");
        LINE = new OPENTYPE(14, 14, "LINE");
        ZALO = new OPENTYPE(15, 15, "ZALO");
        GAME_QQ_OTHER = new OPENTYPE(16, 16, "GAME_QQ_OTHER");
        GAME_WX_OTHER = new OPENTYPE(17, 17, "GAME_WX_OTHER");
        TECENT_GAME = new OPENTYPE(18, 18, "TECENT_GAME");
        STEAM = new OPENTYPE(19, 19, "STEAM");
        YY = new OPENTYPE(20, 20, "YY");
        VK = new OPENTYPE(21, 21, "VK");
    }
}
