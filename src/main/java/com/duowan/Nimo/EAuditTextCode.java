/*
 * Defines seven singleton constants whose index and value both run 0 to 6, with an int _CODE
 * constant for each value, and maps between value, name and instance.
 */
package com.duowan.Nimo;

public final class EAuditTextCode
{
    public static final int SUCCESS_CODE = 0;
    public static final int ILL_CLIENT_CODE = 1;
    public static final int URL_FAILED_CODE = 2;
    public static final int REPEATED_CODE = 3;
    public static final int ILL_WORD_CODE = 4;
    public static final int BAN_CODE = 5;
    public static final int CD_CODE = 6;
    /**
     * Must be created before the constants below because static fields initialize in textual
     * order; a length smaller than the constant count would fail class loading with an index
     * error.
     */
    private static EAuditTextCode[] instances = new EAuditTextCode[7];

    public static final EAuditTextCode SUCCESS = new EAuditTextCode(0, 0, "kAuditTextSuccess");

    public static final EAuditTextCode ILL_CLIENT = new EAuditTextCode(1, 1, "kAuditTextIllClient");

    public static final EAuditTextCode URL_FAILED = new EAuditTextCode(2, 2, "kAuditTextUrlFailed");

    public static final EAuditTextCode REPEATED = new EAuditTextCode(3, 3, "kAuditTextRepeated");

    public static final EAuditTextCode ILL_WORD = new EAuditTextCode(4, 4, "kAuditTextIllWord");

    public static final EAuditTextCode BAN = new EAuditTextCode(5, 5, "kAuditTextBan");

    public static final EAuditTextCode CD = new EAuditTextCode(6, 6, "kAuditTextCD");

    private String name = new String();
    private int value;

    private EAuditTextCode(int index, int value, String name) {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    /**
     * Scans all seven slots in order; for 5 it returns BAN. An unknown value trips the assert only
     * when assertions are enabled, and otherwise the method returns null.
     */
    public static EAuditTextCode fromValue(int value) {
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].getValue() == value) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    public static EAuditTextCode fromName(String name) {
        // Matches the exact, case-sensitive name passed to the constructor.
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].toString().equals(name)) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
