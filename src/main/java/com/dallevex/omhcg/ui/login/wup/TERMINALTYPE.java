/*
 * Hand-built enum of four terminal kinds, each registered in valuesArray at its index by the
 * private constructor. convert finds a constant by int value or exact name and returns null when
 * nothing matches. Index and value coincide: TERM_WEB is 0, TERM_ANDROID 1, TERM_IOS 2 and TERM_PC
 * 3.
 */
package com.dallevex.omhcg.ui.login.wup;

public final class TERMINALTYPE {
    private static TERMINALTYPE[] valuesArray;
    public static final int _TERM_ANDROID = 1;
    public static final int _TERM_IOS = 2;
    public static final int _TERM_PC = 3;
    public static final int _TERM_WEB = 0;
    public static final TERMINALTYPE TERM_ANDROID;
    public static final TERMINALTYPE TERM_IOS;
    public static final TERMINALTYPE TERM_PC;
    public static final TERMINALTYPE TERM_WEB;
    private int intValue;
    private String name;

    private TERMINALTYPE(int index, int value, String s) {
        this.name = new String();
        this.name = s;
        this.intValue = value;
        TERMINALTYPE.valuesArray[index] = this;
    }

    /**
     * Linear search over the four entries; convert(1) returns TERM_ANDROID and convert(4) returns
     * null.
     */
    public static TERMINALTYPE convert(int value) {
        for (int n = 0; n < TERMINALTYPE.valuesArray.length; ++n) {
            if (TERMINALTYPE.valuesArray[n].value() == value) {
                return TERMINALTYPE.valuesArray[n];
            }
        }
        return null;
    }

    /**
     * Case-sensitive exact match, so convert("TERM_PC") returns TERM_PC and "term_pc" returns
     * null.
     */
    public static TERMINALTYPE convert(String s) {
        for (int n = 0; n < TERMINALTYPE.valuesArray.length; ++n) {
            if (TERMINALTYPE.valuesArray[n].toString().equals(s)) {
                return TERMINALTYPE.valuesArray[n];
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
        // Allocated before the constructors run because each writes into it; its size of 4 covers
        // indexes 0 to 3.
        TERMINALTYPE.valuesArray = new TERMINALTYPE[4];
        TERM_WEB = new TERMINALTYPE(0, 0, "TERM_WEB");
        TERM_ANDROID = new TERMINALTYPE(1, 1, "TERM_ANDROID");
        TERM_IOS = new TERMINALTYPE(2, 2, "TERM_IOS");
        TERM_PC = new TERMINALTYPE(3, 3, "TERM_PC");
    }
}
